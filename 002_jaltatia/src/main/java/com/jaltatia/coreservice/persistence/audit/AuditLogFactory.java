package com.jaltatia.coreservice.persistence.audit;

/**
 * The AuditLogFactory is a factory interface that the users of this package will implement. It is responsible for
 * returning an implementation of an AuditLogger.
 * 
 */
public interface AuditLogFactory
{
    /**
     * Create and return an implementation of an AuditLogger.
     * 
     * @return an implementation of an AuditLogger
     */
    public AuditLogger createAuditLogger();

}
