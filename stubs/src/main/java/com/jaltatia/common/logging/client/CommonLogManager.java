/*
 * Stand-in for the maker's logging library, which no registry serves: hands out the loggers by name.
 * Only the members that this project calls are here.
 */
package com.jaltatia.common.logging.client;

import com.jaltatia.common.logging.helper.LogRecordJDO;

import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

public class CommonLogManager
{
    private static final Map<String, LogRecordJDO> recordDetails = new ConcurrentHashMap<String, LogRecordJDO>();

    /** Keeps the details that the named logger's records carry. */
    public static void initializeJDO(String loggerName, String hostName, String processId, String processName,
            TimeZone timeZone, String productType)
    {
        recordDetails.put(loggerName, new LogRecordJDO(hostName, processName, processId, loggerName, timeZone, productType));
    }

    public static Logger getLogger(String name)
    {
        return Logger.getLogger(name);
    }
}
