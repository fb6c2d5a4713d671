/*
 * JPA entity for one row of the product compatibility table, linking a base application system
 * type, device type and version to a target type, device type and version. It maps through
 * annotated getters and carries a sequence id and an optimistic-lock version. Equality covers all
 * six base and target fields, while the hash covers only the three base fields.
 */
package com.jaltatia.panther.swmgmt.compatibility;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Version;

@Entity
@Table(name="csswmgmt_product_compatibility")
public class ProductCompatibility implements Serializable{

	private static final long serialVersionUID = -8929915343930068324L;
	
	private Long id;
	private Date updateTime;
	private Long version;
	private String baseAppSystemType;
	private String baseDeviceType;
	private String baseVersion;
	private String targetAppSystemType;
	private String targetDeviceType;
	private String targetVersion;

	/**
	 * Ids come from the named sequence, starting at 1; annotations on getters select property
	 * access.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "csswmgmt_product_compatibility_seq")
	@SequenceGenerator(sequenceName = "csswmgmt_product_compatibility_seq", initialValue = 1, name = "csswmgmt_product_compatibility_seq")
	@Column(name="id")
	public Long getId() {
		return id;
	}
	
	@Column(name = "update_time")
	public Date getUpdateTime() {
		return updateTime;
	}
	
	/**
	 * Raised by the provider on each update; flushing a stale copy fails with an optimistic-lock
	 * error.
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
	 * Device types are the only nullable compatibility fields; equals treats two nulls as
	 * matching.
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
	 * Non-null here, like the base type and both versions, which equals dereferences.
	 */
	@Column(name="target_app_system_type", nullable=false)
	public String getTargetAppSystemType() {
		return targetAppSystemType;
	}
	
	@Column(name="target_device_type")
	public String getTargetDeviceType() {
		return targetDeviceType;
	}
	
	@Column(name="target_version", nullable=false)
	public String getTargetVersion() {
		return targetVersion;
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
	

	public void setTargetAppSystemType(String targetAppSystemType) {
		this.targetAppSystemType = targetAppSystemType;
	}

	public void setTargetDeviceType(String targetDeviceType) {
		this.targetDeviceType = targetDeviceType;
	}
	
	public void setTargetVersion(String targetVersion) {
		this.targetVersion = targetVersion;
	}

	/**
	 * Null fields print as "null" and nothing is dereferenced, so this never throws on a partly
	 * filled instance.
	 */
	public String toString(){
		return "Base Type = "+ baseAppSystemType+", " +
				"Base Device Type = "+baseDeviceType+", "+
				"Base Version = "+baseVersion+", "+
				"Target Type = "+targetAppSystemType+", " +
						"Target Device Type = "+targetDeviceType+", "+
				"Target Version = "+targetVersion;
	}
		
	@Override
	public int hashCode() {
		// Built from the base fields only, a subset of what equals compares, so equal objects
		// share a hash while rows differing only in target fields collide. Base "A", no device
		// type and version "1" hash the string "Anull1" for every target.
		String hash = baseAppSystemType+baseDeviceType+baseVersion;
		return hash.hashCode();
	}
	
	@Override
	public boolean equals(Object o){
		// A null argument or another type returns false before any field is read.
		if(null == o || !(o instanceof ProductCompatibility)){
			return false;
		}
		ProductCompatibility p = (ProductCompatibility)o;
		
		// The base and target types and versions must be non-null on this instance, or the
		// comparison throws NullPointerException. These match the non-nullable columns. Two null
		// device types match.
		return baseAppSystemType.equals(p.baseAppSystemType)
				&& baseVersion.equals(p.baseVersion) 
				&& targetAppSystemType.equals(p.targetAppSystemType)
				&& targetVersion.equals(p.targetVersion)
				&& (null == baseDeviceType ? null == p.baseDeviceType : baseDeviceType.equals(p.baseDeviceType))
				&& (null == targetDeviceType ? null == p.targetDeviceType : targetDeviceType.equals(p.targetDeviceType));
		
	}
}
