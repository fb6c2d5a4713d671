/*
 * Gathers the string keys and values used for audit logging and entity attributes, plus enums
 * whose toString gives display text. The ThreadLocalStorage keys here, such as METHOD_NAME,
 * ObjectType, Action and POST_UPDATE, are the ones the entity lifecycle callbacks read and write.
 * Action takes the Action_ADD, Action_UPDATE or Action_DELETE values.
 */
package com.jaltatia.panther.config.rts.service.common;

public class RTSCimConstants {
	
	
	// Constants for Log Levels
	public static final String RTS_AUDIT = "AUDIT";
	public static final String RTS_DEBUG = "DEBUG";
	
	// Constants for keywords being set in the Thread Local Storage
	public static final String METHOD_NAME = "METHOD_NAME";
	/**
	 * The key text is LOGIN, not LOGIN_ID, so code that matches raw strings must use LOGIN.
	 */
	public static final String LOGIN_ID = "LOGIN";
	public static final String ClientHost = "ClientHost";
	public static final String Action = "Action";
	public static final String Action_ADD = "ADD";
	public static final String Action_UPDATE = "UPDATE";
	public static final String Action_DELETE = "DELETE";
	public static final String Result = "Result";
	public static final String Result_SUCCESS = "SUCCESS";
	public static final String Result_FAIL = "FAIL";
	
	// Constants for different elements
	public static final String ObjectType = "ObjectType";
	public static final String ObjectId = "ObjectId";
	public static final String ObjectName = "ObjectName";
	/**
	 * The stored key text is ElementID; the constant name AttributeName does not appear in the
	 * string.
	 */
	public static final String AttributeName = "ElementID";
	public static final String Element = "Element";
	// Constants for ElementType used for different elements
	public static final String ElementType = "ElementType";

	
	public static final String PRE_UPDATE = "PRE_UPDATE";
	/**
	 * POST_UPDATE is the key under which ApplicationSystemAssignEntity stores a map of its new
	 * values, and that map's keys match the SRC_ID, TARGET_ID and PRIORITY texts below.
	 */
	public static final String POST_UPDATE = "POST_UPDATE";
	public static final String REASON = "REASON";
	
	// Empty String
	public static final String EMPTY_STR = "";

	// List the common keywords here
	public static final String NAME = "NAME";
	public static final String DESC = "DESC";
	public static final String DISPLAY = "DISPLAY";
	public static final String HOST = "HOST";
	public static final String TYPE = "TYPE";
	public static final String ID = "ID";
	public static final String PROTOCOL = "PROTOCOL";
	public static final String URI = "URI";
	public static final String SRC_ID = "SRC_ID";
	public static final String TARGET_ID = "TARGET_ID";
	public static final String PRIORITY = "PRIORITY";
	public static final String APPSYSTEM_ID = "APPSYSTEM_ID";
	public static final String PARENT_ID = "PARENT_ID";
	public static final String PASSWORD = "PASSWORD";
	public static final String APORDER = "AP_ORDER";
	public static final String VERSION = "VERSION";
	
	// Constants specifically for ServiceTypeEntity
	public static final String ACCESSURI = "ACCESSURI";
	public static final String ISAPPLICATIONENTITY = "ISAPPLICATIONENTITY";
	public static final String ISDISCOVERABLE = "ISDISCOVERABLE";
	public static final String ISELEMENTMANAGERENABLED = "ISELEMENTMANAGERENABLED";
	public static final String MAXACCESSPOINTS = "MAXACCESSPOINTS";
	public static final String TRUSTCERTIFICATEENABLED = "TRUSTCERTIFICATEENABLED";
	public static final String USERASSIGNABLE = "USERASSIGNABLE";
	
	// Constants specifically for ApplicationSystemEntity
	public static final String FQ_NAME = "FQ_NAME";
	public static final String SERVICEVERSION = "SERVICEVERSION";
	
	// Constant specifically for IPinterface and Server 
	public static final String SERVER_ID = "SERVER_ID";
	public static final String APPSERVER_NAME = "APPSERVER_NAME";
	public static final String PORT = "PORT";	
	public static final String HOST_ID = "HOST_ID";
	public static final String ADDRESS = "ADDRESS";
	
	//Constant specifically for HostEntity
	public static final String OSTYPE = "OSTYPE";
	
	// Enum which represents the types of Services
	public enum ServiceTypeEnum {
		/**
		 * toString returns the display text, which can differ from the constant name: CLI prints
		 * as SSH. Enum.valueOf still matches only names, so valueOf("SSH") throws
		 * IllegalArgumentException.
		 */
		SOFTWARE_MANAGEMENT("Software Management"), DISCOVERY("Discovery"), ACCESS("Access"), SNMP("SNMP"), CLI(
				"SSH"), URI("URI");

		/**
		 * Set once by the constructor and never changed, so each constant's text is fixed.
		 */
		private final String displayName;

		private ServiceTypeEnum(String display) {
			this.displayName = display;
		}

		@Override
		public String toString() {
			return displayName;
		}
	};

	// Enum which represents the types of application system versions
	public enum AppSystemVersionTypeEnum {
		/**
		 * toString gives the lower-case text stored in each constant, so UPDATE_VERSION prints
		 * updateversion; parse with valueOf on the constant name, not on this text.
		 */
		SOFTWARE_VERSION("softwareversion"), UPDATE_VERSION("updateversion"), PATCH_VERSION("pathchversion");

		private final String versionType;

		private AppSystemVersionTypeEnum(String version) {
			this.versionType = version;
		}

		@Override
		public String toString() {
			return versionType;
		}
	};

	public enum AppSystemAssignTypeEnum {

		/**
		 * PARENT_CHILD prints as Parent_Child, so the display text keeps the underscore and
		 * changes only the case.
		 */
		DEFAULT("Default"), LOGICAL("Logical"), PARENT_CHILD("Parent_Child");

		private final String assignType;

		private AppSystemAssignTypeEnum(String assignType) {
			this.assignType = assignType;
		}

		@Override
		public String toString() {
			return assignType;
		}
	}

	public enum SoftwareUpdateStatusEnum {

		/**
		 * READY_FOR_UPDATE prints as Ready For Update, with spaces, so its printed text cannot be
		 * passed back to valueOf.
		 */
		READY_FOR_UPDATE("Ready For Update"), UPDATE_REQUIRED("Update Required"), UNENTITLED("Unentitled"), UPDATED(
				"Updated"), UNKNOWN("Unknown"), NON_UPGRADABLE("Non Upgradable"), BLANK("");

		private final String softwareUpdateStatus;

		private SoftwareUpdateStatusEnum(String softwareUpdateStatus) {
			this.softwareUpdateStatus = softwareUpdateStatus;
		}

		@Override
		public String toString() {
			return softwareUpdateStatus;
		}
	};

	public enum AccessProfileSubTypeEnum {
		/**
		 * These constants have no custom text, so toString and name() both give the spelling as
		 * written, for example EMURL.
		 */
		TrustManagement, EMURL, WS, GUI, GRCommunication, Other, TenantURL
	};

	public enum ContainerType {
		JBOSS, SIPAS
	}
	
	public enum CompatibilityStatusType {
		/**
		 * TRUE and FALSE are constants, not booleans, and NOT_INITIALIZED and FAILED add two
		 * states that a boolean could not carry.
		 */
		NOT_INITIALIZED, TRUE, FALSE, FAILED
	}
}
