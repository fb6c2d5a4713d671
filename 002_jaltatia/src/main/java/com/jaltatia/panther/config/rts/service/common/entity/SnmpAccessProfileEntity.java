/*
 * Holds SNMP access settings as a JPA entity stored in rts_snmp_access_profile. Its row is joined
 * to the AccessProfileEntity row through the shared primary key column id. Version 1 community
 * strings, version 3 protocol and privacy settings, retry count, timeout and privileges all sit in
 * one row, and nothing in this class ties the filled fields to the value of snmpVersion.
 */
package com.jaltatia.panther.config.rts.service.common.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

/**
 * This access profile models the SNMP access needed to perform an agent to manager operation.
 * It defines different versions as well as the SNMP version specific parameters. 
 *
 */




@Entity
@Table(name = "rts_snmp_access_profile")
@PrimaryKeyJoinColumn( name="id" )
public class SnmpAccessProfileEntity extends AccessProfileEntity implements Serializable {

	private static final long serialVersionUID = -3694350601319025235L;
	
	private int snmpVersion;
	private String v1ReadCommunity;
	private String v1WriteCommunity;
	
	private String v3AuthenticationProtocol;
	private String v3PrivacyPassword;
	private String v3PrivacyProtocol;

	
	/**
	 * Retries and timeout are primitives, so a profile that never sets them persists 0 rather than
	 * null; no unit for the timeout is fixed here.
	 */
	private int snmpRetries;
	private long snmpTimeout;
	private String privileges;
	
	/**
	 * The column is non-null, but as a primitive int the value defaults to 0 when never set, so
	 * the constraint alone does not reveal a missing version.
	 */
	@Column( nullable=false)
	public int getSnmpVersion() {
		return snmpVersion;
	}
	public void setSnmpVersion(int snmpVersion) {
		this.snmpVersion = snmpVersion;
	}
	public String getV1ReadCommunity() {
		return v1ReadCommunity;
	}
	public void setV1ReadCommunity(String v1ReadCommunity) {
		this.v1ReadCommunity = v1ReadCommunity;
	}
	public String getV1WriteCommunity() {
		return v1WriteCommunity;
	}
	public void setV1WriteCommunity(String v1WriteCommunity) {
		this.v1WriteCommunity = v1WriteCommunity;
	}
	public String getV3AuthenticationProtocol() {
		return v3AuthenticationProtocol;
	}
	public void setV3AuthenticationProtocol(String v3AuthenticationProtocol) {
		this.v3AuthenticationProtocol = v3AuthenticationProtocol;
	}
	public String getV3PrivacyPassword() {
		return v3PrivacyPassword;
	}
	public void setV3PrivacyPassword(String v3PrivacyPassword) {
		this.v3PrivacyPassword = v3PrivacyPassword;
	}
	public String getV3PrivacyProtocol() {
		return v3PrivacyProtocol;
	}
	public void setV3PrivacyProtocol(String v3PrivacyProtocol) {
		this.v3PrivacyProtocol = v3PrivacyProtocol;
	}
	public int getSnmpRetries() {
		return snmpRetries;
	}
	public void setSnmpRetries(int snmpRetries) {
		this.snmpRetries = snmpRetries;
	}
	public long getSnmpTimeout() {
		return snmpTimeout;
	}
	public void setSnmpTimeout(long snmpTimeout) {
		this.snmpTimeout = snmpTimeout;
	}
	public String getPrivileges() {
		return privileges;
	}
	public void setPrivileges(String privileges) {
		this.privileges = privileges;
	}
	



}
