/*
 * Defines a fixed set of audit event codes, one public constant per kind of RBAC change, each a
 * single AuditEventCode created when the class loads and given the same namespace through the
 * EventCode constructor.
 */
package com.jaltatia.mgmt.rbac.log;

import com.jaltatia.common.logging.helper.EventCode;

public class AuditEventCode extends EventCode{
	/**
	 * This must stay above the constants: static fields initialise in textual order, and since it
	 * is not final it would still be null when the constants pass it to super. Reassigning it
	 * later changes what getNameSpace returns but not the namespace already handed to existing
	 * instances.
	 */
	protected static String sNameSpace = "com.jaltatia.mgmt.rbac.common";
	public static final EventCode RBAC_ROLE_ADDED = new AuditEventCode("RBACS0055I"); 
	public static final EventCode RBAC_ROLE_UPDATED = new AuditEventCode("RBACS0056I");
	public static final EventCode RBAC_ROLE_DELETED = new AuditEventCode("RBACS0057I");
	public static final EventCode RBAC_OPERATION_ADDED = new AuditEventCode("RBACS0058I");
	public static final EventCode RBAC_OPERATION_UPDATED = new AuditEventCode("RBACS0059I");
	public static final EventCode RBAC_OPERATION_DELETED = new AuditEventCode("RBACS0060I");
	public static final EventCode RBAC_PERMISSION_ADDED = new AuditEventCode("RBACS0061I");
	public static final EventCode RBAC_PERMISSION_DELETED = new AuditEventCode("RBACS0062I");
	public static final EventCode RBAC_RESTYPEATTR_ADDED = new AuditEventCode("RBACS0063I");
	/**
	 * The code strings do not follow declaration order, e.g. this UPDATED code comes after the
	 * DELETED code below, so look codes up by constant rather than by position.
	 */
	public static final EventCode RBAC_RESTYPEATTR_UPDATED = new AuditEventCode("RBACS0075I");
	public static final EventCode RBAC_RESTYPEATTR_DELETED = new AuditEventCode("RBACS0064I");
	public static final EventCode RBAC_RESTYPEPERM_ADDED = new AuditEventCode("RBACS0065I");
	public static final EventCode RBAC_RESTYPEPERM_UPDATED = new AuditEventCode("RBACS0076I");
	public static final EventCode RBAC_RESTYPEPERM_DELETED = new AuditEventCode("RBACS0066I");
	public static final EventCode RBAC_RESROLEPERMASSIGN_ADDED = new AuditEventCode("RBACS0067I");
	public static final EventCode RBAC_RESROLEPERMASSIGN_DELETED = new AuditEventCode("RBACS0068I");
	public static final EventCode RBAC_SELFPERMASSIGN_ADDED = new AuditEventCode("RBACS0069I");
	public static final EventCode RBAC_SELFPERMASSIGN_DELETED = new AuditEventCode("RBACS0070I");
	public static final EventCode RBAC_RESTYPEROLEPERMASSIGN_ADDED = new AuditEventCode("RBACS0071I");
	public static final EventCode RBAC_RESTYPEROLEPERMASSIGN_DELETED = new AuditEventCode("RBACS0072I");
	public static final EventCode RBAC_RESATTROLEPERMASSIGN_ADDED = new AuditEventCode("RBACS0073I");
	public static final EventCode RBAC_RESATTROLEPERMASSIGN_DELETED = new AuditEventCode("RBACS0074I");
	
	public AuditEventCode(String eventCode) {
		super(eventCode, sNameSpace);
	}
	/**
	 * Returns the name space.
	 */
	public String getNameSpace() {
		return sNameSpace;
	}


}
