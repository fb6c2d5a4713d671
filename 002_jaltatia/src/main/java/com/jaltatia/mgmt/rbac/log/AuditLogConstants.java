/*
 * Collects the string keys and values shared by the audit logging classes: result markers,
 * database operation kinds, keys into the per-thread audit map and display labels.
 */
package com.jaltatia.mgmt.rbac.log;

public interface AuditLogConstants {
	/**
	 * Interface fields are implicitly public static final, with or without the modifier written.
	 */
	String SUCCESS = "SUCCESS";
	String FAILURE = "FAILURE";
	
	/** DATABASE INSERT OPERATION */
	final String INSERT = "INSERT";

	/** DATABASE UPDATE OPERATION */
	final String UPDATE = "UPDATE";

	/** DATABASE DELETE OPERATION */
	final String DELETE = "DELETE";
	
	/**
	 * Key under which EntityEventListener stores INSERT, UPDATE or DELETE in the thread's audit
	 * map.
	 */
	final String DATABASE_OPEARTION = "DATABASE_OPERATION";
	
	final String OLD_CSROLE = "OLD_CSROLE";
	
	/**
	 * Keys that AuditLogDataContainer reads from the thread's audit map for login ID, client host
	 * and action.
	 */
	final String LOGIN_ID = "LOGIN_ID";
	final String HOST_NAME = "HOST_NAME";
	final String ACTION_NAME = "ACTION_NAME";
	
	final String CSOPERATION = "CSOPERATION";
	final String OLD_CSOPERATION = "OLD_CSOPERATION";
	final String CSPERMISSION = "CSPERMISSION";
	final String OLD_CSPERMISSION = "OLD_CSPERMISSION";
	final String CSRESTYPEPERMISSON = "CSRESTYPEPERMISSON";
	final String OLD_CSRESTYPEPERMISSON = "OLD_CSRESTYPEPERMISSON";
	final String CSRESTYPEATTRIBUTES = "CSRESTYPEATTRIBUTES";
	final String OLD_CSRESTYPEATTRIBUTES = "OLD_CSRESTYPEATTRIBUTES";
	final String CS_RESOURCE_ROLE_PERM_ASSIGN = "CS_RESOURCE_ROLE_PERM_ASSIGN"; 
	final String CS_RESOURCE_ATTRIBUTE_ROLE_PERM_ASSIGN = "CS_RESOURCE_ATTRIBUTE_ROLE_PERM_ASSIGN"; 
	final String CS_RESOURCE_TYPE_ROLE_PERM_ASSIGN = "CS_RESOURCE_TYPE_ROLE_PERM_ASSIGN";
	final String CS_SELF_ROLE_PERM_ASSIGN = "CS_SELF_ROLE_PERM_ASSIGN";
	
	final String ROLE_NAME="Role Name"; 
	final String ROLE_DESC="Role Description";
}
