package com.jaltatia.mgmt.rbac.log;

import java.util.ArrayList;
import java.util.Map;
import java.util.Vector;

/**
 * This class is used to store various details needed for audit logging.
 *
 */
public class AuditLogDataContainer {
	/** Audit attribute: [LoginID] */
	private String loginid;
	
    /** Audit attribute: [ClientHost] */
    private String clientHost;

	/** Audit attribute: [Action] */
	private String action;

	/** Audit attribute: [Result] */
	private String result;

	/** Audit attribute: [ObjectType] */
	private String objectType;

	/** Audit attribute: [ObjectName] */
	private String objectName;

	/**
	 * Constructor
	 * @param valueMap map holding the login ID, client host and action name
	 * @param action not used; the action is read from valueMap
	 * @param result audit attribute: Result of the action performed
	 */
	public AuditLogDataContainer(Map<String, Object> valueMap, String action, String result) {
		// valueMap must be non-null. An absent key leaves the field null rather than failing, but
		// a value that is not a String throws ClassCastException.
		this.action = (String)valueMap.get(AuditLogConstants.ACTION_NAME);
		this.result = result;
		this.loginid = (String)valueMap.get(AuditLogConstants.LOGIN_ID);
		this.clientHost = (String)valueMap.get(AuditLogConstants.HOST_NAME);
	}

	/**
	 * Constructor
	 * @param valueMap map holding the login ID, client host and action name
	 * @param action not used; the action is read from valueMap
	 * @param result audit attribute: Result of the action performed
	 * @param objectType audit attribute: Type of the entity (configuration element) on which the action is performed
	 * @param objectName audit attribute: Name of the entity (configuration element) on which the action is performed
	 */
	public AuditLogDataContainer(Map<String, Object> valueMap, String action, String result, String objectType, String objectName) {
		// Uses the same map lookups as the shorter constructor. Only the object type and name come
		// from arguments.
		this.loginid = (String)valueMap.get(AuditLogConstants.LOGIN_ID);
		this.clientHost = (String)valueMap.get(AuditLogConstants.HOST_NAME);
		this.action = (String)valueMap.get(AuditLogConstants.ACTION_NAME);
		this.result = result;
		this.objectType = objectType;
		this.objectName = objectName;
	}

	/**
	 * Get the action.
	 * 
	 * @return the action
	 */
	public String getAction() {
		return action;
	}

	/**
	 * Set the action.
	 * 
	 * @param action
	 *            the action to set
	 */
	public void setAction(String action) {
		this.action = action;
	}

	/**
	 * Get the result.
	 * 
	 * @return the result
	 */
	public String getResult() {
		return result;
	}

	/**
	 * Set the result.
	 * 
	 * @param result
	 *            the result to set
	 */
	public void setResult(String result) {
		this.result = result;
	}

	/**
	 * Get the objectType.
	 * 
	 * @return the objectType
	 */
	public String getObjectType() {
		return objectType;
	}

	/**
	 * Set the objectType.
	 * 
	 * @param objectType
	 *            the objectType to set
	 */
	public void setObjectType(String objectType) {
		this.objectType = objectType;
	}

	/**
	 * Get the objectName.
	 * 
	 * @return the objectName
	 */
	public String getObjectName() {
		return objectName;
	}

	/**
	 * Set the objectName.
	 * 
	 * @param objectName
	 *            the objectName to set
	 */
	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}

	/**
	 * List of strings holding the other various attributes specific to the
	 * action performed.
	 */
	private Vector<String> attributes = new Vector<String>();

	/**
	 * Add the attribute value to attributes.
	 * 
	 * @param value
	 *            the value to add to attributes
	 */
	public boolean addAttribute(String value) {
		// attributes is set at declaration and never reassigned, so this always adds and returns
		// true. Null values are added too.
		boolean result = false;
		if (attributes != null ) {
			attributes.add(value);
			result = true;
		}
		return result;
	}

	/**
	 * Get an array of objects of the other attributes.
	 * 
	 * @return the objects
	 */
	public Object[] getObjects() {

		// Hydrate and add logging data to the event object
		ArrayList<Object> objects = new ArrayList<Object>();
		// The order is fixed. Indexes 0 to 5 hold login ID, host, action, result, object type and
		// object name, even when they are null. Added attributes follow from index 6, so two
		// attributes give an array of length 8.
		objects.add(this.loginid);
		objects.add(this.clientHost);
		objects.add(this.action);
		objects.add(this.result);
		objects.add(this.objectType);
		objects.add(this.objectName);
		for (int i = 0; i < this.attributes.size(); i++) {
			objects.add(this.attributes.elementAt(i));
		}
		
		return (objects.toArray());
	}
	public String getClientHost() {
		return clientHost;
	}

	public void setClientHost(String clientHost) {
		this.clientHost = clientHost;
	}
}
