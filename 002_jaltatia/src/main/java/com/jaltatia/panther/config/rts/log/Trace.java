/*
 * Static helpers that write log events. Most error and warn overloads write the same EventMsg to
 * two loggers, and only the first logger also receives the throwable. logCreate, logDelete and
 * logDiff build audit messages from fixed keys of a value map and write them at info level on the
 * given logger; logDiff also appends a list of changed attributes. A failure while building or
 * writing an audit message is caught and recorded at fine level.
 */
package com.jaltatia.panther.config.rts.log;

import com.jaltatia.common.logging.client.Logger;
import com.jaltatia.common.logging.helper.EventCode;
import com.jaltatia.common.logging.helper.EventMsg;

import java.util.Map;

/**
 * Helpers for writing trace, error, warning and audit log entries
 */
public class Trace {
	
	/**
	 * Logs at fine level "class.method" taken from index 2 of the given stack, so the array needs
	 * at least three frames or an ArrayIndexOutOfBoundsException is thrown.
	 */
	public static void method(Logger aLogger,StackTraceElement[] methodStack){
		
		aLogger.fine(methodStack[2].getClassName()+"."+methodStack[2].getMethodName());
		
	}
	
	/**
	 * The throwable goes only to aLogger; the second logger gets just the message.
	 */
	public static void error(Logger aLogger, Logger aOpSeAuLogger, EventMsg eventMsg,Throwable e){
		aLogger.error(eventMsg,e);
		aOpSeAuLogger.error(eventMsg);
	}
	
	public static void error(Logger aLogger, Logger aOpSeAuLogger, EventCode eventCode){
		EventMsg eventMsg = new EventMsg(eventCode);
		aLogger.error(eventMsg);
		aOpSeAuLogger.error(eventMsg);
	}	
	
	public static void error(Logger aLogger, Logger aOpSeAuLogger, EventCode eventCode,Object[] params,Throwable e){
		EventMsg eventMsg = new EventMsg(eventCode,params);
		aLogger.error(eventMsg,e);
		aOpSeAuLogger.error(eventMsg);
	}
	
	public static void error(Logger aLogger, Logger aOpSeAuLogger, EventCode eventCode,Throwable e){
		EventMsg eventMsg = new EventMsg(eventCode);
		aLogger.error(eventMsg,e);
		aOpSeAuLogger.error(eventMsg);
	}
	
	public static void error(Logger aLogger, Logger aOpSeAuLogger, EventCode eventCode,Object[] params){
		EventMsg eventMsg = new EventMsg(eventCode,params);
		aLogger.error(eventMsg);
		aOpSeAuLogger.error(eventMsg);
	}
	
	public static void error(Logger aLogger, Logger aOpSeAuLogger, Throwable e){
		aLogger.error(e);
	}	
	
	public static void warn(Logger aLogger, Logger aOpSeLogger, EventMsg eventMsg,Throwable e){
		aLogger.warn(eventMsg,e);
		aOpSeLogger.warn(eventMsg);
	}	
	
	public static void warn(Logger aLogger, Logger aOpSeLogger, EventCode eventCode){
		EventMsg eventMsg = new EventMsg(eventCode);
		aLogger.warn(eventMsg);
		aOpSeLogger.warn(eventMsg);
	}	
	
	public static void error(Logger aLogger, Throwable e){
		aLogger.error(null, e);
	}	
	
	public static void error(Logger aLogger, EventCode eventCode,Object[] params){
		EventMsg eventMsg = new EventMsg(eventCode,params);
		aLogger.error(eventMsg);
	}	

