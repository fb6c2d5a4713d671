/*
 * Maps one row of rts_application_system_hardwareinfo. The row holds server type, memory
 * configuration, processor and disk size as free text, plus an update time and a version number,
 * all reached through plain accessors. ApplicationSystemEntity refers to it through an owning
 * one-to-one that persists, merges and removes it together with that entity.
 */
package com.jaltatia.panther.config.rts.service.common.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Entity implementation class for Entity: ApplicationSystemHardwareInfo
 *
 */
@Entity
@Table(name = "rts_application_system_hardwareinfo")
public class ApplicationSystemHardwareInfo implements Serializable {

	private static final long serialVersionUID = 2402083611480285175L;
	
	/**
	 * A primitive long, so a new instance starts at 0 rather than null until the sequence value is
	 * assigned on persist.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "rts_application_system_hardware_info_seq")
	@SequenceGenerator(sequenceName = "rts_application_system_hardware_info_seq", initialValue = 1, name = "rts_application_system_hardware_info_seq")
	@Column(name = "id" )
	private long id;
	
	@Column(name = "servertype", length = 255)
	private String serverType;
	
	@Column(name = "memoryConfiguration", length = 255)
	private String memoryConfiguration;
	
	@Column(name = "processor", length = 255)
	private String processor;
	
	/**
	 * Nothing here sets it, so it stays null unless a caller calls setUpdateDateTime.
	 */
	@Column(name = "updateDateTime")
	private Date updateDateTime;
	
	@Column(name = "version", nullable = false)
	private long version;

    /**
     * Text like the other hardware fields and nullable, so size values are stored as given,
     * without units or parsing.
     */
    @Column(name = "disksize", nullable = true)
	private String diskSize;
	
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getServerType() {
		return serverType;
	}
	public void setServerType(String serverType) {
		this.serverType = serverType;
	}
	public String getMemoryConfiguration() {
		return memoryConfiguration;
	}
	public void setMemoryConfiguration(String memoryConfiguration) {
		this.memoryConfiguration = memoryConfiguration;
	}
	public String getProcessor() {
		return processor;
	}
	public void setProcessor(String processor) {
		this.processor = processor;
	}
	public Date getUpdateDateTime() {
		return updateDateTime;
	}
	public void setUpdateDateTime(Date updateDateTime) {
		this.updateDateTime = updateDateTime;
	}
	public long getVersion() {
		return version;
	}
	public void setVersion(long version) {
		this.version = version;
	}
	public String getDiskSize() {
		return diskSize;
	}
	public void setDiskSize(String diskSize) {
		this.diskSize = diskSize;
	}
}
