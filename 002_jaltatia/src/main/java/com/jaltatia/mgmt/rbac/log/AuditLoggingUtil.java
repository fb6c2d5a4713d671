/*
 * Turns RBAC persistence entities into audit events and writes them through a lazily created audit
 * logger. The entities covered are roles, operations, permissions, resource-type attributes and
 * permissions, and four kinds of permission assignment. fillUp is the entry point. It picks a
 * branch by the entity's runtime type and by the database operation in the value map, fills the
 * supplied AuditLogDataContainer with an object name, a type and a sequence of attributes, and
 * logs one EventMsg with the matching AuditEventCode. Many branches also read a snapshot entity
 * from the map returned by ThreadLocalStorage.getData(), so the caller has to store it under the
 * matching AuditLogConstants key before calling. Both loggers are configured with the process id
 * computed once in the static initializer and the host name from getHostName.
 */
package com.jaltatia.mgmt.rbac.log;

import com.jaltatia.common.logging.client.CommonLogManager;
import com.jaltatia.common.logging.client.Logger;
import com.jaltatia.common.logging.helper.EventMsg;
import com.jaltatia.mgmt.rbac.persistence.Csoperation;
import com.jaltatia.mgmt.rbac.persistence.Cspermission;
import com.jaltatia.mgmt.rbac.persistence.Csresattrrolepermassign;
import com.jaltatia.mgmt.rbac.persistence.Csresourcerolepermassign;
import com.jaltatia.mgmt.rbac.persistence.Csresourcetypeattributes;
import com.jaltatia.mgmt.rbac.persistence.Csresourcetypepermissions;
import com.jaltatia.mgmt.rbac.persistence.Csrestyperolepermassign;
import com.jaltatia.mgmt.rbac.persistence.Csrole;
import com.jaltatia.mgmt.rbac.persistence.Csselfpermassign;

import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.TimeZone;

/**
 * Audit logging utility class.
 * 
 */
public class AuditLoggingUtil {

	/**
	 * Logging tag.
	 */
	protected static final String TAG = "RBAC";
	
	/**
	 * Process Id.
	 */
	private static String PROCESS_ID = "1234";	
	
	/**
	 * Product type.
	 */
	private static final String PRODUCT_TYPE = "com.jaltatia.mgmt";
	/**
	 * Audit Logger name.
	 */
	private static final String AUDIT_LOGGER_NAME = "com.jaltatia.mgmt.rbac.audit";
	
	/**
	 * Trace Logger name.
	 */
	private static final String TRACE_LOGGER_NAME = "com.jaltatia.mgmt.rbac.trace";
	
	/**
	 * Audit logger.
	 */
	private static Logger auditLogger = null;
	
	/**
	 * Trace Logger.
	 */
	private static Logger traceLogger = null;
	
	static {
		// Need to use a process id
		try {
			// Runs once at class load, before either logger can be built, so initializeJDO
			// receives the runtime MXBean's name for the running JVM rather than the declared
			// default.
			RuntimeMXBean rtb = ManagementFactory.getRuntimeMXBean();
			PROCESS_ID = rtb.getName();
		} catch (Exception exp) {
			// Any exception from the management API puts back the same literal the field was
			// declared with and prints the trace, so class loading still succeeds and both loggers
			// can be created.
			PROCESS_ID = "1234";
			exp.printStackTrace();
		}
	}
	/**
	 * Reference to logger.
	 * 
	 * @return the audit logger
	 */
	public static Logger getAuditLogger() {
		// The first call configures the common logging system for the audit logger name and caches
		// the Logger it returns; later calls skip initialization and return the cached instance.
		if (auditLogger == null) {
			// initializeJDO has to run before getLogger asks for this name. getHostName is
			// evaluated here, so the host lookup happens only when the logger is first created.
			CommonLogManager.initializeJDO(AUDIT_LOGGER_NAME, getHostName(),
					PROCESS_ID, TAG, TimeZone.getDefault(), PRODUCT_TYPE);
			auditLogger = CommonLogManager.getLogger(AUDIT_LOGGER_NAME);
		}
	
		return auditLogger;
	}
	
	/**
	 * Reference to logger
	 * @return the trace logger
	 */
	public static Logger getTraceLogger() {
		// Follows the same lazy pattern as getAuditLogger but uses its own name and cache field.
		// Both loggers share PROCESS_ID, TAG, the default time zone and PRODUCT_TYPE, so the
		// logger name is the only setting that keeps their output apart.
		if (traceLogger == null) {
			CommonLogManager.initializeJDO(TRACE_LOGGER_NAME, getHostName(),
					PROCESS_ID, TAG, TimeZone.getDefault(), PRODUCT_TYPE);
			traceLogger = CommonLogManager.getLogger(TRACE_LOGGER_NAME);
		}
	
		return traceLogger;
	}
	
