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
import javax.persistence.ManyToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;
import javax.persistence.Version;

/**
 * This holds the entity of Discovery Subnet.
 * 
 * This provides the representation of table called "rts_discovery_subnet"
 * 
 * 
 */
@Entity
@Table(name = "rts_discovery_subnet", uniqueConstraints = {
		@UniqueConstraint(columnNames = "name"),
		@UniqueConstraint(columnNames = { "ipaddress", "mask" }) })
public class DiscoverySubnetEntity implements Serializable {

	/* serialVersionUID - Serial Version UID */
	private static final long serialVersionUID = -3975598941226286901L;

	/* id - Identifier Representing an DiscoverySubnetEntity */
	private long id;

	/* version - Version maintained for optimistic concurrency control */
	private int version;

	/* updateDateTime - Last updated date time */
	private Date updateDateTime;

	/* ipAddress - IP address of the discovery subnet */
	@Column(length = 255)
	private String ipAddress;

	/* mask - Mask of the discovery subnet */
	@Column(length = 255)
	private String mask;

	/* name - Name of the discovery subnet */
	@Column(length = 255, unique = true)
	private String name;

	/* discoveryProfiles - Set of Discovery Profiles */
	private Set<DiscoveryProfileEntity> discoveryProfiles;

	/*
	 * Default constructor
	 */
	public DiscoverySubnetEntity() {
	}

	/*
	 * Return the Identifier value
	 * 
	 * @return {@link long}
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "rts_discovery_subnet_seq")
	@SequenceGenerator(name = "rts_discovery_subnet_seq", initialValue = 1, sequenceName = "rts_discovery_subnet_seq")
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
	 * Return the ipAddress value
	 * 
	 * @return {@link String}
	 */
	public String getIpAddress() {
		return ipAddress;
	}

	/*
	 * Set the ipAddress value
	 * 
	 * @param ipAddress
	 */
	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	/*
	 * Return the mask value
	 * 
	 * @return {@link String}
	 */
	public String getMask() {
		return mask;
	}

	/*
	 * Set the mask value
	 * 
	 * @param mask
	 */
	public void setMask(String mask) {
		this.mask = mask;
	}

	/*
	 * Return the discoveryProfiles value
	 * 
	 * @return {@link Set<DiscoveryProfileEntity>}
	 */
	@ManyToMany(mappedBy = "discoverySubnets", fetch = FetchType.LAZY)
	public Set<DiscoveryProfileEntity> getDiscoveryProfiles() {
		return discoveryProfiles;
	}

	/*
	 * Set the discoveryProfiles value
	 * 
	 * @param discoveryProfiles
	 */
	public void setDiscoveryProfiles(
			Set<DiscoveryProfileEntity> discoveryProfiles) {
		this.discoveryProfiles = discoveryProfiles;
	}

	/*
	 * Return the name value
	 * 
	 * @return {@link String}
	 */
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

	/**
	 * Returns the name of this entity
	 * 
	 * @return {@link String}
	 */
	public String toString() {
		return name == null ? "null Name" : name;
	}

	/*
	 * Checks whether the objects are equal or not.
	 * 
	 * @param Object other
	 * 
	 * @return {@link boolean}
	 */
	public boolean equals(Object other) {

		if (this == other) {
			return true;
		}

		if (other == null) {
			return false;
		}

		if (other instanceof DiscoverySubnetEntity) {
			DiscoverySubnetEntity otherDiscoverySubnet = (DiscoverySubnetEntity) other;
			return (this.compareTo(otherDiscoverySubnet) == 0);
		} else {
			return false;
		}
	}

	// Subnets are equal by name in any case or by address and mask, so no field feeds the hash:
	// every subnet gives 17 * 37 * 37 = 23273, the same as a DiscoveryProfileEntity with a null
	// name.
	public int hashCode() {
		int result = 17;

		result = 37 * result;
		result = 37 * result;

		return result;
	}

	/*
	 * Compares curent DiscoverySubnetEntity with the one passed as parameter
	 */
	public int compareTo(DiscoverySubnetEntity otherDiscoverySubnet) {
		int result = 0;

		if (otherDiscoverySubnet == null) {
			return 1;
		}

		if (this == otherDiscoverySubnet) {
			return 0;
		}

		if (!(otherDiscoverySubnet instanceof DiscoverySubnetEntity)) {
			return -1;
		}

		if (this.name == null) {
			if (otherDiscoverySubnet.getName() != null) {
				result = -1;
			}
		} else if (otherDiscoverySubnet.getName() == null) {
			result = 1;
		} else {
			// A case-insensitive name match returns 0 at once, whatever the address and mask hold.
			if (this.name.toLowerCase().equals(
					otherDiscoverySubnet.getName().toLowerCase())) {
				return 0;
			}

			if (this.ipAddress == null) {
				if (otherDiscoverySubnet.getIpAddress() != null) {
					result = -1;
				}
			} else if (otherDiscoverySubnet.getIpAddress() == null) {
				result = 1;
			} else {
				result = this.ipAddress.compareTo(otherDiscoverySubnet.getIpAddress());
			}

			// When exactly one side's mask is null, this replaces whatever result the ipAddress
			// check produced. Two masks are compared only when the addresses match.
			if (this.mask == null) {
				if (otherDiscoverySubnet.getMask() != null) {
					result = -1;
				}
			} else if (otherDiscoverySubnet.getMask() == null) {
				result = 1;
			} else if (result == 0) {
				result = this.mask.compareTo(otherDiscoverySubnet.getMask());
			}
		}
		return result;
	}
}
