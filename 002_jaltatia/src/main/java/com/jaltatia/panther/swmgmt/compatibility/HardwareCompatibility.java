/*
 * JPA entity for one row of the hardware compatibility table, tying a base application system
 * type, optional device type and base version to a profile and a required, eagerly loaded hardware
 * info record. Mapping annotations sit on the getters, so the provider reads and writes state
 * through the getter and setter pairs. Equality uses the base fields plus the linked hardware info
 * id, while the hash uses only the three base fields.
 */
package com.jaltatia.panther.swmgmt.compatibility;

import com.jaltatia.panther.config.rts.service.common.entity.ApplicationSystemHardwareInfo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Version;

@Entity
@Table(name="csswmgmt_hardware_compatibility")
public class HardwareCompatibility implements Serializable{

	private static final long serialVersionUID = -8929915343930068324L;

	private Long id;
	private Date updateTime;
	private Long version;
	private String baseAppSystemType;
	private String baseDeviceType;
	private String baseVersion;
	private String profile;
	private ApplicationSystemHardwareInfo applicationSystemHardwareInfo;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "csswmgmt_hardware_compatibility_seq")
	@SequenceGenerator(sequenceName = "csswmgmt_hardware_compatibility_seq", initialValue = 1, name = "csswmgmt_hardware_compatibility_seq")
	@Column(name="id")
	public Long getId() {
		return id;
	}
	
	@Column(name = "update_time")
	public Date getUpdateTime() {
		return updateTime;
	}
	
	/**
	 * Optimistic-lock counter: the provider raises it on each update and rejects a flush from a
	 * stale copy.
	 */
	@Version
	@Column(name="version")
	public Long getVersion() {
		return version;
	}
	
	@Column(name = "base_app_system_type", nullable=false)
	public String getBaseAppSystemType() {
		return baseAppSystemType;
	}
	
	/**
	 * The only nullable base field; equals treats two nulls as matching.
	 */
	@Column(name="base_device_type")
	public String getBaseDeviceType() {
		return baseDeviceType;
	} 
	
	@Column(name="base_version", nullable=false)
	public String getBaseVersion() {
		return baseVersion;
	}
	
	/**
	 * Required in the table but left out of equals, hashCode and toString.
	 */
	@Column(name="profile", nullable=false)
	public String getProfile() {
		return profile;
	}

	/**
	 * Every persist, merge, remove and refresh cascades to the hardware info row, which loads
	 * together with this entity.
	 */
	@OneToOne(optional = false, cascade=CascadeType.ALL, fetch=FetchType.EAGER)
	@JoinColumn(name = "app_system_hardware_info_id", referencedColumnName = "id", nullable= false)	
	public ApplicationSystemHardwareInfo getApplicationSystemHardwareInfo() {
		return applicationSystemHardwareInfo;
	}
	

	public void setId(Long id) {
		this.id = id;
	}
	
	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}
	
	public void setVersion(Long version) {
		this.version = version;
	}
	

	public void setBaseAppSystemType(String baseAppSystemType) {
		this.baseAppSystemType = baseAppSystemType;
	}
	
	public void setBaseDeviceType(String baseDeviceType) {
		this.baseDeviceType = baseDeviceType;
	}
	
	public void setBaseVersion(String baseVersion) {
		this.baseVersion = baseVersion;
	}
	
	public void setProfile(String profile) {
		this.profile = profile;
	}
	
	public void setApplicationSystemHardwareInfo(ApplicationSystemHardwareInfo applicationSystemHardwareInfo) {
		this.applicationSystemHardwareInfo = applicationSystemHardwareInfo;
	}

	/**
	 * applicationSystemHardwareInfo must be set, as its toString is called directly; null base
	 * fields print as "null".
	 */
	public String toString(){
		return "Base Type = "+ baseAppSystemType+", " +
				"Base Device Type = "+baseDeviceType+", "+
				"Base Version = "+baseVersion+", "+
				"Hardware Info = "+applicationSystemHardwareInfo.toString();
	}
		
	@Override
	public int hashCode() {
		// Concatenation turns null parts into the text "null", so base type "A", no device type
		// and version "1" hash the string "Anull1". equals checks these same three fields, so
		// equal objects get equal hashes.
		String hash = baseAppSystemType+baseDeviceType+baseVersion;
		return hash.hashCode();
	}
	
	@Override
	public boolean equals(Object o){
		if(null == o || !(o instanceof HardwareCompatibility)){
			return false;
		}
		HardwareCompatibility p = (HardwareCompatibility)o;
		

		// baseAppSystemType and baseVersion must be non-null on this instance, or the comparison
		// throws NullPointerException. Two null base device types match.
		return baseAppSystemType.equals(p.baseAppSystemType)
				&& baseVersion.equals(p.baseVersion) 
				&& applicationSystemHardwareInfo.getId() == p.applicationSystemHardwareInfo.getId()
				&& (null == baseDeviceType ? null == p.baseDeviceType : baseDeviceType.equals(p.baseDeviceType));
		
	}
}
