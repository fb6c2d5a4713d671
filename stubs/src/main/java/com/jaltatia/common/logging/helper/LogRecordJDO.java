/*
 * Stand-in for the maker's logging library, which no registry serves: the details that a logger's
 * records carry. Only the members that this project calls are here.
 */
package com.jaltatia.common.logging.helper;

import java.util.TimeZone;

public class LogRecordJDO
{
    private final String hostName;

    private final String processName;

    private final String processId;

    private final String loggerName;

    private final TimeZone timeZone;

    private final String productType;

    public LogRecordJDO(String hostName, String processName, String processId, String loggerName,
            TimeZone timeZone, String productType)
    {
        this.hostName = hostName;
        this.processName = processName;
        this.processId = processId;
        this.loggerName = loggerName;
        this.timeZone = timeZone;
        this.productType = productType;
    }
}
