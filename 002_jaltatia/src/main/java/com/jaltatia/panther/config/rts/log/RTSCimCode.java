/*
 * Event codes for RTS logging: each constant pairs a code string with the single shared namespace
 * below through the EventCode constructor.
 */
package com.jaltatia.panther.config.rts.log;

import com.jaltatia.common.logging.helper.EventCode;

/**
 * Event codes for RTS log messages.
 */
public class RTSCimCode extends EventCode{

	/**
	 * Every instance built here passes this namespace to EventCode along with its code.
	 */
	private static String nameSpace = "com.jaltatia.panther.config.rts.log";
	
	public RTSCimCode(String code) {
		super(code, nameSpace);
	}

	// Debug Code

	public static final EventCode RTS_ELEMENT_NOTFOUND = new RTSCimCode("RTS_DEB_1009");

	// Audit Code
	
	public static final EventCode UPDATE_LOG = new RTSCimCode("RTS_AUD_2001");
	public static final EventCode DELETE_LOG = new RTSCimCode("RTS_AUD_2002");
	public static final EventCode CREATE_LOG = new RTSCimCode("RTS_AUD_2003");

}
