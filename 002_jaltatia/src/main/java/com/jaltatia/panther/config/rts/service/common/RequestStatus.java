/*
 * Lists request states, including force-manage and force-unmanage variants of each, and resolves
 * text to a state case-insensitively through a map keyed by constant name.
 */
package com.jaltatia.panther.config.rts.service.common;

import java.util.HashMap;
import java.util.Map;

public enum RequestStatus {
	INPROGRESS,
	COMPLETED,
	FAILED,
	QUEUED,
	RETRY,
	FORCE_MANAGE_INPROGRESS,
	FORCE_MANAGE_COMPLETED,
	FORCE_MANAGE_FAILED,
	FORCE_MANAGE_QUEUED,
	FORCE_MANAGE_RETRY,
	FORCE_UNMANAGE_INPROGRESS,
	FORCE_UNMANAGE_COMPLETED,
	FORCE_UNMANAGE_FAILED,
	FORCE_UNMANAGE_QUEUED,
	FORCE_UNMANAGE_RETRY;
		
	private static final Map<String, RequestStatus> stringToEnum = new HashMap<String, RequestStatus>();

	public static RequestStatus StringToEnum(String displayString) {
		if (displayString != null) {
			displayString = displayString.toUpperCase();
		}

		// Null or unmatched input returns null, so "completed" yields COMPLETED but "done" yields
		// null.
		return stringToEnum.get(displayString);
	}

	static {
		for (RequestStatus statusType : values()) {
			stringToEnum.put(statusType.toString(), statusType);
		}
	}	
}
