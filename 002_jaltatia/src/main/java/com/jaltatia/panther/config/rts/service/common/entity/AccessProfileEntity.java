/*
 * Maps an access profile as a JPA entity in table rts_access_profile, joined to its
 * ServiceProfileEntity row by the shared id column. It holds login credentials, host, port,
 * protocol, ordering and access level. Discovery profiles link to it through a many-to-many that
 * DiscoveryProfileEntity owns.
 */
package com.jaltatia.panther.config.rts.service.common.entity;

import java.io.Serializable;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.ManyToMany;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

import org.hibernate.validator.Range;

@Entity
@Table(name = "rts_access_profile")
@PrimaryKeyJoinColumn(name = "id")
public class AccessProfileEntity extends ServiceProfileEntity implements Serializable {

	private static final long serialVersionUID = 5026874591550629177L;

	public enum AccessLevelType{
		GLOBAL,
		LOCAL
	}
	
	private String loginID;
	
    private String passwordOrKey;
	
    private String host;

    private int port;
    
    private int aporder;
    
    private String protocol;
    
    private String type;

	private boolean isdefault;
	
    private Set<DiscoveryProfileEntity> discoveryProfiles;
    
    /**
     * The column default of 1 matches LOCAL under that ordinal mapping.
     */
    @Column(columnDefinition="int default 1")
    private AccessLevelType accessLevelType;


    @Column(length = 256)
	public String getHost() {
		return host;
	}


	public void setHost(String host) {
		this.host = host;
	}


	/**
	 * port is a primitive, so an unset port is 0, which falls outside the 1 to 65535 range the
	 * validator checks.
	 */
	@Range(min = 1, max = 65535)
	@Column(nullable=true)
	public int getPort() {
		return port;
	}


	public void setPort(int port) {
		this.port = port;
	}

	@Column(length = 10, nullable=true)
	public String getProtocol() {
		return protocol;
	}


	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}

	
	/**
	 * Only a lower bound of 0 is set, so the unset value 0 passes.
	 */
	@Column(name = "ap_order")
	@Range(min = 0)
	public int getAporder() {
		return aporder;
	}


	public void setAporder(int aporder) {
		this.aporder = aporder;
	}


	@Column(length = 32, nullable=true)
	public String getType() {
		return type;
	}


	public void setType(String type) {
		this.type = type;
	}

	@Column(name="loginid", length=256)
	public String getLoginID() {
		return loginID;
	}


	public void setLoginID(String loginID) {
		this.loginID = loginID;
	}


	@Column(length = 256, name="password")
	public String getPasswordOrKey() {
		return passwordOrKey;
	}


	public void setPasswordOrKey(String passwordOrKey) {
		this.passwordOrKey = passwordOrKey;
	}
	
	public boolean isIsdefault() {
		return isdefault;
	}


	public void setIsdefault(boolean isdefault) {
		this.isdefault = isdefault;
	}

	public AccessLevelType getAccessLevelType() {
		return accessLevelType;
	}


	public void setAccessLevelType(AccessLevelType accessLevelType) {
		this.accessLevelType = accessLevelType;
	}
	
	/**
	 * This is the inverse side of the link: the join is written from
	 * DiscoveryProfileEntity.accessProfiles, so changes made only to this set are not saved. The
	 * set loads lazily, so read it while the persistence context is open.
	 */
	@ManyToMany(mappedBy = "accessProfiles",fetch=FetchType.LAZY)	
	public Set<DiscoveryProfileEntity> getDiscoveryProfiles() {
		return discoveryProfiles;
	}


	public void setDiscoveryProfiles(Set<DiscoveryProfileEntity> discoveryProfiles) {
		this.discoveryProfiles = discoveryProfiles;
	}

}
