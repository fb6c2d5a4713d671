/*
 * Log record subclass whose no-argument constructor passes CIM_PROCESS and the JVM default time
 * zone to the superclass, with null for the other four arguments.
 */
package com.jaltatia.coreservice.persistence.utils;

import com.jaltatia.common.logging.helper.LogRecordJDO;

import java.util.TimeZone;

public class CIMLogRecordJDO 
extends LogRecordJDO
{       
    public static final String CIM_PROCESS = "cim"; 
    
    public CIMLogRecordJDO()
    {
        super(null, CIM_PROCESS , null, null, TimeZone.getDefault(), null);        
    } 
}
