/*
 * Entity stored in CSLocalizedName, with ids drawn from CSLocalizedNameSeq, an optimistic-lock
 * Version column and a required, lazily loaded link to its CsUser through CSUserID. Like other
 * BaseEntity subclasses, each setter reports the field key with its old and new values to
 * updateBaseMap before assigning. The getters carry the mapping annotations, so the provider reads
 * and writes state through these accessors.
 */
package com.jaltatia.coreservice.persistence.misc;

import com.jaltatia.coreservice.persistence.BaseEntity;
import com.jaltatia.coreservice.persistence.user.CsUser;

import java.io.Serializable;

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
import javax.persistence.Version;

/**
 * A localized name of a user. Owning side of CsUser.csLocalizedNames, which cascades to it and
 * deletes orphans.
 */
@Entity
@Table(name = "CSLocalizedName")
@SequenceGenerator(name = "SEQUENCE", sequenceName = "CSLocalizedNameSeq")
public class CsLocalizedName extends BaseEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private int version;
	/**
	 * Holds the owning user; the CSUserID join column is non-null, so a user must be set before
	 * the row is flushed.
	 */
	private CsUser csUser;

	public CsLocalizedName() {
		super();
	}

	@Override
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQUENCE")
	@Column(name = "ID", nullable = false)
	public Long getId() {
		return id;
	}

	@Override
	public void setId(Long id) {
		// Called before the assignment so updateBaseMap sees the id this entity had before.
		updateBaseMap("id", this.id, id);
		this.id = id;
	}

	@Override
	@Version
	@Column(name = "Version", nullable = false)
	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		updateBaseMap("version", this.version, version);
		this.version = version;
	}

	/**
	 * With LAZY fetch, loading a localized name need not load its user at the same time.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CSUserID", nullable = false)
	public CsUser getCsUser() {
		return csUser;
	}

	public void setCsUser(CsUser csUser) {
		// Records the previous user before replacing it, matching the order used by the other
		// setters.
		updateBaseMap("csUser", this.csUser, csUser);
		this.csUser = csUser;
	}
}
