/*
 * Acts as a JPA entity listener: after each persist, update or remove it stores the database
 * action name and the affected entity in ThreadLocalStorage, then passes that thread's whole data
 * map to AuditLoggingUtil.logContent with a shared audit logger. logContent also reads login id,
 * host, action name and any pre-update snapshot from the same map, so those entries must be stored
 * there before the callback fires.
 */
package com.jaltatia.panther.gls.service.log;

import com.jaltatia.common.logging.client.Logger;
import com.jaltatia.panther.gls.service.entities.Csgroup;
import com.jaltatia.panther.gls.service.entities.Csresource;
import com.jaltatia.panther.gls.service.entities.Csresourcelookupmetadata;

import javax.persistence.PostPersist;
import javax.persistence.PostRemove;
import javax.persistence.PostUpdate;

public class EntityEventListener {
	/**
	 * Obtained when the class loads, so loading this listener triggers the logger initialization
	 * in getAuditLogger.
	 */
	private static Logger auditLog = AuditLoggingUtil.getAuditLogger();

	@PostPersist
	public void logAfterSuccessfulInsert(Object object) {

		// Logging the action in case of new GLS resource creation.
		ThreadLocalStorage.addData(AuditLogConstants.DATABASE_ACTION_NAME,
				AuditLogConstants.INSERT_DATABASE_ACTION);

		// For a null entity POST_OPERATION_OBJECT is not written, and logContent reads whatever
		// the map already holds for that key.
		if (object != null) {
			ThreadLocalStorage.addData(
					AuditLogConstants.POST_OPERATION_OBJECT, object);
		}

		// Must come after the addData calls, because logContent routes on the entries just stored.
		AuditLoggingUtil.logContent(ThreadLocalStorage.getData(), auditLog);
	}

	@PostUpdate
	public void logAfterSuccessfulUpdate(Object object) {
		if (object != null) {
			String className = object.getClass().getName();

			if (className != null) {
				// Only these three classes store update entries; for any other class nothing is
				// stored, and logContent routes on entries already in the map.
				if (className
						.equals("com.jaltatia.panther.gls.service.entities.Csgroup")) {
					ThreadLocalStorage.addData(
							AuditLogConstants.DATABASE_ACTION_NAME,
							AuditLogConstants.UPDATE_GROUP_ACTION);

					Csgroup postUpdatedGroup = (Csgroup) object;
					ThreadLocalStorage.addData(
							AuditLogConstants.POST_OPERATION_OBJECT,
							postUpdatedGroup);
				} else if (className
						.equals("com.jaltatia.panther.gls.service.entities.Csresource")) {
					ThreadLocalStorage.addData(
							AuditLogConstants.DATABASE_ACTION_NAME,
							AuditLogConstants.UPDATE_RESOURCE_ACTION);

					Csresource postUpdatedResource = (Csresource) object;
					ThreadLocalStorage.addData(
							AuditLogConstants.POST_OPERATION_OBJECT,
							postUpdatedResource);
				} else if (className
						.equals("com.jaltatia.panther.gls.service.entities.Csresourcelookupmetadata")) {
					ThreadLocalStorage
							.addData(
									AuditLogConstants.DATABASE_ACTION_NAME,
									AuditLogConstants.UPDATE_RESOURCETYPE_ATTRIBUTE_ACTION);

					Csresourcelookupmetadata postUpdatedResourceTypeAttribute = (Csresourcelookupmetadata) object;
					ThreadLocalStorage
							.addData(
									AuditLogConstants.POST_OPERATION_OBJECT,
									postUpdatedResourceTypeAttribute);
				}
			}
		}

		AuditLoggingUtil.logContent(ThreadLocalStorage.getData(), auditLog);
	}

	@PostRemove
	public void logAfterSuccessfulDelete(Object object) {

		// Stored before logContent runs so it routes to logForDeleteAction.
		ThreadLocalStorage.addData(AuditLogConstants.DATABASE_ACTION_NAME,
				AuditLogConstants.DELETE_DATABASE_ACTION);

		if (object != null) {
			ThreadLocalStorage.addData(
					AuditLogConstants.POST_OPERATION_OBJECT, object);
		}

		AuditLoggingUtil.logContent(ThreadLocalStorage.getData(), auditLog);
	}

}
