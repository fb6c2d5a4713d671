/*
 * Defines the fixed audit event codes the GLS audit logger emits, each an instance pairing one
 * code string with the shared namespace; AuditLoggingUtil picks one per EventMsg to mark which
 * insert, update or delete it recorded.
 */
package com.jaltatia.panther.gls.service.log;

import com.jaltatia.common.logging.helper.EventCode;

public class AuditEventCode extends EventCode
{
	/**
	 * Namespace handed to the EventCode superclass by every instance and returned by getNameSpace.
	 */
	protected static String sNameSpace = "com.jaltatia.panther.gls.service.log";

    /**
     * Static initializers run in source order, so sNameSpace is already set when each of these
     * constants calls the constructor.
     */
    public static final EventCode AUD_LOGIN_ID									= new AuditEventCode("GLS_AUD_000000");
	public static final EventCode AUD_GROUP_UPDATE_MESSAGE     				    = new AuditEventCode("GLS_AUD_000001");
	public static final EventCode AUD_GROUP_INSERT_MESSAGE     				    = new AuditEventCode("GLS_AUD_000002");
	public static final EventCode AUD_GROUP_DELETE_MESSAGE     				    = new AuditEventCode("GLS_AUD_000003");
	public static final EventCode AUD_RESOURCE_INSERT_MESSAGE     				= new AuditEventCode("GLS_AUD_000004");
	public static final EventCode AUD_RESOURCE_DELETE_MESSAGE     				= new AuditEventCode("GLS_AUD_000005");
	public static final EventCode AUD_CSRESOURCEGROUPASSIGN_INSERT_MESSAGE     	= new AuditEventCode("GLS_AUD_000006");
	public static final EventCode AUD_CSRESOURCEGROUPASSIGN_DETELE_MESSAGE     	= new AuditEventCode("GLS_AUD_000007");
	public static final EventCode AUD_RESOURCETYPE_INSERT_MESSAGE     			= new AuditEventCode("GLS_AUD_000008");
	public static final EventCode AUD_CSRESOURCELOOKUPMETADATA_INSERT_MESSAGE	= new AuditEventCode("GLS_AUD_000009");
	public static final EventCode AUD_CSRESOURCELOOKUPMETADATA_UPDATE_MESSAGE	= new AuditEventCode("GLS_AUD_000012");
	public static final EventCode AUD_CSRESOURCELOOKUPMETADATA_DELETE_MESSAGE	= new AuditEventCode("GLS_AUD_000013");
	
    public AuditEventCode(String ec) {
        super(ec, sNameSpace);
    }
    
	public String getNameSpace()
	{
		return sNameSpace;
	}
}
