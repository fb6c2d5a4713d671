/*
 * Writes an audit record after each successful insert, update or delete of an entity that
 * registers this class as its JPA listener. Each callback stores the operation kind in the
 * thread's audit map, builds an AuditLogDataContainer from that map with a SUCCESS result, and
 * passes the map, container and entity to AuditLoggingUtil.fillUp.
 */
package com.jaltatia.mgmt.rbac.log;

import com.jaltatia.common.logging.client.Logger;

import javax.persistence.PostPersist;
import javax.persistence.PostRemove;
import javax.persistence.PostUpdate;

public class EntityEventListener {

	private static Logger auditLog = AuditLoggingUtil.getAuditLogger();
	/**
	 * The trace logger is fetched once when the class loads; the null checks below let the
	 * callbacks run without it.
	 */
	private static Logger traceLog = AuditLoggingUtil.getTraceLogger();

	@PostPersist
	public void logAfterSuccessfulInsert(Object object) {
		if (traceLog != null)
			traceLog.fine("logAfterSuccessfulInsert called.");
		// addData must come first: it creates the thread's map if none exists, and the container
		// constructor reads from getData without a null check. The INSERT argument itself is
		// ignored by that constructor, which takes the action from the map's ACTION_NAME entry.
		if (object != null) {
			// Adding status and action taken.
			ThreadLocalStorage.addData(
					AuditLogConstants.DATABASE_OPEARTION,
					AuditLogConstants.INSERT);
			// Creating Data Container
			AuditLogDataContainer aldc = new AuditLogDataContainer(
					ThreadLocalStorage.getData(), AuditLogConstants.INSERT,
					AuditLogConstants.SUCCESS);
			// Creating audit log message.
			AuditLoggingUtil.fillUp(ThreadLocalStorage.getData(), aldc, object);

		} else {
			if (traceLog != null)
				traceLog.fine("Object was null");
		}
	}

	@PostUpdate
	public void logAfterSuccessfulUpdate(Object object) {
		if (traceLog != null)
			traceLog.fine("logAfterSuccessfulUpdate called");
		if (object != null) {
			// Adding status and action taken.
			ThreadLocalStorage.addData(
					AuditLogConstants.DATABASE_OPEARTION,
					AuditLogConstants.UPDATE);
			// Creating Data Container
			AuditLogDataContainer aldc = new AuditLogDataContainer(
					ThreadLocalStorage.getData(), AuditLogConstants.UPDATE,
					AuditLogConstants.SUCCESS);
			// Creating audit log message.
			AuditLoggingUtil.fillUp(ThreadLocalStorage.getData(), aldc, object);
		} else {
			if (traceLog != null)
				traceLog.fine("Object was null");
		}
	}

	@PostRemove
	public void logAfterSuccessfulDelete(Object object) {
		if (traceLog != null)
			traceLog.fine("logAfterSuccessfulDelete called");
		if (object != null) {
			// Adding status and action taken.
			ThreadLocalStorage.addData(
					AuditLogConstants.DATABASE_OPEARTION,
					AuditLogConstants.DELETE);
			// Creating Data Container
			AuditLogDataContainer aldc = new AuditLogDataContainer(
					ThreadLocalStorage.getData(), AuditLogConstants.DELETE,
					AuditLogConstants.SUCCESS);
			// Creating audit log message.
			AuditLoggingUtil.fillUp(ThreadLocalStorage.getData(), aldc, object);
		} else {
			if (traceLog != null)
				traceLog.fine("Object was null");
		}
	}
}
