/*
 * Defines three enums for pre-upgrade checks: how strictly a check counts, the states a check job
 * can be in, and which checks exist, each carrying a display label.
 */
package com.jaltatia.panther.swmgmt.preupgrade;

public class PreUpgradeConstants {

	public static enum PreUpgradeCheckCategory{
		
		MANDATORY("Mandatory"),
		RECOMMENDED("Recommended"),
		INFORMATIONAL("Informational");
		
		/**
		 * Fixed per constant; getDisplayKey returns it unchanged, e.g. RECOMMENDED gives
		 * "Recommended".
		 */
		private final String displayKey;
		
		PreUpgradeCheckCategory(String displayKey) {
			this.displayKey = displayKey;
		}
		
		public String getDisplayKey(){
			return displayKey;
		}
	}
	
	public static enum JobStatusEnum{
		
		UNKNOWN,
		NOT_STARTED,
		RUNNING,
		FAILED,
		SUCCESSFUL,
		SUCESSFUL_WITH_RECOMMENDED_FAILURE,
		CANCELED;
	}
	
	public static enum PreUpgradeChecksEnum {
		
		SP_RAID_BATTERY_CHECK ("SP-RAID Battery Check"),
		SP_SUFFICIENT_MEMORY_CHECK("SP-Sufficient Memory Check"),
		CM_SUFFICIENT_MEMORY_CHECK("CM-Sufficient Memory Check"),
		SP_REQUIRES_FILES_DOWNLOAD ("SP-Requires files download"),
		CM_REQUIRES_FILES_DOWNLOAD ("CM-Requires files download"),
		SP_HARDWARE_COMPATIBILITY ("SP-Hardware compatibility"),
		CM_HARDWARE_COMPATIBILITY("CM-Hardware compatibility"),
		SP_VERSION_COMPATIBILITY ("SP-Version compatibility"),
		SP_SERVICE_DENIAL_FLAG ("SP-Service Denial Flag"),
		SP_CDOM_CREDENTIALS_CHECK ("SP-CDOM Credentials Check"),
		SP_DISK_SPACE_CHECK ("SP-Disk Space Check"),
		SP_BANDWIDTH_CHECK ("SP-Bandwidth Check");
		
		private final String preUpgradeCheck;
		
		PreUpgradeChecksEnum(String displayLabel){
			preUpgradeCheck = displayLabel;
		}
		
		/**
		 * Overrides the default, so printing or concatenating a constant yields its label, e.g.
		 * SP_DISK_SPACE_CHECK gives "SP-Disk Space Check", while name() still returns the constant
		 * name.
		 */
		public String toString() {
			return preUpgradeCheck;
		} 
	}
}