	/**
	 * This method is used to get the current host name
	 * @return the host name, or an empty string if it cannot be resolved
	 */
	public static String getHostName(){
		// Starts as the empty string so the method never returns null; the catch below leaves this
		// value in place.
		String hostName = "";
		try {
			// getLocalHost resolves the local machine's address and getHostName gives its name. An
			// UnknownHostException is printed and swallowed, so callers such as the logger getters
			// never see it.
			InetAddress iadd = InetAddress.getLocalHost();
			hostName = iadd.getHostName();
		} catch (UnknownHostException e) {
			e.printStackTrace();
		}
		return hostName;
	}
	/**
	 * This method is used to add data to AuditLogDataContainer
	 * @param valueMap
	 * @param aldc  
	 * @param object
	 * @return aldc
	 */
	public static AuditLogDataContainer fillUp(Map<String ,Object> valueMap, AuditLogDataContainer aldc, Object object){
		
		// A null entity skips every branch and returns aldc with nothing logged. Otherwise the
		// first matching instanceof test decides the branch. An object of any type not tested here
		// also falls through without a log entry.
		if (object != null) {
		if(object instanceof Csrole){
			// Each operation test is written as constant.equals(value), so a missing
			// DATABASE_OPEARTION entry matches no branch and logs nothing. Every entity type below
			// uses the same pattern.
			if (AuditLogConstants.INSERT.equals(valueMap.get(AuditLogConstants.DATABASE_OPEARTION))) {
				Csrole csrole = (Csrole) object;
				// For an inserted role, the object name and type come from the role itself, and
				// the attributes are its name then its description. For example, a role "Auditor"
				// with description "read only" yields attributes Auditor, read only under
				// RBAC_ROLE_ADDED.
				aldc.setObjectName(csrole.getName());
				aldc.setObjectType(csrole.getType());

				aldc.addAttribute(csrole.getName());
				aldc.addAttribute(csrole.getDescription());

				getAuditLogger().info(
						new EventMsg(AuditEventCode.RBAC_ROLE_ADDED, aldc
								.getObjects()));

			} else if (AuditLogConstants.UPDATE.equals(valueMap.get(AuditLogConstants.DATABASE_OPEARTION))) {
				// An update needs the role as it was before the change, which the caller stores
				// under OLD_CSROLE in this map; the attributes are then written as old/new pairs.
				Map<String, Object> map = ThreadLocalStorage.getData();

				Csrole oldcsrole = (Csrole) map.get(AuditLogConstants.OLD_CSROLE);
				Csrole csrole = (Csrole) object;

				aldc.setObjectName(csrole.getName());
				aldc.setObjectType(csrole.getType());
				
                // With a snapshot, the order is old name, new name, old description, new
                // description. For example, renaming "Ops" to "Operators" with description "x"
                // unchanged gives Ops, Operators, x, x.
                if(oldcsrole != null){
				aldc.addAttribute(oldcsrole.getName());
				aldc.addAttribute(csrole.getName());
				aldc.addAttribute(oldcsrole.getDescription());
				aldc.addAttribute(csrole.getDescription());

				getAuditLogger().info(
						new EventMsg(AuditEventCode.RBAC_ROLE_UPDATED, aldc
								.getObjects()));

			}else{
						// Without a snapshot, each current value is written twice, so the event
						// keeps the four-slot old/new layout but shows no difference between the
						// slots.
						aldc.addAttribute(csrole.getName());
						aldc.addAttribute(csrole.getName());
						aldc.addAttribute(csrole.getDescription());
						aldc.addAttribute(csrole.getDescription());
					getAuditLogger().info(
							new EventMsg(AuditEventCode.RBAC_ROLE_UPDATED, aldc
									.getObjects()));
				}

			} else if (AuditLogConstants.DELETE.equals(valueMap.get(AuditLogConstants.DATABASE_OPEARTION))) {
				// A deleted role is recorded with the same two-attribute layout as an insert
				// (name, description), but under RBAC_ROLE_DELETED.
				Csrole csrole = (Csrole) object;
				aldc.setObjectName(csrole.getName());
				aldc.setObjectType(csrole.getType());

				aldc.addAttribute(csrole.getName());
				aldc.addAttribute(csrole.getDescription());

				getAuditLogger().info(
						new EventMsg(AuditEventCode.RBAC_ROLE_DELETED, aldc
								.getObjects()));

			}
		}else if(object instanceof Csoperation){
			// No type property is read from an operation, so its type is the runtime class's
			// simple name and its object name is the display name. The attributes are id, display
			// name, description.
			if (AuditLogConstants.INSERT.equals(valueMap.get(AuditLogConstants.DATABASE_OPEARTION))) {
				Csoperation csoperation = (Csoperation) object;
				aldc.setObjectName(csoperation.getDisplayname());
				aldc.setObjectType(csoperation.getClass().getSimpleName());

				aldc.addAttribute(csoperation.getId());
				aldc.addAttribute(csoperation.getDisplayname());
				aldc.addAttribute(csoperation.getDescription());

				getAuditLogger().info(
						new EventMsg(AuditEventCode.RBAC_OPERATION_ADDED,
								aldc.getObjects()));

			} else if (AuditLogConstants.UPDATE.equals(valueMap.get(AuditLogConstants.DATABASE_OPEARTION))) {
				// The pre-update operation is read from OLD_CSOPERATION in the map returned by
				// ThreadLocalStorage.getData().
				Map<String, Object> map = ThreadLocalStorage.getData();

				Csoperation oldcsOperation = (Csoperation) map.get(AuditLogConstants.OLD_CSOPERATION);
				Csoperation csoperation = (Csoperation) object;

				aldc.setObjectName(csoperation.getDisplayname());
				aldc.setObjectType(csoperation.getClass().getSimpleName());

				// With a snapshot, six attributes follow as old/new pairs of id, display name and
				// description. For example, changing the description from "a" to "b" gives id, id,
				// name, name, a, b.
				if(oldcsOperation != null){
					aldc.addAttribute(oldcsOperation.getId());
					aldc.addAttribute(csoperation.getId());
					aldc.addAttribute(oldcsOperation.getDisplayname());
					aldc.addAttribute(csoperation.getDisplayname());
					aldc.addAttribute(oldcsOperation.getDescription());
					aldc.addAttribute(csoperation.getDescription());
			}else{
						// Without a snapshot, each current value is repeated, which keeps the
						// six-slot layout of the branch above.
						aldc.addAttribute(csoperation.getId());
						aldc.addAttribute(csoperation.getId());
						aldc.addAttribute(csoperation.getDisplayname());
						aldc.addAttribute(csoperation.getDisplayname());
						aldc.addAttribute(csoperation.getDescription());
						aldc.addAttribute(csoperation.getDescription());
					
				}
				// This log call sits after both branches, so every Csoperation update is reported
				// whether or not a snapshot was stored.
				getAuditLogger().info(
						new EventMsg(AuditEventCode.RBAC_OPERATION_UPDATED,
								aldc.getObjects()));

			} else if (AuditLogConstants.DELETE.equals(valueMap.get(AuditLogConstants.DATABASE_OPEARTION))) {
				Csoperation csoperation = (Csoperation) object;
				aldc.setObjectName(csoperation.getDisplayname());
				aldc.setObjectType(csoperation.getClass().getSimpleName());

				aldc.addAttribute(csoperation.getId());
				aldc.addAttribute(csoperation.getDisplayname());
				aldc.addAttribute(csoperation.getDescription());

				getAuditLogger().info(
						new EventMsg(AuditEventCode.RBAC_OPERATION_DELETED,
								aldc.getObjects()));

			}
		}else if(object instanceof Cspermission){
			// Cspermission has no INSERT branch: an UPDATE is reported as RBAC_PERMISSION_ADDED,
			// and an INSERT logs nothing. The single attribute is the numeric value in decimal; a
			// value of 12 gives "12".
			if (AuditLogConstants.UPDATE.equals(valueMap.get(AuditLogConstants.DATABASE_OPEARTION))) {
				Cspermission cspermission = (Cspermission) object;
				aldc.setObjectName(cspermission.getName());
				aldc.setObjectType(cspermission.getClass().getSimpleName());
				aldc.addAttribute(Long.toString(cspermission.getValue()));
				// The action is relabelled "INSERT" so the record agrees with the ADDED code
				// logged next. The test uses ==, which holds only when the action is the same
				// String instance, such as an equal compile-time literal.
				if (aldc.getAction() == "UPDATE") {
					aldc.setAction("INSERT");
				}
				getAuditLogger().info(
						new EventMsg(AuditEventCode.RBAC_PERMISSION_ADDED,
								aldc.getObjects()));
			} else if (AuditLogConstants.DELETE.equals(valueMap.get(AuditLogConstants.DATABASE_OPEARTION))) {
				// A delete uses the same name, type and single value attribute as the update
				// branch, logged as RBAC_PERMISSION_DELETED.
				Cspermission cspermission = (Cspermission) object;
				aldc.setObjectName(cspermission.getName());
				aldc.setObjectType(cspermission.getClass().getSimpleName());
				aldc.addAttribute(Long.toString(cspermission.getValue()));
				getAuditLogger().info(
						new EventMsg(AuditEventCode.RBAC_PERMISSION_DELETED,
								aldc.getObjects()));

			}
		}else if (object instanceof Csresourcetypeattributes) {
			// Resource type attributes are named by the attribute set id from their composite key.
			// The first attribute is the resource type name, taken from the live association, then
			// from the CSRESTYPEATTRIBUTES snapshot, and last from the key's resource type id. For
			// example, with no association, no snapshot and key id 9, the attribute is "9".
			if (AuditLogConstants.INSERT.equals(valueMap.get(AuditLogConstants.DATABASE_OPEARTION))) {
				Csresourcetypeattributes csresourcetypeattributes = (Csresourcetypeattributes) object;
				Map<String, Object> map = ThreadLocalStorage.getData();
				Csresourcetypeattributes auditInfo = (Csresourcetypeattributes) map.get(AuditLogConstants.CSRESTYPEATTRIBUTES);
				/**
				 * Unique Identifier For Resource Type Attributes
				 */
                aldc.setObjectName(csresourcetypeattributes.getPk().getAttributesetid());
                aldc.setObjectType(csresourcetypeattributes.getClass().getSimpleName());
                if(csresourcetypeattributes.getResourcetype()!=null){
					aldc.addAttribute(csresourcetypeattributes.getResourcetype().getName());
                }else if (auditInfo!=null&&auditInfo.getResourcetype()!=null){
                	aldc.addAttribute(auditInfo.getResourcetype().getName());
                }else {
                	aldc.addAttribute(csresourcetypeattributes.getPk().getResourcetypeid().toString());
                }
					// The second attribute is always the current key's attribute set id, so the
					// object name and this attribute carry the same text on insert.
					aldc.addAttribute(csresourcetypeattributes.getPk().getAttributesetid());
				getAuditLogger().info(
						new EventMsg(AuditEventCode.RBAC_RESTYPEATTR_ADDED,
								aldc.getObjects()));

			} else if (AuditLogConstants.UPDATE.equals(valueMap.get(AuditLogConstants.DATABASE_OPEARTION))) {
				Csresourcetypeattributes csresourcetypeattributes = (Csresourcetypeattributes) object;
				Map<String, Object> map = ThreadLocalStorage.getData();
				// An update reads OLD_CSRESTYPEATTRIBUTES, whereas insert and delete read
				// CSRESTYPEATTRIBUTES, so the snapshot here is the row as it was before the
				// update.
				Csresourcetypeattributes auditInfo = (Csresourcetypeattributes) map.get(AuditLogConstants.OLD_CSRESTYPEATTRIBUTES);
                aldc.setObjectName(csresourcetypeattributes.getPk().getAttributesetid());
                aldc.setObjectType(csresourcetypeattributes.getClass().getSimpleName());
					   if(csresourcetypeattributes.getResourcetype()!=null){
							aldc.addAttribute(csresourcetypeattributes.getResourcetype().getName());
		                }else if (auditInfo!=null&&auditInfo.getResourcetype()!=null){
		                	aldc.addAttribute(auditInfo.getResourcetype().getName());
		                }else {
		                	aldc.addAttribute(csresourcetypeattributes.getPk().getResourcetypeid().toString());
		                }
					   // The second attribute prefers the snapshot's attribute set id, the value
					   // before the update, over the current one. For example, changing set "A" to
					   // "B" with a snapshot logs object name "B" and attribute "A".
					   if(auditInfo!=null&&auditInfo.getPk()!=null){
						   	aldc.addAttribute(auditInfo.getPk().getAttributesetid());
					   }else if(csresourcetypeattributes.getPk()!=null){
							aldc.addAttribute(csresourcetypeattributes.getPk().getAttributesetid());
					   }else{
						   aldc.addAttribute(csresourcetypeattributes.getPk().getResourcetypeid().toString());
					   }
				getAuditLogger().info(
						new EventMsg(AuditEventCode.RBAC_RESTYPEATTR_UPDATED,
								aldc.getObjects()));
			} else if (AuditLogConstants.DELETE.equals(valueMap.get(AuditLogConstants.DATABASE_OPEARTION))) {
				Csresourcetypeattributes csresourcetypeattributes = (Csresourcetypeattributes) object;
				Map<String, Object> map = ThreadLocalStorage.getData();
				// A delete reads the same CSRESTYPEATTRIBUTES key as insert, and its attribute
				// layout matches insert exactly, differing only in the event code.
				Csresourcetypeattributes auditInfo = (Csresourcetypeattributes) map.get(AuditLogConstants.CSRESTYPEATTRIBUTES);
                aldc.setObjectName(csresourcetypeattributes.getPk().getAttributesetid());
                aldc.setObjectType(csresourcetypeattributes.getClass().getSimpleName());
                if(csresourcetypeattributes.getResourcetype()!=null){
					aldc.addAttribute(csresourcetypeattributes.getResourcetype().getName());
                }else if (auditInfo!=null&&auditInfo.getResourcetype()!=null){
                	aldc.addAttribute(auditInfo.getResourcetype().getName());
                }else {
                	aldc.addAttribute(csresourcetypeattributes.getPk().getResourcetypeid().toString());
                }

					aldc.addAttribute(csresourcetypeattributes.getPk().getAttributesetid());
				getAuditLogger().info(
						new EventMsg(AuditEventCode.RBAC_RESTYPEATTR_DELETED,
								aldc.getObjects()));
			}
		}else if (object instanceof Csresourcetypepermissions) {
			if (AuditLogConstants.INSERT.equals(valueMap.get(AuditLogConstants.DATABASE_OPEARTION))) {
				Csresourcetypepermissions csresourcetypepermissions = (Csresourcetypepermissions) object;
				Map<String, Object> map = ThreadLocalStorage.getData();
				// The object name has the form "resourceType : permission". The live association
				// names are used only when both are present; otherwise the snapshot names are used
				// only when it holds both; otherwise the raw key ids are used.
				Csresourcetypepermissions auditInfo = (Csresourcetypepermissions) map.get(AuditLogConstants.CSRESTYPEPERMISSON);
				/**
				 * Unique Identifier For Resource Type Permission
				 */
                if(csresourcetypepermissions.getResourcetype()!= null && csresourcetypepermissions.getPermission()!=null)
                	aldc.setObjectName(csresourcetypepermissions.getResourcetype().getName()+" : "+csresourcetypepermissions.getPermission().getName());
                else if(auditInfo != null && auditInfo.getPermission()!= null && auditInfo.getResourcetype()!= null){
                	// For example, with no live associations and a snapshot holding resource type
                	// "Server" and permission "Read", the object name is "Server : Read".
                	aldc.setObjectName(auditInfo.getResourcetype().getName()+" : "+auditInfo.getPermission().getName());
                }else {
                	// This is the last fallback and uses the two key ids. For example, resource
                	// type id 5 and permission id 7 give "5 : 7".
                	aldc.setObjectName(csresourcetypepermissions.getPk().getResourcetypeid().toString()+" : "+csresourcetypepermissions.getPk().getPermissionid().toString());
                }
                aldc.setObjectType(csresourcetypepermissions.getClass().getSimpleName());
                // The two attributes, resource type then permission, each run their own three-step
                // fallback. One can therefore come from the live object while the other comes from
                // the snapshot or the key, unlike the object name, which needs both from one
                // source.
                if(csresourcetypepermissions.getResourcetype()!=null){
					aldc.addAttribute(csresourcetypepermissions.getResourcetype().getName());
                }else if (auditInfo!=null&&auditInfo.getResourcetype()!=null){
                	aldc.addAttribute(auditInfo.getResourcetype().getName());
                }else {
                	aldc.addAttribute(csresourcetypepermissions.getPk().getResourcetypeid().toString());
                }
                if(csresourcetypepermissions.getPermission()!=null){
					aldc.addAttribute(csresourcetypepermissions.getPermission().getName());
                }else if (auditInfo!=null&&auditInfo.getPermission()!=null){
                	aldc.addAttribute(auditInfo.getPermission().getName());
                }else {
                	aldc.addAttribute(csresourcetypepermissions.getPk().getPermissionid().toString());
                }

				getAuditLogger().info(
						new EventMsg(AuditEventCode.RBAC_RESTYPEPERM_ADDED,
								aldc.getObjects()));
			} else if (AuditLogConstants.UPDATE.equals(valueMap.get(AuditLogConstants.DATABASE_OPEARTION))) {
				Csresourcetypepermissions csresourcetypepermissions = (Csresourcetypepermissions) object;
				Map<String, Object> map = ThreadLocalStorage.getData();
				// An update reads OLD_CSRESTYPEPERMISSON, but the attribute layout is the same as
				// insert. The event therefore carries one resource type and one permission, not
				// old/new pairs.
				Csresourcetypepermissions auditInfo = (Csresourcetypepermissions) map.get(AuditLogConstants.OLD_CSRESTYPEPERMISSON);
				/**
				 * Unique Identifier For Resource Type Permission
				 */
                if(csresourcetypepermissions.getResourcetype()!= null && csresourcetypepermissions.getPermission()!=null)
                	aldc.setObjectName(csresourcetypepermissions.getResourcetype().getName()+" : "+csresourcetypepermissions.getPermission().getName());
                else if(auditInfo != null && auditInfo.getPermission()!= null && auditInfo.getResourcetype()!= null){
                	aldc.setObjectName(auditInfo.getResourcetype().getName()+" : "+auditInfo.getPermission().getName());
                }else {
                	aldc.setObjectName(csresourcetypepermissions.getPk().getResourcetypeid().toString()+" : "+csresourcetypepermissions.getPk().getPermissionid().toString());
                }
                aldc.setObjectType(csresourcetypepermissions.getClass().getSimpleName());
                if(csresourcetypepermissions.getResourcetype()!=null){
					aldc.addAttribute(csresourcetypepermissions.getResourcetype().getName());
                }else if (auditInfo!=null&&auditInfo.getResourcetype()!=null){
                	aldc.addAttribute(auditInfo.getResourcetype().getName());
                }else {
                	aldc.addAttribute(csresourcetypepermissions.getPk().getResourcetypeid().toString());
                }
                if(csresourcetypepermissions.getPermission()!=null){
					aldc.addAttribute(csresourcetypepermissions.getPermission().getName());
                }else if (auditInfo!=null&&auditInfo.getPermission()!=null){
                	aldc.addAttribute(auditInfo.getPermission().getName());
                }else {
                	aldc.addAttribute(csresourcetypepermissions.getPk().getPermissionid().toString());
                }
				getAuditLogger().info(
						new EventMsg(AuditEventCode.RBAC_RESTYPEPERM_UPDATED,
								aldc.getObjects()));
			} else if (AuditLogConstants.DELETE.equals(valueMap.get(AuditLogConstants.DATABASE_OPEARTION))) {
				Csresourcetypepermissions csresourcetypepermissions = (Csresourcetypepermissions) object;
				Map<String, Object> map = ThreadLocalStorage.getData();
				// A delete reads CSRESTYPEPERMISSON like insert. Its name test checks the
				// permission and resource type in the other order but selects the same cases.
				Csresourcetypepermissions auditInfo = (Csresourcetypepermissions) map.get(AuditLogConstants.CSRESTYPEPERMISSON);
				/**
				 * Unique Identifier For Resource Type Permission
				 */
                if(csresourcetypepermissions.getPermission()!= null && csresourcetypepermissions.getResourcetype()!=null)
                	aldc.setObjectName(csresourcetypepermissions.getResourcetype().getName()+" : "+csresourcetypepermissions.getPermission().getName());
                else if(auditInfo != null && auditInfo.getPermission()!= null && auditInfo.getResourcetype()!= null){
                	aldc.setObjectName(auditInfo.getResourcetype().getName()+" : "+auditInfo.getPermission().getName());
                }else{
                	aldc.setObjectName(csresourcetypepermissions.getPk().getResourcetypeid().toString()+" : "+csresourcetypepermissions.getPk().getPermissionid().toString());
                }
                aldc.setObjectType(csresourcetypepermissions.getClass().getSimpleName());
                if(csresourcetypepermissions.getResourcetype()!=null){
					aldc.addAttribute(csresourcetypepermissions.getResourcetype().getName());
                }else if (auditInfo!=null&&auditInfo.getResourcetype()!=null){
                	aldc.addAttribute(auditInfo.getResourcetype().getName());
                }else {
                	aldc.addAttribute(csresourcetypepermissions.getPk().getResourcetypeid().toString());
                }
                if(csresourcetypepermissions.getPermission()!=null){
					aldc.addAttribute(csresourcetypepermissions.getPermission().getName());
                }else if (auditInfo!=null&&auditInfo.getPermission()!=null){
                	aldc.addAttribute(auditInfo.getPermission().getName());
                }else {
                	aldc.addAttribute(csresourcetypepermissions.getPk().getPermissionid().toString());
                }
				getAuditLogger().info(
						new EventMsg(AuditEventCode.RBAC_RESTYPEPERM_DELETED,
								aldc.getObjects()));
			}
		}else if(object instanceof Csresourcerolepermassign){
			// Role permission assignments on a single resource set no object name, only the class
			// simple name as type, and have no UPDATE branch. Role name, resource type name and
			// resource native id each fall back from the live association, to the
			// CS_RESOURCE_ROLE_PERM_ASSIGN snapshot, to the key id.
			if (AuditLogConstants.INSERT.equals(valueMap.get(AuditLogConstants.DATABASE_OPEARTION))) {
				Csresourcerolepermassign csresrolepermassign = (Csresourcerolepermassign) object;
				Map<String, Object> map = ThreadLocalStorage.getData();
				Csresourcerolepermassign auditInfo = (Csresourcerolepermassign) map.get(AuditLogConstants.CS_RESOURCE_ROLE_PERM_ASSIGN);
                aldc.setObjectType(csresrolepermassign.getClass().getSimpleName());
                if(csresrolepermassign.getCsRole()!=null){
                	aldc.addAttribute(csresrolepermassign.getCsRole().getName());
                }else if (auditInfo!=null&&auditInfo.getCsRole()!=null){
                	aldc.addAttribute(auditInfo.getCsRole().getName());
                }else {
                	aldc.addAttribute(csresrolepermassign.getPk().getRoleid().toString());
                }
                if(csresrolepermassign.getCsResourceType()!=null){
					aldc.addAttribute(csresrolepermassign.getCsResourceType().getName());
                }else if (auditInfo!=null&&auditInfo.getCsResourceType()!=null){
                	aldc.addAttribute(auditInfo.getCsResourceType().getName());
                }else {
                	aldc.addAttribute(csresrolepermassign.getPk().getResourceTypeId().toString());
                }
                if(csresrolepermassign.getCsResource()!=null){
					aldc.addAttribute(csresrolepermassign.getCsResource().getNativeid());
                }else if (auditInfo!=null&&auditInfo.getCsResource()!=null){
                	aldc.addAttribute(auditInfo.getCsResource().getNativeid());
                }else {
                	aldc.addAttribute(csresrolepermassign.getPk().getResourceid().toString());
                }

				// The fourth attribute on insert is the element id from the snapshot's resource
				// when there is one, otherwise the permissions value as text. The live resource's
				// element id is not consulted here, whereas the delete branch consults it first.
				if(auditInfo!=null&&auditInfo.getCsResource()!=null){
					aldc.addAttribute(auditInfo.getCsResource().getElementid());
				}else{
					aldc.addAttribute(String.valueOf(csresrolepermassign.getPermissions()));
				}
				getAuditLogger().info(
						new EventMsg(AuditEventCode.RBAC_RESROLEPERMASSIGN_ADDED,
								aldc.getObjects()));
			} else if (AuditLogConstants.DELETE.equals(valueMap.get(AuditLogConstants.DATABASE_OPEARTION))) {
				// A delete reads the same snapshot key as insert and fills the same first three
				// attributes with the same three-step fallbacks.
				Csresourcerolepermassign csresrolepermassign = (Csresourcerolepermassign) object;
				Map<String, Object> map = ThreadLocalStorage.getData();
				Csresourcerolepermassign auditInfo = (Csresourcerolepermassign) map.get(AuditLogConstants.CS_RESOURCE_ROLE_PERM_ASSIGN);
                aldc.setObjectType(csresrolepermassign.getClass().getSimpleName());
                if(csresrolepermassign.getCsRole()!=null){
                	aldc.addAttribute(csresrolepermassign.getCsRole().getName());
                }else if (auditInfo!=null&&auditInfo.getCsRole()!=null){
                	aldc.addAttribute(auditInfo.getCsRole().getName());
                }else {
                	aldc.addAttribute(csresrolepermassign.getPk().getRoleid().toString());
                }
                if(csresrolepermassign.getCsResourceType()!=null){
					aldc.addAttribute(csresrolepermassign.getCsResourceType().getName());
                }else if (auditInfo!=null&&auditInfo.getCsResourceType()!=null){
                	aldc.addAttribute(auditInfo.getCsResourceType().getName());
                }else {
                	aldc.addAttribute(csresrolepermassign.getPk().getResourceTypeId().toString());
                }
                if(csresrolepermassign.getCsResource()!=null){
					aldc.addAttribute(csresrolepermassign.getCsResource().getNativeid());
                }else if (auditInfo!=null&&auditInfo.getCsResource()!=null){
                	aldc.addAttribute(auditInfo.getCsResource().getNativeid());
                }else {
                	aldc.addAttribute(csresrolepermassign.getPk().getResourceid().toString());
                }

				// The fourth attribute tries the live resource's element id first, then the
				// snapshot's, then the permissions value as text.
				if(csresrolepermassign.getCsResource()!=null){
					aldc.addAttribute(csresrolepermassign.getCsResource().getElementid());
				}else if(auditInfo!=null&&auditInfo.getCsResource()!=null){
					aldc.addAttribute(auditInfo.getCsResource().getElementid());
				}else{
					aldc.addAttribute(String.valueOf(csresrolepermassign.getPermissions()));
				}
				getAuditLogger().info(
						new EventMsg(AuditEventCode.RBAC_RESROLEPERMASSIGN_DELETED,
								aldc.getObjects()));
			}
		}else if(object instanceof Csselfpermassign){
			// For self permission assignments, the role name falls back from the live role, to the
			// CS_SELF_ROLE_PERM_ASSIGN snapshot's role, to the key's role id via String.valueOf.
			// The key's attribute name follows.
			if (AuditLogConstants.INSERT.equals(valueMap.get(AuditLogConstants.DATABASE_OPEARTION))) {
				Csselfpermassign csselfpermassign = (Csselfpermassign) object;
				Map<String, Object> map = ThreadLocalStorage.getData();
				Csselfpermassign auditInfo = (Csselfpermassign) map.get(AuditLogConstants.CS_SELF_ROLE_PERM_ASSIGN);
                aldc.setObjectType(csselfpermassign.getClass().getSimpleName());
                if(csselfpermassign.getCsrole()!=null){
                	aldc.addAttribute(csselfpermassign.getCsrole().getName());
                }else if (auditInfo!=null&&auditInfo.getCsrole()!=null){
                	aldc.addAttribute(auditInfo.getCsrole().getName());
                }else {
                	aldc.addAttribute(String.valueOf(csselfpermassign.getPk().getRoleid()));
                }

				aldc.addAttribute(csselfpermassign.getPk().getAttributename());

                // The third attribute is the snapshot role's description when the snapshot has a
                // role; otherwise it is the permissions value. So whenever a snapshot role exists,
                // the permissions value does not appear in the event.
                if(auditInfo!=null&&auditInfo.getCsrole()!=null){
					aldc.addAttribute(auditInfo.getCsrole().getDescription());
                }else{
                	aldc.addAttribute(String.valueOf(csselfpermassign.getPermissions()));
				}
				getAuditLogger().info(
						new EventMsg(AuditEventCode.RBAC_SELFPERMASSIGN_ADDED,
								aldc.getObjects()));
			} else if (AuditLogConstants.DELETE.equals(valueMap.get(AuditLogConstants.DATABASE_OPEARTION))) {
				Csselfpermassign csselfpermassign = (Csselfpermassign) object;
				Map<String, Object> map = ThreadLocalStorage.getData();
				Csselfpermassign auditInfo = (Csselfpermassign) map.get(AuditLogConstants.CS_SELF_ROLE_PERM_ASSIGN);
                aldc.setObjectType(csselfpermassign.getClass().getSimpleName());
                // The delete branch has no key fallback for the role. When neither the live role
                // nor the snapshot role exists, the role slot is omitted and the list is one entry
                // shorter, for example attribute name then permissions.
                if(csselfpermassign.getCsrole()!=null){
                	aldc.addAttribute(csselfpermassign.getCsrole().getName());
                }else if (auditInfo!=null&&auditInfo.getCsrole()!=null){
                	aldc.addAttribute(auditInfo.getCsrole().getName());
                }

				aldc.addAttribute(csselfpermassign.getPk().getAttributename());

                if(auditInfo!=null&&auditInfo.getCsrole()!=null){
					aldc.addAttribute(auditInfo.getCsrole().getDescription());
				}else{
                	aldc.addAttribute(String.valueOf(csselfpermassign.getPermissions()));
				}
				getAuditLogger().info(
						new EventMsg(AuditEventCode.RBAC_SELFPERMASSIGN_DELETED,
								aldc.getObjects()));
			}
		}else if(object instanceof Csrestyperolepermassign){
			// Resource-type role permission assignments take the role name and the resource type
			// name only from the live object or the CS_RESOURCE_TYPE_ROLE_PERM_ASSIGN snapshot.
			// There is no key fallback, so either slot can be missing and shift the later
			// attributes forward.
			if (AuditLogConstants.INSERT.equals(valueMap.get(AuditLogConstants.DATABASE_OPEARTION))) {
				Csrestyperolepermassign csresTypeRolePermassign = (Csrestyperolepermassign) object;
				aldc.setObjectType(csresTypeRolePermassign.getClass().getSimpleName());
				Map<String, Object> map = ThreadLocalStorage.getData();
                Csrestyperolepermassign auditInfo = (Csrestyperolepermassign) map.get(AuditLogConstants.CS_RESOURCE_TYPE_ROLE_PERM_ASSIGN);
                if(csresTypeRolePermassign.getCsrole()!=null){
                	aldc.addAttribute(csresTypeRolePermassign.getCsrole().getName());
                }else {
                	if (auditInfo!=null&&auditInfo.getCsrole()!=null){
                		aldc.addAttribute(auditInfo.getCsrole().getName());
                	}
                }
                if(csresTypeRolePermassign.getResourcetype()!=null){
					aldc.addAttribute(csresTypeRolePermassign.getResourcetype().getName());
                }else {
                	if(auditInfo!=null&&auditInfo.getResourcetype()!=null){
                		aldc.addAttribute(auditInfo.getResourcetype().getName());
                	}
                }

				// The key's attribute name is always added. It is followed by the snapshot role's
				// description if available, otherwise the permissions value, the same rule as for
				// self assignments.
				aldc.addAttribute(csresTypeRolePermassign.getPk().getAttributename());

				if(auditInfo!=null&&auditInfo.getCsrole()!=null){
					aldc.addAttribute(auditInfo.getCsrole().getDescription());
				}else{
					aldc.addAttribute(String.valueOf(csresTypeRolePermassign.getPermissions()));
				}
					getAuditLogger().info(
						new EventMsg(AuditEventCode.RBAC_RESTYPEROLEPERMASSIGN_ADDED,
								aldc.getObjects()));
			} else if (AuditLogConstants.DELETE.equals(valueMap.get(AuditLogConstants.DATABASE_OPEARTION))) {
				// A delete mirrors insert step for step, including the omitted slots when neither
				// source has a role or resource type, and differs only in the event code.
				Csrestyperolepermassign csresTypeRolePermassign = (Csrestyperolepermassign) object;
				aldc.setObjectType(csresTypeRolePermassign.getClass().getSimpleName());
				Map<String, Object> map = ThreadLocalStorage.getData();
				Csrestyperolepermassign auditInfo = (Csrestyperolepermassign) map.get(AuditLogConstants.CS_RESOURCE_TYPE_ROLE_PERM_ASSIGN);
				if (csresTypeRolePermassign.getCsrole() != null) {
					aldc.addAttribute(csresTypeRolePermassign.getCsrole().getName());
				} else {
					if (auditInfo != null && auditInfo.getCsrole() != null) {
						aldc.addAttribute(auditInfo.getCsrole().getName());
					}
				}

				if (csresTypeRolePermassign.getResourcetype() != null) {
					aldc.addAttribute(csresTypeRolePermassign.getResourcetype().getName());
				} else {
					if (auditInfo != null && auditInfo.getResourcetype() != null) {
						aldc.addAttribute(auditInfo.getResourcetype().getName());
					}
				}

				aldc.addAttribute(csresTypeRolePermassign.getPk().getAttributename());

				if (auditInfo != null && auditInfo.getCsrole() != null) {
					aldc.addAttribute(auditInfo.getCsrole().getDescription());
				} else {
					aldc.addAttribute(String.valueOf(csresTypeRolePermassign.getPermissions()));
				}
					getAuditLogger().info(
						new EventMsg(AuditEventCode.RBAC_RESTYPEROLEPERMASSIGN_DELETED,
								aldc.getObjects()));
			}
		}else if(object instanceof Csresattrrolepermassign){
			// Resource attribute assignments give up to five attributes: role name (live or
			// snapshot, else omitted), the key's resource type name, resource native id (live or
			// snapshot, else omitted), the key's attribute set id, then the snapshot element id or
			// the permissions value. With no role and no resource anywhere, only three are added.
			if (AuditLogConstants.INSERT.equals(valueMap.get(AuditLogConstants.DATABASE_OPEARTION))) {
				Csresattrrolepermassign csresAttRolePermassign = (Csresattrrolepermassign) object;
				Map<String, Object> map = ThreadLocalStorage.getData();
				Csresattrrolepermassign auditInfo = (Csresattrrolepermassign) map.get(AuditLogConstants.CS_RESOURCE_ATTRIBUTE_ROLE_PERM_ASSIGN);
                aldc.setObjectType(csresAttRolePermassign.getClass().getSimpleName());
                if(csresAttRolePermassign.getCsRole()!=null){
                	aldc.addAttribute(csresAttRolePermassign.getCsRole().getName());
                }else{
                	if (auditInfo!=null&&auditInfo.getCsRole()!=null){
                		aldc.addAttribute(auditInfo.getCsRole().getName());
					}
                }

					// The resource type name comes straight from the composite key, so unlike the
					// role and resource slots it is always present.
					aldc.addAttribute(csresAttRolePermassign.getPk().getResourceTypeName());
                if(csresAttRolePermassign.getCsResource()!=null){
					aldc.addAttribute(csresAttRolePermassign.getCsResource().getNativeid());
                }else{
 					if (auditInfo!=null&&auditInfo.getCsResource()!=null){
 						aldc.addAttribute(auditInfo.getCsResource().getNativeid());
					}
				}

					aldc.addAttribute(csresAttRolePermassign.getPk().getAttributesetid());

                // The last attribute uses only the snapshot resource's element id; a live resource
                // alone is not enough, and in that case the permissions value is written instead.
                if (auditInfo!=null&&auditInfo.getCsResource()!=null){
                	aldc.addAttribute(auditInfo.getCsResource().getElementid());
                }else{
                	aldc.addAttribute(String.valueOf(csresAttRolePermassign.getPermissions()));
				}
						getAuditLogger().info(
						new EventMsg(AuditEventCode.RBAC_RESATTROLEPERMASSIGN_ADDED,
								aldc.getObjects()));
			} else if (AuditLogConstants.DELETE.equals(valueMap.get(AuditLogConstants.DATABASE_OPEARTION))) {
				// A delete reads the same CS_RESOURCE_ATTRIBUTE_ROLE_PERM_ASSIGN snapshot and
				// builds the same attribute sequence, including the omissions, under
				// RBAC_RESATTROLEPERMASSIGN_DELETED.
				Csresattrrolepermassign csresAttRolePermassign = (Csresattrrolepermassign) object;
				Map<String, Object> map = ThreadLocalStorage.getData();
				Csresattrrolepermassign auditInfo = (Csresattrrolepermassign) map.get(AuditLogConstants.CS_RESOURCE_ATTRIBUTE_ROLE_PERM_ASSIGN);
				aldc.setObjectType(csresAttRolePermassign.getClass().getSimpleName());
				if (csresAttRolePermassign.getCsRole() != null) {
					aldc.addAttribute(csresAttRolePermassign.getCsRole().getName());
				} else {
					if (auditInfo != null && auditInfo.getCsRole() != null) {
						aldc.addAttribute(auditInfo.getCsRole().getName());
					}
				}

	            aldc.addAttribute(csresAttRolePermassign.getPk().getResourceTypeName());
                if(csresAttRolePermassign.getCsResource()!=null){
					aldc.addAttribute(csresAttRolePermassign.getCsResource().getNativeid());
                }else{
					if (auditInfo != null && auditInfo.getCsResource() != null) {
						aldc.addAttribute(auditInfo.getCsResource().getNativeid());
					}
				}

	            aldc.addAttribute(csresAttRolePermassign.getPk().getAttributesetid());

                if (auditInfo!=null&&auditInfo!=null&&auditInfo.getCsResource()!=null){
                	aldc.addAttribute(auditInfo.getCsResource().getElementid());
                }else{
                	aldc.addAttribute(String.valueOf(csresAttRolePermassign.getPermissions()));
				}
					getAuditLogger().info(
						new EventMsg(AuditEventCode.RBAC_RESATTROLEPERMASSIGN_DELETED,
								aldc.getObjects()));
			}
		}
	  }
		// Returns the same container that was passed in. If a branch matched, it is now filled and
		// its event has already been logged, so the caller must not expect to log it again from
		// here.
		return aldc;
	}
}
