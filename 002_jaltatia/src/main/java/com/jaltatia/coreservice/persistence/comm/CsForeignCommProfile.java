/*
 * Maps the FOREIGN kind of communication profile, a CsCommProfile subclass stored in the
 * CSForeignCommProfile table, adding an encryption key id, a service password and service data.
 * Every constructor leaves the type tag set to FOREIGN, and each added setter records the old and
 * new value through updateBaseMap before assigning.
 */
package com.jaltatia.coreservice.persistence.comm;

import com.jaltatia.panther.config.rts.service.common.entity.ApplicationSystemEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "CSForeignCommProfile")
public class CsForeignCommProfile extends CsCommProfile implements Serializable {
	
	private static final long serialVersionUID = 8832552140766563346L;

	public static final String COMM_PROFILE_TYPE = "FOREIGN";
	
	private Long csEncryptionKeyId;
	private String servicePassword;
	private String serviceData;

	public CsForeignCommProfile() {
		super();
		// The no-argument constructor, which JPA also uses when loading rows, sets the inherited
		// type field directly, so these instances still carry the FOREIGN tag that
		// getCommProfileMap keys on.
		this.commProfileType = COMM_PROFILE_TYPE;
	}

	public CsForeignCommProfile(CsCommProfileSet csCommProfileSet) {
		super(COMM_PROFILE_TYPE, csCommProfileSet);
	}
	
	public CsForeignCommProfile(CsCommProfileSet csCommProfileSet, ApplicationSystemEntity applicationSystemEntity, Long csEncryptionKeyId, String contactPassword, String serviceData) {
		super(COMM_PROFILE_TYPE, csCommProfileSet, applicationSystemEntity);
		this.csEncryptionKeyId = csEncryptionKeyId;
		// The contactPassword argument is what ends up in servicePassword.
		this.servicePassword = contactPassword;
		this.serviceData = serviceData;
	}
	
	@Column(name = "CsEncryptionKeyID")
	public Long getCsEncryptionKeyId() {
		return csEncryptionKeyId;
	}

	public void setCsEncryptionKeyId(Long csEncryptionKeyId) {
		updateBaseMap("csEncryptionKeyId", this.csEncryptionKeyId, csEncryptionKeyId);
		this.csEncryptionKeyId = csEncryptionKeyId;
	}

	@Column(name = "ServicePassword", length=256)
	public String getServicePassword() {
		return servicePassword;
	}

	public void setServicePassword(String servicePassword) {
		updateBaseMap("servicePassword", this.servicePassword, servicePassword);
		this.servicePassword = servicePassword;
	}

	@Column(name = "ServiceData", length=256)
	public String getServiceData() {
		return serviceData;
	}

	public void setServiceData(String serviceData) {
		updateBaseMap("serviceData", this.serviceData, serviceData);
		this.serviceData = serviceData;
	}

	
}
