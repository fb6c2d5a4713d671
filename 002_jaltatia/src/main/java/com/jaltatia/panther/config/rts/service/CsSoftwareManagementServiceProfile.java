/*
 * JPA entity on the software_management_profile table, extending ServiceProfileEntity with
 * software version details: available and entitled versions for both upgrades and updates, a
 * status string and a last-update timestamp. The column mappings sit on the getters, so JPA reads
 * and writes these values through the getter/setter pairs.
 */
package com.jaltatia.panther.config.rts.service;

import com.jaltatia.panther.config.rts.service.common.entity.ServiceProfileEntity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "software_management_profile")
public class CsSoftwareManagementServiceProfile extends ServiceProfileEntity {

	private static final long serialVersionUID = 8574355054968321819L;

	/**
	 * Upgrade and update versions are kept as separate available and entitled pairs, each in its
	 * own column.
	 */
	private String availableUpgradeVersion; 
	private String entitledUpgradeVersion;  
	private String softwareUpdateStatus; 
	private Date lastupdateTime; 
	private String availableUpdateVersion; 
	private String entitledUpdateVersion; 
	
	/**
	 * JPA needs this no-argument constructor to create instances when it loads rows.
	 */
	public CsSoftwareManagementServiceProfile(){
		
	}
	
	 /**
	 * Available Upgrade version
	 */ 
	 
	 @Column(name = "availableUpgradeVersion")
	 public String getAvailableUpgradeVersion() {
		return availableUpgradeVersion;
	}
	/**
	 * Under getter-based mapping each setter name has to match its getter's property, because the
	 * provider fills loaded rows through these setters.
	 */
	public void setAvailableUpgradeVersion(String availableUpgradeVersion) {
		this.availableUpgradeVersion = availableUpgradeVersion;
	} 
	
	/**
	 * Entitled upgrade version
	 */ 
	 
	 @Column(name = "entitledUpgradeVersion")
	 public String getEntitledUpgradeVersion() {
		return entitledUpgradeVersion;
	}
	public void setEntitledUpgradeVersion(String entitledUpgradeVersion) {
		this.entitledUpgradeVersion = entitledUpgradeVersion;
	} 
	
	
	 /**
	 * software update status
	 */ 
	 
	 @Column(name = "softwareUpdateStatus")
	 public String getSoftwareUpdateStatus() {
		return softwareUpdateStatus;
	}
	public void setSoftwareUpdateStatus(String softwareUpdateStatus) {
		this.softwareUpdateStatus = softwareUpdateStatus;
	} 
	
	/**
	 * Software update last time
	 */ 
	 
	 @Column(name = "lastupdateTime")
	 public Date getLastupdateTime() {
		return lastupdateTime;
	}
	/**
	 * The Date is stored as given, with no copy, so later changes to the caller's Date object also
	 * change this field.
	 */
	public void setLastupdateTime(Date lastupdateTime) {
		this.lastupdateTime = lastupdateTime;
	} 
	
	/**
	 * Available update Version
	 */ 
	 
	 @Column(name = "availableUpdateVersion")
	 public String getAvailableUpdateVersion() {
		return availableUpdateVersion;
	}
	public void setAvailableUpdateVersion(String availableUpdateVersion) {
		this.availableUpdateVersion = availableUpdateVersion;
	} 

	/**
	 * Entitled Update Version
	 */ 
	 
	 @Column(name = "entitledUpdateVersion")
	 public String getEntitledUpdateVersion() {
		return entitledUpdateVersion;
	}
	public void setEntitledUpdateVersion(String entitledUpdateVersion) {
		this.entitledUpdateVersion = entitledUpdateVersion;
	} 	


}
