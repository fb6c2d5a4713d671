/*
 * Turns entity changes into audit log records. logContent reads a map holding login id, client
 * host, action name, database action and the affected entity, then routes to logForInsertAction,
 * logForUpdateAction or logForDeleteAction. Each of those picks its case by the entity's exact
 * runtime class name, pulls readable fields from it and writes one or more EventMsg records at
 * info level. Every record begins with login id, client host, action name and the SUCCESS marker.
 * Update records compare a pre-update snapshot, fetched from the same map, with the post-update
 * entity.
 */
package com.jaltatia.panther.gls.service.log;

import com.jaltatia.common.logging.client.CommonLogManager;
import com.jaltatia.common.logging.client.Logger;
import com.jaltatia.common.logging.helper.EventMsg;
import com.jaltatia.panther.gls.service.entities.Csgroup;
import com.jaltatia.panther.gls.service.entities.Csresource;
import com.jaltatia.panther.gls.service.entities.Csresourcegroupassign;
import com.jaltatia.panther.gls.service.entities.Csresourcelookupmetadata;
import com.jaltatia.panther.gls.service.entities.Csresourcetype;

import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.TimeZone;

public class AuditLoggingUtil
{
	/**
	 * Tag passed to CommonLogManager when the audit logger is initialized.
	 */
	protected static final String TAG = "GLS";
	/**
	 * Process id reported with audit records; the static block below replaces it with
	 * RuntimeMXBean.getName(), and the literal remains only if that lookup throws.
	 */
	private static String PROCESS_ID = "1234";
	private static final String PRODUCT_TYPE = "com.jaltatia.mgmt";
	private static final String AUDIT_LOGGER_NAME = "com.jaltatia.panther.gls.audit";
	/**
	 * Cached audit logger; null until the first getAuditLogger call.
	 */
	private static Logger auditLogger=null;
	
	static
	{
		try
		{
		    // Read once at class load, so every record from this JVM carries the same value.
		    RuntimeMXBean rtb = ManagementFactory.getRuntimeMXBean();
		    PROCESS_ID = rtb.getName();
		}
		catch(Exception exp)
		{
			PROCESS_ID = "1234";
			exp.printStackTrace();		
		}
	}
	
	/**
	 * Returns the local host name, or "" when the local host cannot be resolved; the exception is
	 * printed, not rethrown.
	 */
	public static String getHostName()
	{
		String hostName ="";
		
		try
		{
			InetAddress iadd = InetAddress.getLocalHost();
			hostName = iadd.getHostName();
		}
		catch (UnknownHostException e)
		{
			e.printStackTrace();			
		}		
		
		return hostName;		
	}
	
	//Initialize GLS Audit Logger
	public static Logger getAuditLogger()
	{
		// The first call initializes CommonLogManager for AUDIT_LOGGER_NAME with host name,
		// process id, tag, the default time zone and product type, then caches the logger; later
		// calls return the cached logger without initializing again.
		if(auditLogger==null)
		{
			CommonLogManager.initializeJDO(AUDIT_LOGGER_NAME, getHostName(), PROCESS_ID, TAG, TimeZone.getDefault(), PRODUCT_TYPE);
			auditLogger = CommonLogManager.getLogger(AUDIT_LOGGER_NAME);;
		}
				
		return auditLogger;
	}
	
