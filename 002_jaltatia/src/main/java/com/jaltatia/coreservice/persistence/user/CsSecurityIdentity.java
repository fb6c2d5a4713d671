/*
 * Maps one security identity to a CsUser in the CSSecurityIdentity table: an identity string of a
 * given type, with an optional realm. The unique constraint on Identity and CSUserID lets the same
 * identity string appear for different users but only once per user, and equals and hashCode use
 * that same pair. The constructors assign fields directly, so unlike the setters they do not pass
 * values to updateBaseMap.
 */
package com.jaltatia.coreservice.persistence.user;

import com.jaltatia.coreservice.persistence.BaseEntity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;
import javax.persistence.Version;

@Entity
@Table(name = "CSSecurityIdentity", uniqueConstraints = { @UniqueConstraint(columnNames = {
		"Identity", "CSUserID" }) })
@SequenceGenerator(name = "SEQUENCE", sequenceName = "CSSecurityIdentitySeq")
public class CsSecurityIdentity extends BaseEntity implements Serializable {
	private static final long serialVersionUID = 8193536805334656087L;
	private Long id;
	private int version;
	private CsUser csUser;
	private String identity;
	private String type;
	private Date updateDateTime;
	private String realm;

	public CsSecurityIdentity() {
		super();
	}

	// Leaves csUser null. The CSUserID join column does not declare nullable=false, so the mapping
	// allows saving without a user, and setCsUser can fill it later.
	public CsSecurityIdentity(String identity, String type, Date updateDateTime) {
		super();
		this.identity = identity;
		this.type = type;
		this.updateDateTime = updateDateTime;
	}

	public CsSecurityIdentity(CsUser csUser, String identity, String type,
			Date updateDateTime, String realm) {
		super();
		this.csUser = csUser;
		this.identity = identity;
		this.type = type;
		this.updateDateTime = updateDateTime;
		this.realm = realm;
	}

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQUENCE")
	@Column(name = "ID", nullable = false)
	@Override
	public Long getId() {
		return this.id;
	}

	@Override
	public void setId(Long id) {
		updateBaseMap("id", this.id, id);
		this.id = id;
	}

	@Version
	@Column(name = "Version", nullable = false)
	@Override
	public int getVersion() {
		return this.version;
	}

	public void setVersion(int version) {
		updateBaseMap("version", this.version, version);
		this.version = version;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CSUserID")
	public CsUser getCsUser() {
		return this.csUser;
	}

	public void setCsUser(CsUser csUser) {
		updateBaseMap("csUser", this.csUser, csUser);
		this.csUser = csUser;
	}

	@Column(name = "Identity", nullable = false, length = 512)
	public String getIdentity() {
		return this.identity;
	}

	public void setIdentity(String identity) {
		updateBaseMap("identity", this.identity, identity);
		this.identity = identity;
	}

	@Column(name = "Type", nullable = false, length = 256)
	@Override
	public String getType() {
		return this.type;
	}

	public void setType(String type) {
		updateBaseMap("type", this.type, type);
		this.type = type;
	}

	// Nothing sets a default here, so with the no-argument constructor this stays null. It must be
	// set before saving because the column is non-null.
	@Column(name = "UpdateDateTime", nullable = false, length = 0)
	public Date getUpdateDateTime() {
		return this.updateDateTime;
	}

	@Override
	public void setUpdateDateTime(Date updateDateTime) {
		updateBaseMap("updateDateTime", this.updateDateTime, updateDateTime);
		this.updateDateTime = updateDateTime;
	}

	@Column(name = "Realm", length = 64)
	public String getRealm() {
		return this.realm;
	}

	public void setRealm(String realm) {
		updateBaseMap("realm", this.realm, realm);
		this.realm = realm;
	}

	// Id and version are ignored, so two unsaved instances with the same identity and user are
	// equal. The user comparison delegates to CsUser.equals, and the instanceof check also accepts
	// subclasses.
	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof CsSecurityIdentity))
			return false;
		CsSecurityIdentity castOther = (CsSecurityIdentity) other;

		return ((this.getIdentity() == castOther.getIdentity()) || (this
				.getIdentity() != null
				&& castOther.getIdentity() != null && this
				.getIdentity().equals(castOther.getIdentity())))
				&& ((this.getCsUser() == castOther.getCsUser()) || (this
						.getCsUser() != null
						&& castOther.getCsUser() != null && this.getCsUser()
						.equals(castOther.getCsUser())));
	}

	// Combines the same two fields as equals, starting from 17 with multiplier 37. With both
	// fields null the result is 37 * 17 = 629 and then 37 * 629 = 23273. The value changes when
	// identity or user changes, so an instance must not be modified while it is held in a
	// hash-based set.
	@Override
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getCsUser() == null ? 0 : this.getCsUser().hashCode());
		result = 37
				* result
				+ (getIdentity() == null ? 0 : this.getIdentity().hashCode());
		return result;
	}
}
