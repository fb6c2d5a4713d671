package com.jaltatia.coreservice.persistence.audit;

import com.jaltatia.common.logging.client.Logger;
import com.jaltatia.coreservice.persistence.SetWrapperImpl;

import java.util.Iterator;
import java.util.Map;

/**
 * Collects changed properties as "key: value " text and writes the whole record as one info line
 * through the shared logger.
 */
public class AuditLogRecord
{
    private String className;

    private String updatedBy;

    private String classToString;

    private StringBuffer changes = new StringBuffer();

    private static final Logger logger = Logger.getLogger(AuditLogRecord.class);

    public AuditLogRecord()
    {
        // default constructor
    }

    public AuditLogRecord(String className)
    {
        this.className = className;
    }

    public AuditLogRecord(String className, String updatedBy)
    {
        this.className = className;
        this.updatedBy = updatedBy;
    }

    /**
     * The object must not be null. updatedBy comes from getCallingUser, which returns "unknown"
     * unless a subclass overrides it.
     */
    public AuditLogRecord(Object object)
    {
        className = object.getClass().getSimpleName();
        updatedBy = getCallingUser();
        classToString = object.toString();
    }

    /**
     * Values wrapped in SetWrapperImpl are skipped. Every other key and value must be non-null,
     * because toString is called on both.
     */
    public void createAuditLog(Map valuesMap)
    {
        Iterator valuesMapIterator = valuesMap.keySet().iterator();
        Object key;
        while (valuesMapIterator.hasNext())
        {
            key = valuesMapIterator.next();
            Object value = valuesMap.get(key);
            if (value instanceof SetWrapperImpl)
            {
                continue;
            }
            appendChanges(key.toString(), value.toString());
        }
    }

    /**
     * @param className
     *            the className to set
     */
    public void setClassName(String className)
    {
        this.className = className;
    }

    /**
     * @param updatedBy
     *            the updatedBy to set
     */
    public void setUpdatedBy(String updatedBy)
    {
        this.updatedBy = updatedBy;
    }

    /**
     * @param changes
     *            the changes to set
     */
    public void setChanges(StringBuffer changes)
    {
        this.changes = changes;
    }

    /**
     * @return Returns the changes.
     */
    public StringBuffer getChanges()
    {
        return changes;
    }

    /**
     * append -- add text to the string buffer to logging information to already existing string buffer objects
     * 
     * @param key
     *            -- the key value to add to the string buffer
     * @param value
     *            -- the values to add to the string buffer
     */
    public void appendChanges(String key, String value)
    {
        // The match ignores case, so "USERPASSWORD" is masked as well.
        if ("userPassword".equalsIgnoreCase(key))
            value = "(password was changed)";

        // Each pair ends with a space, e.g. key "enabled" and value "true" add "enabled: true ".
        changes.append(key + ": " + value + " ");
    }

    @Override
    public String toString()
    {
        return className + " " + classToString + " Updated by: " + updatedBy + ", " + changes;
    }

    public void writeLog()
    {
        // A record with no appended changes is never logged, even if class and user are set.
        if (changes.length() > 0)
        {
            logger.info(toString());
        }
    }

    public String getCallingUser()
    {
        return "unknown";
    }

}
