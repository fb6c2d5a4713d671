/*
 * Stand-in for the maker's logging library, which no registry serves: a logger of the given name that
 * hands each line on to java.util.logging. Only the members that this project calls are here.
 */
package com.jaltatia.common.logging.client;

import java.util.logging.Level;

public class Logger
{
    private final java.util.logging.Logger delegate;

    private String logProductType;

    private Logger(String name)
    {
        delegate = java.util.logging.Logger.getLogger(name);
    }

    public static Logger getLogger(Class<?> aClass)
    {
        return new Logger(aClass.getName());
    }

    public static Logger getLogger(String name)
    {
        return new Logger(name);
    }

    public void setLogProductType(String logProductType)
    {
        this.logProductType = logProductType;
    }

    public boolean isFineEnabled()
    {
        return delegate.isLoggable(Level.FINE);
    }

    public boolean isInfoEnabled()
    {
        return delegate.isLoggable(Level.INFO);
    }

    public void fine(Object message)
    {
        log(Level.FINE, message, null);
    }

    public void fine(Object message, Throwable thrown)
    {
        log(Level.FINE, message, thrown);
    }

    public void info(Object message)
    {
        log(Level.INFO, message, null);
    }

    public void warn(Object message)
    {
        log(Level.WARNING, message, null);
    }

    public void warn(Object message, Throwable thrown)
    {
        log(Level.WARNING, message, thrown);
    }

    public void error(Object message)
    {
        log(Level.SEVERE, message, null);
    }

    public void error(Object message, Throwable thrown)
    {
        log(Level.SEVERE, message, thrown);
    }

    /** A Throwable given as the message is logged as the thrown one, with its own text. */
    private void log(Level level, Object message, Throwable thrown)
    {
        if (thrown == null && message instanceof Throwable)
        {
            thrown = (Throwable) message;
        }
        if (delegate.isLoggable(level))
        {
            java.util.logging.LogRecord record = new java.util.logging.LogRecord(level, String.valueOf(message));
            record.setLoggerName(delegate.getName());
            record.setThrown(thrown);
            record.setSourceClassName(logProductType);
            delegate.log(record);
        }
    }
}