	/**
	 * Writes one insert record for a Csgroup, Csresource, Csresourcegroupassign, Csresourcetype or
	 * Csresourcelookupmetadata; a null object or any other class logs nothing. Classes are
	 * compared by exact name, so an instance of a subclass of one of these entities matches no
	 * branch.
	 */
	public static void logForInsertAction(String loginId, String clientHost, String actionName, Object object, Logger sLog)
	{				
		if( object!=null )
		{
			String className = object.getClass().getName();
			
			if(className!=null)
			{
				if(className.equals("com.jaltatia.panther.gls.service.entities.Csgroup"))
				{
					Csgroup csgroup = (Csgroup) object;
					Csresourcetype csresourcetype = csgroup.getResourcetypeid();
					// A group with no resource type is recorded under UNTYPED_GROUP, whereas the
					// other branches fall back to EMPLY_STRING.
					String resourceType = AuditLogConstants.UNTYPED_GROUP;
					
					if(csresourcetype!=null)
					{
						resourceType = csresourcetype.getName();
					}
					
					// After the four common fields come the class simple name, group name, fully
					// qualified name and resource type.
					sLog.info(new EventMsg(AuditEventCode.AUD_GROUP_INSERT_MESSAGE, new Object[]{loginId, clientHost, 
							actionName, AuditLogConstants.SUCCESS, csgroup.getClass().getSimpleName(), 
							csgroup.getName(), csgroup.getFullyqualifiedname(), resourceType}));
				}
				else if(className.equals("com.jaltatia.panther.gls.service.entities.Csresource"))
				{
					Csresource csresource = (Csresource) object;
					Csresourcetype csresourcetype = csresource.getResourcetypeid();
					String resourceType = AuditLogConstants.EMPLY_STRING;		
					
					if(csresourcetype!=null)
					{
						resourceType = csresourcetype.getName();
					}
					
					sLog.info(new EventMsg(AuditEventCode.AUD_RESOURCE_INSERT_MESSAGE, new Object[]{loginId, clientHost, 
							actionName, AuditLogConstants.SUCCESS, csresource.getClass().getSimpleName(), 
							csresource.getNativeid(), resourceType}));
				}
				else if(className.equals("com.jaltatia.panther.gls.service.entities.Csresourcegroupassign"))
				{
					// An assignment is identified by its resource's native id and its group's
					// fully qualified name; each falls back to EMPLY_STRING when that link is
					// missing.
					Csresourcegroupassign csresourcegroupassign = (Csresourcegroupassign) object;
					Csgroup csgroup = csresourcegroupassign.getGroupid();
					Csresource csresource = csresourcegroupassign.getResourceid();
					String groupFullName = AuditLogConstants.EMPLY_STRING;		
					
					if(csgroup!=null)
					{						
						groupFullName = csgroup.getFullyqualifiedname();
					}
					
					String resourceName = AuditLogConstants.EMPLY_STRING;
					
					if(csresource!=null)
					{
						resourceName = csresource.getNativeid();
					}
					
					// The class field carries Csresource's simple name, not the assignment's, so
					// the record reads as a resource being assigned to a group.
					sLog.info(new EventMsg(AuditEventCode.AUD_CSRESOURCEGROUPASSIGN_INSERT_MESSAGE, new Object[]{loginId,
							clientHost, actionName, AuditLogConstants.SUCCESS, Csresource.class.getSimpleName(),
							resourceName, groupFullName}));
				}
				else if(className.equals("com.jaltatia.panther.gls.service.entities.Csresourcetype"))
				{
					// The resource type is itself the subject here, so its name is read directly
					// with no related entity to guard.
					Csresourcetype csresourcetype = (Csresourcetype) object;
					String resourceType = csresourcetype.getName();
					
					sLog.info(new EventMsg(AuditEventCode.AUD_RESOURCETYPE_INSERT_MESSAGE, new Object[]{loginId,
							clientHost, actionName, AuditLogConstants.SUCCESS, 
							csresourcetype.getClass().getSimpleName(), resourceType}));			
				}
				else if(className.equals("com.jaltatia.panther.gls.service.entities.Csresourcelookupmetadata"))
				{
					// Records the metadata's own name and the name of the resource type it belongs
					// to, or EMPLY_STRING when it has none.
					Csresourcelookupmetadata csresourcelookupmetadata = (Csresourcelookupmetadata) object;
					String resourceTypeAttributeName = csresourcelookupmetadata.getName();
					
					Csresourcetype csresourcetype = csresourcelookupmetadata.getCsresourcetypeid();
					String resourceType = AuditLogConstants.EMPLY_STRING;		
					
					if(csresourcetype!=null)
					{
						resourceType = csresourcetype.getName();
					}
					
					sLog.info(new EventMsg(AuditEventCode.AUD_CSRESOURCELOOKUPMETADATA_INSERT_MESSAGE, new Object[]
							{loginId, clientHost, actionName, AuditLogConstants.SUCCESS, 
							csresourcelookupmetadata.getClass().getSimpleName(), resourceTypeAttributeName,
							resourceType}));
				}				
			}		
		}
	}
	
