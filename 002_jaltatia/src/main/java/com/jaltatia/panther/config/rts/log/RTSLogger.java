/*
 * Hands out the RTS loggers for debug, security, audit, operational and clear-alarm output. Each
 * getter looks up the logger by its fixed name and calls CommonLogManager.initializeJDO with that
 * name, the local host name, the process name and the default time zone. It then sets the caller's
 * class name as the log product type and returns the logger. The lookup, the initialization and
 * the host-name resolution run again on every call.
 */
package com.jaltatia.panther.config.rts.log;

import com.jaltatia.common.logging.client.CommonLogManager;
import com.jaltatia.common.logging.client.Logger;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.TimeZone;

/**
 * This is RTS Log utility
 */
public class RTSLogger {

	static String mDebugLoggerName = "com.jaltatia.panther.config.rts.debug";
	
	static String mSecurityLoggerName = "com.jaltatia.panther.config.rts.security";
	
	static String mAuditLoggerName = "com.jaltatia.panther.config.rts.audit";
	
	static String mOperationalLoggerName = "com.jaltatia.panther.config.rts.operational";
	
	static String mClearLoggerName = "com.jaltatia.panther.config.rts.clear";
	
	/**
	 * Passed to initializeJDO by every getter as the process name.
	 */
	static String mProcessName = "RTSService";
	
	static String PRODUCT_TYPE = "com.jaltatia.mgmt";
	
	
	public static Logger getRTSLogger(String aClassName){
		
		Logger aLogger = Logger.getLogger(mDebugLoggerName);
		// Runs before the product type is set, and on every call rather than once per logger name.
		CommonLogManager.initializeJDO(mDebugLoggerName,getHostName(), null, mProcessName, TimeZone.getDefault(), null);
		aLogger.setLogProductType(aClassName);
		return aLogger;
	}
	
	public static Logger getRTSSecurityLogger(String aClassName) {
		Logger aLogger = Logger.getLogger(mSecurityLoggerName);
		CommonLogManager.initializeJDO(mSecurityLoggerName,getHostName(), null, mProcessName, TimeZone.getDefault(), null);
		aLogger.setLogProductType(aClassName);
		return aLogger;
	}
	
	
	public static Logger getRTSAuditLogger(String aClassName) {
		Logger aLogger = Logger.getLogger(mAuditLoggerName);
		CommonLogManager.initializeJDO(mAuditLoggerName,getHostName(), null, mProcessName, TimeZone.getDefault(), null);
		aLogger.setLogProductType(aClassName);
		return aLogger;
	}

	
	public static Logger getRTSOperationalLogger(String aClassName) {
		Logger aLogger = Logger.getLogger(mOperationalLoggerName);
		CommonLogManager.initializeJDO(mOperationalLoggerName,getHostName(), null, mProcessName, TimeZone.getDefault(), null);
		aLogger.setLogProductType(aClassName);
		return aLogger;
	}
	
	public static Logger getRTSClearAlarmLogger(String aClassName) {
		Logger aLogger = Logger.getLogger(mClearLoggerName);
		CommonLogManager.initializeJDO(mClearLoggerName,getHostName(), null, mProcessName, TimeZone.getDefault(), null);
		aLogger.setLogProductType(aClassName);
		return aLogger;
	}

	/**
	 * This is used for retrieving the hosts Name
	 * 
	 * @return the local host name, or "localhost" if it cannot be resolved
	 */
	public static String getHostName() {
		// Resolves the local address and then its name. If the address cannot be resolved, the
		// literal "localhost" is returned instead of null.
		String aHostName = null;
		InetAddress addr;
		try {
			addr = InetAddress.getLocalHost();
			aHostName = addr.getHostName();
		} catch (UnknownHostException e) {
			aHostName = "localhost";
		}
		return aHostName;
	}

	/**
	 * Only the exact, case-sensitive string "AUDIT" selects the audit logger name; any other
	 * value, null included, yields the debug logger name.
	 */
	public static String getLoggerName(String aLoggerType) {
		if ("AUDIT".equals(aLoggerType)) {
			return RTSLogger.mAuditLoggerName;
		}
		return RTSLogger.mDebugLoggerName;
	}

}
