package com.jaltatia.coreservice.persistence.audit;

/**
 * The AuditLogger provides functionality to add auditable information on entity objects.
 * 
 */
public interface AuditLogger
{
    /**
     * Add the auditable Java object to the audit information record.
     * 
     * @param javaObject
     *            the Java object that is auditable
     */
    public void createAuditLog(Object javaObject);

}