	/**
	 * Logs updates by comparing a snapshot taken before the change with the entity after it;
	 * nothing is logged when postUpdatedObject is null. The Csgroup and Csresourcelookupmetadata
	 * branches require both objects to be of that class, while the Csresource branch reads only
	 * the post object and records only a deletion.
	 */
	public static void logForUpdateAction(String loginId, String clientHost, String actionName, Object preUpdatedObject, 
			Object postUpdatedObject, Logger sLog)
	{			
		if( postUpdatedObject!=null )
		{
			String postClassName = postUpdatedObject.getClass().getName();
			
			// preUpdatedObject may be null; its class name is read only when it is present.
			String preClassName = AuditLogConstants.EMPLY_STRING;
			
			if(preUpdatedObject!=null)
			{
				preClassName = preUpdatedObject.getClass().getName();
			}
			
			if((postClassName!=null) && (preClassName!=null))
			{
				if( (postClassName.equals("com.jaltatia.panther.gls.service.entities.Csgroup") && 
					(preClassName.equals("com.jaltatia.panther.gls.service.entities.Csgroup"))) )
				{	
					Csgroup preUpdatedGroup = (Csgroup) preUpdatedObject;
					Csgroup postUpdatedGroup = (Csgroup) postUpdatedObject;
					
					// A group whose isdeleted flag is 1 counts as deleted, so a soft delete
					// arriving as an update produces AUD_GROUP_DELETE_MESSAGE instead of change
					// records.
					if(postUpdatedGroup.getIsdeleted()==1) //Deleted Action
					{
						sLog.info(new EventMsg(AuditEventCode.AUD_GROUP_DELETE_MESSAGE, new Object[]{loginId, clientHost, 
								actionName, AuditLogConstants.SUCCESS, postUpdatedGroup.getClass().getSimpleName(), 
								postUpdatedGroup.getName(), postUpdatedGroup.getFullyqualifiedname()}));
					}			
					else //Update Action
					{
						// Writes three records, for name, fully qualified name and business
						// category, whether or not each value changed; each carries the old name
						// or old fully qualified name as identifier, then the attribute label, the
						// old value and the new value.
						if(preUpdatedGroup!=null)
						{
							// These records carry postClassName, the fully qualified class name,
							// where the insert and delete records carry the simple name.
							sLog.info(new EventMsg(AuditEventCode.AUD_GROUP_UPDATE_MESSAGE, 
									new Object[]{loginId, clientHost,actionName, AuditLogConstants.SUCCESS, 
										postClassName, preUpdatedGroup.getName(), 
										AuditLogConstants.GROUP_NAME_ATTRIBUTE, preUpdatedGroup.getName(), 
										postUpdatedGroup.getName()}));
							
							sLog.info(new EventMsg(AuditEventCode.AUD_GROUP_UPDATE_MESSAGE, 
									new Object[]{loginId, clientHost,actionName, AuditLogConstants.SUCCESS, 
										postClassName, preUpdatedGroup.getFullyqualifiedname(), 
										AuditLogConstants.GROUP_FULLY_QUALIFIED_NAME_ATTRIBUTE, preUpdatedGroup.getFullyqualifiedname(), 
										postUpdatedGroup.getFullyqualifiedname()}));
							
							sLog.info(new EventMsg(AuditEventCode.AUD_GROUP_UPDATE_MESSAGE, 
									new Object[]{loginId, clientHost, actionName, AuditLogConstants.SUCCESS, 
										postClassName, preUpdatedGroup.getBusinesscategory(), 
										AuditLogConstants.GROUP_BUSINESS_CATAGORY_ATTRIBUTE, preUpdatedGroup.getBusinesscategory(), 
										postUpdatedGroup.getBusinesscategory()}));
						}									
					}
				}
				else if(postClassName.equals("com.jaltatia.panther.gls.service.entities.Csresource"))
				{
					// For a Csresource only a soft delete (isdeleted equal to 1) is recorded; any
					// other change produces no record.
					Csresource csresource = (Csresource) postUpdatedObject;
					
					if(csresource.getIsdeleted()==1) //Deleted Action
					{
						sLog.info(new EventMsg(AuditEventCode.AUD_RESOURCE_DELETE_MESSAGE, new Object[]{loginId, clientHost, 
								actionName, AuditLogConstants.SUCCESS, csresource.getClass().getSimpleName(), 
								csresource.getNativeid()}));
					}					
				}
				else if( (postClassName.equals("com.jaltatia.panther.gls.service.entities.Csresourcelookupmetadata") && 
						(preClassName.equals("com.jaltatia.panther.gls.service.entities.Csresourcelookupmetadata"))) )
				{
					
					Csresourcelookupmetadata preUpdatedResourceLookupMetaData = (Csresourcelookupmetadata) preUpdatedObject;
					Csresourcelookupmetadata postUpdatedResourceLookupMetaData = (Csresourcelookupmetadata) postUpdatedObject;
					
					// Writes five records, one per tracked attribute (lookup type, display key,
					// description, min length, max length), each with its old and new value and
					// written even when the value is unchanged.
					if(preUpdatedResourceLookupMetaData!=null)
					{
						// The resource type comes from the snapshot, so the records name the type
						// the attribute belonged to before the change.
						String resourceType = AuditLogConstants.EMPLY_STRING;
						
						if(preUpdatedResourceLookupMetaData.getCsresourcetypeid()!=null)
						{
							resourceType = preUpdatedResourceLookupMetaData.getCsresourcetypeid().getName();
						}
						
						sLog.info(new EventMsg(AuditEventCode.AUD_CSRESOURCELOOKUPMETADATA_UPDATE_MESSAGE, 
								new Object[]{loginId, clientHost,actionName, AuditLogConstants.SUCCESS,
									preUpdatedResourceLookupMetaData.getClass().getSimpleName(), 
									preUpdatedResourceLookupMetaData.getName(), 
									resourceType, AuditLogConstants.RESOURCETYPE_ATTRIBUTE_LOOKUPTYPE_ATTRIBUTE, 
									preUpdatedResourceLookupMetaData.getType(), 
									postUpdatedResourceLookupMetaData.getType()}));
						
						sLog.info(new EventMsg(AuditEventCode.AUD_CSRESOURCELOOKUPMETADATA_UPDATE_MESSAGE, 
								new Object[]{loginId, clientHost,actionName, AuditLogConstants.SUCCESS,
									preUpdatedResourceLookupMetaData.getClass().getSimpleName(),
									preUpdatedResourceLookupMetaData.getName(), 
									resourceType, AuditLogConstants.RESOURCETYPE_ATTRIBUTE_DISPLAYKEY_ATTRIBUTE, 
									preUpdatedResourceLookupMetaData.getDisplaykey(), 
									postUpdatedResourceLookupMetaData.getDisplaykey()}));
						
						sLog.info(new EventMsg(AuditEventCode.AUD_CSRESOURCELOOKUPMETADATA_UPDATE_MESSAGE, 
								new Object[]{loginId, clientHost, actionName, AuditLogConstants.SUCCESS,
									preUpdatedResourceLookupMetaData.getClass().getSimpleName(),
									preUpdatedResourceLookupMetaData.getName(), 
									resourceType, AuditLogConstants.RESOURCETYPE_ATTRIBUTE_DESCRIPTION_ATTRIBUTE, 
									preUpdatedResourceLookupMetaData.getDescription(), 
									postUpdatedResourceLookupMetaData.getDescription()}));
						
						sLog.info(new EventMsg(AuditEventCode.AUD_CSRESOURCELOOKUPMETADATA_UPDATE_MESSAGE, 
								new Object[]{loginId, clientHost,actionName, AuditLogConstants.SUCCESS,
									preUpdatedResourceLookupMetaData.getClass().getSimpleName(),
									preUpdatedResourceLookupMetaData.getName(),
									resourceType, AuditLogConstants.RESOURCETYPE_ATTRIBUTE_MINLENGTH_ATTRIBUTE, 
									preUpdatedResourceLookupMetaData.getMinlength(), 
									postUpdatedResourceLookupMetaData.getMinlength()}));
						
						sLog.info(new EventMsg(AuditEventCode.AUD_CSRESOURCELOOKUPMETADATA_UPDATE_MESSAGE, 
								new Object[]{loginId, clientHost,actionName, AuditLogConstants.SUCCESS,
									preUpdatedResourceLookupMetaData.getClass().getSimpleName(), 
									preUpdatedResourceLookupMetaData.getName(), 
									resourceType, AuditLogConstants.RESOURCETYPE_ATTRIBUTE_MAXLENGTH_ATTRIBUTE, 
									preUpdatedResourceLookupMetaData.getMaxlength(), 
									postUpdatedResourceLookupMetaData.getMaxlength()}));						
					}
				}
			}		
		}
	}
	
