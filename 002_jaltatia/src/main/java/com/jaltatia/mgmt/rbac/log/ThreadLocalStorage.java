/*
 * Keeps one audit field map per thread, created by the first addData call with a non-null key and
 * value; clearData empties that map but keeps it.
 */
package com.jaltatia.mgmt.rbac.log;

import java.util.HashMap;
import java.util.Map;

public class ThreadLocalStorage {
	 static ThreadLocal<Map<String,Object>> auditFieldMap = new ThreadLocal<Map<String,Object>>();
	 public static Map<String,Object> getData(){ 
	  return auditFieldMap.get();
	 }
	 
	 public static void addData(String aKey, Object aValue) {
		 if ((aKey != null) && (aValue != null)) {
			 if (getData() == null)
				 auditFieldMap.set(new HashMap<String,Object>());
			 getData().put(aKey, aValue);
		 }
	 }
	
	 
	 public static void clearData() {
		 if (getData() != null)
			 getData().clear();
	 }
}
