package com.jaltatia.panther.config.rts.service.common.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Version;

@Entity
@Table(name = "rts_snmpattributes")
public class SNMPAttributesEntity implements Serializable {

	/**
	 * JPA needs this no-argument constructor to create instances when it loads rows.
	 */
	public SNMPAttributesEntity() {
		/* no need to implement */
	}

	/**
	 * serial version id
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * primary key for snmp agents profile
	 */
	@Id
	@GeneratedValue(generator = "rts_snmp_seq", strategy = GenerationType.SEQUENCE)
	@SequenceGenerator(name = "rts_snmp_seq", sequenceName = "rts_snmp_seq")
	private Long id;

	/**
	 * column to use hibernate optimistic locking
	 */
	@Version
	private int version;

	/**
	 * snmp version
	 */
	@Column(nullable = false)
	private int snmpVersion;

	/**
	 * V1/v2c community string
	 */
	private String v1ReadCommunity;

	/**
	 * V1/v2c community string
	 */
	private String v1WriteCommunity;

	/**
	 * Snmpv3 user name
	 */
	private String v3UserName;

	/**
	 * Snmpv3 password
	 */
	private String v3AuthenticationPassword;

	/**
	 * Snmpv3 auth protocol
	 */
	private String v3AuthenticationProtocol;

	/**
	 * v3 privacy password
	 */
	private String v3PrivacyPassword;

	/**
	 * v3 privacy protocol
	 */
	private String v3PrivacyProtocol;

	/**
	 * snmp retries
	 */
	private int snmpRetries;
	
	/**
	 * snmp timeout
	 */
	private long snmpTimeout;
	
	/**
	 * is deleted
	 */
	private boolean isDeleted;
	
	/**
	 * Update date time
	 */
	private Date updateDateTime; 
	
	/**
	 * Create date time
	 */
	private Date createDateTime;
	
	/**
	 * Application system entity
	 */
	@OneToOne
	@JoinColumn(name="applicationsystemid", nullable = false)	
	private ApplicationSystemEntity applicationSystemEntity;
	
	/**
	 * The deviceTypeId join column is not nullable, so a device type must be set before
	 * persisting. Like applicationSystemEntity, this one-to-one loads eagerly by JPA default.
	 */
	@OneToOne
	@JoinColumn(name="deviceTypeId", nullable = false)
	private DeviceTypeEntity deviceTypeEntity;

	/**
	 * @return returns the id
	 */
	public Long getId() {
		return id;
	}

	/**
	 * setter method for id
	 * @param id
	 */
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * returns the version
	 * @return version
	 */
	public int getVersion() {
		// Hibernate increments this value on every update. It rejects an update whose value no
		// longer matches the row.
		return version;
	}

	/**
	 * setter method for version
	 * @param version
	 */
	public void setVersion(int version) {
		// Setting this by hand to an older value makes the next update fail with an optimistic
		// lock error. Normally it is left as loaded.
		this.version = version;
	}

	/**
	 * returns the snmpVersion
	 * @return snmpVersion
	 */
	public int getSnmpVersion() {
		return snmpVersion;
	}

	/**
	 * setter method for snmp version
	 * @param snmpVersion
	 */
	public void setSnmpVersion(int snmpVersion) {
		// The column is not nullable. An entity that never set this value stores 0.
		this.snmpVersion = snmpVersion;
	}

	/**
	 * returns V1ReadCommunity
	 * @return v1ReadCommunity
	 */
	public String getV1ReadCommunity() {
		return v1ReadCommunity;
	}

	/**
	 * setter method for v1ReadCommunity
	 * @param readCommunity
	 */
	public void setV1ReadCommunity(String readCommunity) {
		v1ReadCommunity = readCommunity;
	}

	/**
	 * returns v1WriteCommunity
	 * @return v1WriteCommunity
	 */
	public String getV1WriteCommunity() {
		return v1WriteCommunity;
	}

	/**
	 * setter method for v1WriteCommunity
	 * @param writeCommunity
	 */
	public void setV1WriteCommunity(String writeCommunity) {
		v1WriteCommunity = writeCommunity;
	}

	/**
	 * @return the v3UserName
	 */
	public String getV3UserName() {
		return v3UserName;
	}

	/**
	 * @param userName
	 *            the v3UserName to set
	 */
	public void setV3UserName(String userName) {
		v3UserName = userName;
	}

	/**
	 * @return the V3AuthenticationPassword
	 */
	public String getV3AuthenticationPassword() {
		return v3AuthenticationPassword;
	}