	/**
	 * Handles removal of a Csresourcegroupassign or Csresourcelookupmetadata; a null object or any
	 * other class logs nothing. A Csgroup or Csresource reaching this method logs nothing, since
	 * their delete records come from the isdeleted check in logForUpdateAction.
	 */
	public static void logForDeleteAction(String loginId, String clientHost, String actionName, Object object, Logger sLog)
	{			
		if( object!=null )
		{
			String className = object.getClass().getName();
			
			if(className!=null)
			{			
				if(className.equals("com.jaltatia.panther.gls.service.entities.Csresourcegroupassign"))
				{
					Csresourcegroupassign csresourcegroupassign = (Csresourcegroupassign) object;
					
					if(csresourcegroupassign!=null)
					{
						Csgroup csgroup = csresourcegroupassign.getGroupid();
						Csresource csresource = csresourcegroupassign.getResourceid();
						String groupFullName = AuditLogConstants.EMPLY_STRING;		
						
						if(csgroup!=null)
						{						
							groupFullName = csgroup.getFullyqualifiedname();
						}
						
						String resourceName = AuditLogConstants.EMPLY_STRING;
						
						if(csresource!=null)
						{
							resourceName = csresource.getNativeid();
						}
						
						// Same field layout as the assignment insert record, under the delete
						// event code.
						sLog.info(new EventMsg(AuditEventCode.AUD_CSRESOURCEGROUPASSIGN_DETELE_MESSAGE, new Object[]{loginId,
								clientHost, actionName, AuditLogConstants.SUCCESS, Csresource.class.getSimpleName(),
								resourceName, groupFullName}));
					}					
				}
				else if(className.equals("com.jaltatia.panther.gls.service.entities.Csresourcelookupmetadata"))
				{
					Csresourcelookupmetadata csresourcelookupmetadata = (Csresourcelookupmetadata) object;
					
					if(csresourcelookupmetadata!=null)
					{
						String resourceTypeAttributeName = csresourcelookupmetadata.getName();
						
						Csresourcetype csresourcetype = csresourcelookupmetadata.getCsresourcetypeid();
						String resourceType = AuditLogConstants.EMPLY_STRING;		
						
						if(csresourcetype!=null)
						{
							resourceType = csresourcetype.getName();
						}
						
						// Same field layout as the metadata insert record, under the delete event
						// code.
						sLog.info(new EventMsg(AuditEventCode.AUD_CSRESOURCELOOKUPMETADATA_DELETE_MESSAGE, new Object[]
								{loginId, clientHost, actionName, AuditLogConstants.SUCCESS, 
								csresourcelookupmetadata.getClass().getSimpleName(), resourceTypeAttributeName,
								resourceType}));					
					}
				}				
			}		
		}
	}
	
	
	/**
	  * @param valueMap map containing content to be logged.
	  * 
	  */
	public static void logContent(Map<String, Object> valueMap, Logger sLog)
	{
		// A null or empty map logs nothing. Otherwise the map must hold DATABASE_ACTION_NAME,
		// because it is dereferenced before any check, and the login id, host, action name and
		// database action entries must be Strings or the casts fail.
		if( valueMap!=null && valueMap.size()>0 )
		{
			String loginId = (String)valueMap.get(AuditLogConstants.LOGIN_ID);
			String clientHost = (String)valueMap.get(AuditLogConstants.HOST_NAME);
			String actionName = (String)valueMap.get(AuditLogConstants.ACTION_NAME);
			String databaseActionName = (String)valueMap.get(AuditLogConstants.DATABASE_ACTION_NAME);
			// For insert and delete this is the inserted or removed entity; if it is absent the
			// called method logs nothing.
			Object postOperationObject = valueMap.get(AuditLogConstants.POST_OPERATION_OBJECT);
			
			// An action name matching none of the branches logs nothing.
			if(databaseActionName.equals(AuditLogConstants.INSERT_DATABASE_ACTION))
			{
				logForInsertAction(loginId, clientHost, actionName, postOperationObject, sLog);
			}
			else if(databaseActionName.equals(AuditLogConstants.DELETE_DATABASE_ACTION))
			{
				logForDeleteAction(loginId, clientHost, actionName, postOperationObject, sLog);			
			}
			else if(databaseActionName.equals(AuditLogConstants.UPDATE_GROUP_ACTION))
			{
				// The three update branches call getClass on the post object, so it must be
				// present for these actions.
				String className = postOperationObject.getClass().getName();
				
				if(className!=null && className.equals("com.jaltatia.panther.gls.service.entities.Csgroup"))
				{
					Csgroup postUpdatedGroup = (Csgroup) postOperationObject;
					// The snapshot is stored under a prefix followed by the entity id: for a group
					// with id 42 the key is PRE_UPDATE_GROUP followed by 42. A missing entry
					// passes a null snapshot.
					String key = new StringBuffer(AuditLogConstants.PRE_UPDATE_GROUP).
							append(postUpdatedGroup.getId()).toString();
					
					Object preOperationObject = valueMap.get(key);			
					logForUpdateAction(loginId, clientHost, actionName, preOperationObject, postOperationObject, sLog);
				}
			}			
			else if(databaseActionName.equals(AuditLogConstants.UPDATE_RESOURCE_ACTION))
			{
				String className = postOperationObject.getClass().getName();
				
				if(className!=null && className.equals("com.jaltatia.panther.gls.service.entities.Csresource"))
				{
					Csresource postUpdatedResource = (Csresource) postOperationObject;
					// Same key scheme with PRE_UPDATE_RESOURCE; the resource branch of
					// logForUpdateAction reads only the post object.
					String key = new StringBuffer(AuditLogConstants.PRE_UPDATE_RESOURCE).
							append(postUpdatedResource.getId()).toString();
					
					Object preOperationObject = valueMap.get(key);			
					logForUpdateAction(loginId, clientHost, actionName, preOperationObject, postOperationObject, sLog);
				}
			}
			else if(databaseActionName.equals(AuditLogConstants.UPDATE_RESOURCETYPE_ATTRIBUTE_ACTION))
			{
				String className = postOperationObject.getClass().getName();
				
				if(className!=null && className.equals("com.jaltatia.panther.gls.service.entities.Csresourcelookupmetadata"))
				{
					Csresourcelookupmetadata postUpdatedResourceLookupMetaData = (Csresourcelookupmetadata) postOperationObject;
					
					// Same key scheme with PRE_UPDATE_RESOURCETYPE_ATTRIBUTE; the metadata branch
					// needs this snapshot before it writes any change record.
					String key = new StringBuffer(AuditLogConstants.PRE_UPDATE_RESOURCETYPE_ATTRIBUTE).
							append(postUpdatedResourceLookupMetaData.getId()).toString();
					
					Object preOperationObject = valueMap.get(key);			
					logForUpdateAction(loginId, clientHost, actionName, preOperationObject, postOperationObject, sLog);
				}
			}
		}
	}
	
}
