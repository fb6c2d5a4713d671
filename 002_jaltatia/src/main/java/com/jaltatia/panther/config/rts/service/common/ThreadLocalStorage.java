/*
 * Holds a per-thread map of audit fields; on each thread it is null until addData first stores a
 * pair there.
 */
package com.jaltatia.panther.config.rts.service.common;

import java.util.HashMap;
import java.util.Map;

public class ThreadLocalStorage {
	
	static ThreadLocal<Map<String, Object>> auditFieldMap = new ThreadLocal<Map<String, Object>>();

	public static Map<String, Object> getData() {
		return auditFieldMap.get();
	}
	
	public static void addData(String aKey, Object aValue) {
		// The current map is copied and extended, so maps returned earlier stay as they were; a
		// null key or value changes nothing.
		Map<String, Object> map = new HashMap<String, Object>();
		if (null != aKey && null != aValue) {
			if (null != getData()) {
				map.putAll(getData());
			}
			
			map.put(aKey, aValue);
            auditFieldMap.set(map);			
		}
	}
	
}