	/**
	 * Emits one RTS_ELEMENT_NOTFOUND error through the debug and operational loggers.
	 */
	public static void main(String args[]) {
		error(RTSLogger.getRTSLogger("Trace"),RTSLogger.getRTSOperationalLogger("Trace"),RTSCimCode.RTS_ELEMENT_NOTFOUND);
	}
	
	
	/**
	 * Logs CREATE Action for Audit
	 * 
	 * @param valueMap
	 * @param auditLogger
	 * @param id
	 * @param className
	 */
	public static void logCreate(Map<String, Object> valueMap, Logger auditLogger, Long id, String className) {
		
		// A null map writes nothing at all, not even the fallback fine message.
		if (null == valueMap) {
			return;
		}

		try {
			// Seven parameters in a fixed order: LOGIN, ClientHost, Action, Result, ObjectType,
			// ObjectName, ObjectId. A missing key gives a null parameter rather than an error.
			EventMsg msg = new EventMsg(RTSCimCode.CREATE_LOG, new Object[] {
					valueMap.get("LOGIN"),
					valueMap.get("ClientHost"),
					valueMap.get("Action"),
					valueMap.get("Result"),
					valueMap.get("ObjectType"),
					valueMap.get("ObjectName"),
					valueMap.get("ObjectId") });
			auditLogger.info(msg);
		} catch (Exception e) {
			// Any exception from building or writing the message is swallowed and recorded with
			// the map's toString instead.
			auditLogger.fine("Audit Create could not be logged :" + valueMap);
		}
	}

	/**
	 * Logs DELETE Action for Audit
	 * 
	 * @param valueMap
	 * @param auditLogger
	 * @param id
	 * @param className
	 */
	public static void logDelete(Map<String, Object> valueMap, Logger auditLogger, Long id, String className) {
		
		if (null == valueMap) {
			return;
		}

		try {
			// Uses the same seven parameters in the same order as logCreate, under the DELETE_LOG
			// code.
			EventMsg msg = new EventMsg(RTSCimCode.DELETE_LOG, new Object[] {
					valueMap.get("LOGIN"),
					valueMap.get("ClientHost"),
					valueMap.get("Action"),
					valueMap.get("Result"),
					valueMap.get("ObjectType"),
					valueMap.get("ObjectName"),
					valueMap.get("ObjectId") });
			auditLogger.info(msg);
		} catch (Exception e) {
			auditLogger.fine("Audit Delete could not be logged :" + valueMap);
		}
	}
	
	public static void logDiff(Map<String, Object> valueMap,
			Logger auditLogger) {
		
		if (null == valueMap) {
			return;
		}
		
		// These casts are outside the try, so a non-Map value under PRE_UPDATE or POST_UPDATE
		// throws ClassCastException to the caller.
		Map<String, Object> preData = (Map<String, Object>) valueMap
			.get("PRE_UPDATE");
		Map<String, Object> postData = (Map<String, Object>) valueMap
			.get("POST_UPDATE");

		StringBuffer modValues = new StringBuffer();
		
		if (preData != null && postData != null) {
			
			// Only keys of preData are checked, so an attribute present only in postData is never
			// reported. Nulls count as "", and values are compared by toString, ignoring case. For
			// example, pre {name=Foo, port=80} and post {name=foo, port=81} yield "port: Old
			// Value= 80; New Value= 81 , ".
			for (String att : preData.keySet()) {
				Object oldValue = preData.get(att);
				Object newValue = postData.get(att);
				if (null == oldValue) {
					oldValue = "";
				}
				if (null == newValue) {
					newValue = "";
				}
				if (!oldValue.toString().equalsIgnoreCase(newValue.toString())) {
					modValues.append(att).append(": Old Value= ")
						.append(oldValue).append("; New Value= ")
						.append(newValue).append(" , ");
				}
			}
		}
		try {
			// The eighth parameter is the change list. It is empty when either map is missing or
			// nothing differs, and the message is still logged.
			EventMsg msg = new EventMsg(RTSCimCode.UPDATE_LOG, new Object[] {
					valueMap.get("LOGIN"),
					valueMap.get("ClientHost"),
					valueMap.get("Action"),
					valueMap.get("Result"),
					valueMap.get("ObjectType"),
					valueMap.get("ObjectName"),
					valueMap.get("ObjectId"), modValues.toString() });
			auditLogger.info(msg);
		} catch (Exception e) {
			auditLogger.fine("Audit Difference could not be logged :"
					+ valueMap);
		}
	}
	
}
