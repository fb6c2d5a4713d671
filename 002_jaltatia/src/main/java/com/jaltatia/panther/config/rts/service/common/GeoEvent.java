/*
 * Lists the geo events and maps text to an event case-insensitively, through a map filled from
 * every constant's name when the enum loads.
 */
package com.jaltatia.panther.config.rts.service.common;

import java.util.HashMap;
import java.util.Map;

public enum GeoEvent {
	FORCE_MANAGE,
	ENABLE,
	DISABLE,
	ACTIVATE,
	DEACTIVATE,
	IPFQDN_CHANGE,
	FORCE_UNMANAGE,
	CONFIGURE,
	UNCONFIGURE,
	SHUTDOWN;
	
	private static final Map<String, GeoEvent> stringToEnum = new HashMap<String, GeoEvent>();

	public static GeoEvent StringToEnum(String displayString) {
		if (displayString != null) {
			displayString = displayString.toUpperCase();
		}

		// Null or unknown text yields null, so "enable" gives ENABLE but "enabled" gives null.
		return stringToEnum.get(displayString);
	}

	static {
		for (GeoEvent eventType : values()) {
			stringToEnum.put(eventType.toString(), eventType);
		}
	}	
}
