package com.jaltatia.panther.config.rts.service.common.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;
import javax.persistence.Version;

/**
 * This holds the discovery profile information
 * 
 * This provides the representation of table called "rts_discovery_profile"
 * 
 * 
 */
@Entity
@Table(name = "rts_discovery_profile", uniqueConstraints = { @UniqueConstraint(columnNames = { "name" })})
public class DiscoveryProfileEntity implements Serializable {

	/* serialVersionUID - Serial Version UID */
	private static final long serialVersionUID = 5411393704033775183L;

	/* id - Identifier Representing an Discovery */
	private long id;

	/* name - Name of the Discovery Profile */
	private String name;

	/* version - Version maintained for optimistic concurrency control */
	private int version;

	/* updateDateTime - Last updated date time */
	private Date updateDateTime;

	/* discoverySubnets - Set of Discovery Subnets */
	private Set<DiscoverySubnetEntity> discoverySubnets;

	/* applicationSystemTypes - Set of Application System Types */
	private Set<ApplicationSystemTypeEntity> applicationSystemTypes;

	/* accessProfiles - Set of Access Profiles */
	private Set<AccessProfileEntity> accessProfiles;

	/*
	 * Default constructor
	 */
	public DiscoveryProfileEntity() {
	}

	/*
	 * Return the Identifier value
	 * 
	 * @return {@link long}
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "rts_discovery_profile_seq")
	@SequenceGenerator(name = "rts_discovery_profile_seq", initialValue = 1, sequenceName = "rts_discovery_profile_seq")
	public long getId() {
		// The @Id sits on the getter, so the entity uses property access. Mapping annotations
		// belong on getters, not fields.
		return id;
	}

	/*
	 * Set the Identifier value
	 * 
	 * @param id
	 */
	public void setId(long id) {
		this.id = id;
	}

	/*
	 * Return the name value
	 * 
	 * @return {@link name}
	 */
	@Column(name = "name", nullable = false)
	public String getName() {
		return name;
	}

	/*
	 * Set the name value
	 * 
	 * @param name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/*
	 * Return the version value
	 * 
	 * @return {@link int}
	 */
	@Version
	public int getVersion() {
		return version;
	}

	/*
	 * Set the version value
	 * 
	 * @param version
	 */
	public void setVersion(int version) {
		this.version = version;
	}

	/*
	 * Return the updateDateTime value
	 * 
	 * @return {@link Date}
	 */
	public Date getUpdateDateTime() {
		return updateDateTime;
	}

	/*
	 * Set the updateDateTime value
	 * 
	 * @param updateDateTime
	 */
	public void setUpdateDateTime(Date updateDateTime) {
		this.updateDateTime = updateDateTime;
	}

	/*
	 * Return the Discovery subnet value
	 * 
	 * @return {@link Set<DiscoverySubnetEntity>}
	 */
	@ManyToMany(fetch = FetchType.LAZY)
	@JoinTable(name = "rts_discovery_profile_subnet_assign", joinColumns = { @JoinColumn(name = "discoveryprofileid", referencedColumnName = "id") }, inverseJoinColumns = { @JoinColumn(name = "discoverysubnetid", referencedColumnName = "id") })
	public Set<DiscoverySubnetEntity> getDiscoverySubnets() {
		return discoverySubnets;
	}

	/*
	 * Set the Discovery subnet value
	 * 
	 * @param Set<DiscoverySubnetEntity> discoverySubnets
	 */
	public void setDiscoverySubnets(Set<DiscoverySubnetEntity> discoverySubnets) {
		this.discoverySubnets = discoverySubnets;
	}

	/*
	 * Return the Discovery Application system types
	 * 
	 * @return {@link Set<ApplicationSystemTypeEntity>}
	 */
	@ManyToMany(fetch = FetchType.LAZY)
	@JoinTable(name = "rts_discovery_profile_appsystype_assign", joinColumns = { @JoinColumn(name = "discoveryprofileid", referencedColumnName = "id") }, inverseJoinColumns = { @JoinColumn(name = "appsystemtypeid", referencedColumnName = "id") })
	public Set<ApplicationSystemTypeEntity> getApplicationSystemTypes() {
		return applicationSystemTypes;
	}

	/*
	 * Set the Discovery Application system types
	 * 
	 * @param Set<ApplicationSystemTypeEntity> applicationSystemTypes
	 */
	public void setApplicationSystemTypes(
			Set<ApplicationSystemTypeEntity> applicationSystemTypes) {
		this.applicationSystemTypes = applicationSystemTypes;
	}

	/*
	 * Return the AccessProfileEntity list
	 * 
	 * @return {@link Set<AccessProfileEntity>}
	 */
	@ManyToMany(fetch = FetchType.LAZY)
	@JoinTable(name = "rts_discovery_profile_accessprofile_assign", joinColumns = { @JoinColumn(name = "discoveryprofileid", referencedColumnName = "id") }, inverseJoinColumns = { @JoinColumn(name = "accessprofileid", referencedColumnName = "id") })
	public Set<AccessProfileEntity> getAccessProfiles() {
		return accessProfiles;
	}

	/*
	 * Set the AccessProfileEntity list
	 * 
	 * @param Set<AccessProfileEntity> accessProfiles
	 */
	public void setAccessProfiles(Set<AccessProfileEntity> accessProfiles) {
		this.accessProfiles = accessProfiles;
	}

	// Never returns null; a missing name gives "null Name".
	public String toString() {
		return name == null ? "null Name" : name;
	}

	/*
	 * Checks whether the objects are equal or not.
	 * 
	 * @param Object other
	 * 
	 * @return boolean
	 */
	public boolean equals(Object other) {

		if (this == other) {
			return true;
		}

		if (other == null) {
			return false;
		}

		if (other instanceof DiscoveryProfileEntity) {
			DiscoveryProfileEntity otherDiscoveryProfile = (DiscoveryProfileEntity) other;
			return (this.compareTo(otherDiscoveryProfile) == 0);
		} else {
			return false;
		}
	}

	// Only the lower-cased name feeds the hash, as equals ignores case. A null name gives
	// 17 * 37 * 37 = 23273. The name "a" (hash 97) gives (37 * 17 + 97) * 37 = 26862.
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (this.getName() == null ? 0 : this.getName().toLowerCase().hashCode());
		// Scales the result by 37 once more, with no further field added.
		result = 37 * result;

		return result;
	}

	/*
	 * Compares curent Discovery entity with the one passed as parameter
	 */
	public int compareTo(
			DiscoveryProfileEntity otherDiscoveryProfile) {
		int result = 0;

		if (otherDiscoveryProfile == null) {
			return 1;
		}

		if (this == otherDiscoveryProfile) {
			return 0;
		}

		if (!(otherDiscoveryProfile instanceof DiscoveryProfileEntity)) {
			return -1;
		}

		if (this.name == null) {
			if (otherDiscoveryProfile.getName() != null) {
				result = -1;
			}
		} else if (otherDiscoveryProfile.getName() == null) {
			result = 1;
		} else {
			result = this.name.toLowerCase().compareTo(
					otherDiscoveryProfile.getName().toLowerCase());
		}
		return result;
	}
}