	/**
	 * @param authenticationPassword
	 *            the V3AuthenticationPassword to set
	 */
	public void setV3AuthenticationPassword(String authenticationPassword) {
		v3AuthenticationPassword = authenticationPassword;
	}

	/**
	 * @return the V3AuthenticationProtocol
	 */
	public String getV3AuthenticationProtocol() {
		return v3AuthenticationProtocol;
	}

	/**
	 * @param authenticationProtocol
	 *            the V3AuthenticationProtocol to set
	 */
	public void setV3AuthenticationProtocol(String authenticationProtocol) {
		v3AuthenticationProtocol = authenticationProtocol;
	}
	
	/**
	 * @return the V3PrivacyPassword
	 */
	public String getV3PrivacyPassword() {
		return v3PrivacyPassword;
	}

	/**
	 * @param privacyPassword
	 *            the V3PrivacyPassword to set
	 */
	public void setV3PrivacyPassword(String privacyPassword) {
		v3PrivacyPassword = privacyPassword;
	}

	/**
	 * @return the V3PrivacyProtocol
	 */
	public String getV3PrivacyProtocol() {
		return v3PrivacyProtocol;
	}

	/**
	 * @param privacyProtocol
	 *            the V3PrivacyProtocol to set
	 */
	public void setV3PrivacyProtocol(String privacyProtocol) {
		v3PrivacyProtocol = privacyProtocol;
	}

	/**
	 * returns snmpRetries
	 * @return the snmpRetries
	 */
	public int getSnmpRetries() {
		return snmpRetries;
	}

	/**
	 * setter method for snmpRetries
	 * @param snmpRetries
	 *            the snmpRetries to set
	 */
	public void setSnmpRetries(int snmpRetries) {
		// The field is primitive, so an unset value is stored as 0, not null.
		this.snmpRetries = snmpRetries;
	}

	/**
	 * returns snmpTimeout
	 * @return the snmpTimeout
	 */
	public long getSnmpTimeout() {
		return snmpTimeout;
	}

	/**
	 * setter method for snmpTimeout
	 * @param snmpTimeout
	 *            the snmpTimeout to set
	 */
	public void setSnmpTimeout(long snmpTimeout) {
		// Also primitive, so the default is 0. This class does not fix the unit.
		this.snmpTimeout = snmpTimeout;
	}

	/**
	 * @return the isDeleted
	 */
	public boolean isDeleted() {
		return isDeleted;
	}

	/**
	 * setter method for isDeleted
	 * @param isDeleted
	 *            the isDeleted to set
	 */
	public void setDeleted(boolean isDeleted) {
		// The column is named isDeleted, taken from the field, even though the setter is
		// setDeleted.
		this.isDeleted = isDeleted;
	}

	/**
	 * returns updateDateTime
	 * @return the updateDateTime
	 */
	public Date getUpdateDateTime() {
		return updateDateTime;
	}

	/**
	 * setter method for updateDateTime
	 * @param updateDateTime
	 *            the updateDateTime to set
	 */
	public void setUpdateDateTime(Date updateDateTime) {
		// This class never fills in either timestamp; callers set both.
		this.updateDateTime = updateDateTime;
	}

	/**
	 * returns createDateTime
	 * @return the createDateTime
	 */
	public Date getCreateDateTime() {
		return createDateTime;
	}

	/**
	 * setter method for createDateTime
	 * @param createDateTime
	 *            the createDateTime to set
	 */
	public void setCreateDateTime(Date createDateTime) {
		this.createDateTime = createDateTime;
	}
	
	/**
	 * Setter for application system entity
	 * @param applicationSystemEntity the applicationSystemEntity to set
	 */
	public void setApplicationSystem(ApplicationSystemEntity applicationSystemEntity) {
		// The applicationsystemid join column is not nullable, so this must be set before
		// persisting.
		this.applicationSystemEntity = applicationSystemEntity;
	}

	/**
	 * Getter for application system entity
	 * @return the applicationSystemEntity
	 */
	public ApplicationSystemEntity getApplicationSystem() {
		return applicationSystemEntity;
	}
	
	/**
	 * Getter for device type
	 * @return the deviceTypeEntity
	 */
	public DeviceTypeEntity getDeviceTypeEntity() {
		return deviceTypeEntity;
	}
	
	/**
	 * Setter for DeviceTypeEntity
	 * @param deviceTypeEntity the deviceTypeEntity to set
	 */
	public void setDeviceTypeEntity(DeviceTypeEntity deviceTypeEntity) {
		this.deviceTypeEntity = deviceTypeEntity;
	}
	
}
