/*
 * Lists modes and resolves text to a mode by upper-casing it and looking it up in a map filled
 * from each constant's name when the enum loads.
 */
package com.jaltatia.panther.config.rts.service.common;

import java.util.HashMap;
import java.util.Map;

public enum SmgrMode {
	SECONDARY,
	PRIMARY,
	STANDALONE,
	UNKNOWN,
	NOTCONNECTED,
	NOTSUPPORTED,
	UNMANAGED;
		
	private static final Map<String, SmgrMode> stringToEnum = new HashMap<String, SmgrMode>();

	public static SmgrMode StringToEnum(String displayString) {
		if (displayString != null) {
			displayString = displayString.toUpperCase();
		}

		// Null or unknown text gives null.
		return stringToEnum.get(displayString);
	}

	static {
		for (SmgrMode roleType : values()) {
			stringToEnum.put(roleType.toString(), roleType);
		}
	}
}
