/*
 * Holds one key/value map per thread: addData creates it lazily and stores only non-null pairs,
 * getData returns it or null before the first add, and clearData empties it but leaves it attached
 * to the thread.
 */
package com.jaltatia.panther.gls.service.log;

import java.util.HashMap;
import java.util.Map;

public class ThreadLocalStorage {

    static ThreadLocal<Map<String, Object>> auditFieldMap = new ThreadLocal<>();

    public static Map<String, Object> getData() {
        return auditFieldMap.get();
    }


    public static void addData(final String aKey, final Object aValue) {
        if(aKey != null && aValue != null) {
            if(getData() == null) {
                auditFieldMap.set(new HashMap<String, Object>());
            }
            getData().put(aKey, aValue);
        }
    }

    public static void clearData() {
        if(getData() != null) {
            getData().clear();
        }
    }
}
