/*
 * Abstract root for per-user extension records, stored in CSUserExt with JOINED inheritance, so
 * each subclass adds its own table joined on the shared ID drawn from CSUserExtSeq. An extension
 * points to its CsUser through CSUserID and owns a set of AcdAgent rows. Its toString yields the
 * userExtType label, and the selected flag exists only in memory.
 */
package com.jaltatia.coreservice.persistence.user;

import com.jaltatia.coreservice.persistence.ExtensionBaseEntity;
import com.jaltatia.coreservice.persistence.IsAuditable;
import com.jaltatia.coreservice.persistence.agent.AcdAgent;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.persistence.Version;

@Entity
@Table(name = "CSUserExt")
@Inheritance(strategy = InheritanceType.JOINED)
@SequenceGenerator(name = "SEQUENCE", sequenceName = "CSUserExtSeq")
public abstract class CsUserExt extends ExtensionBaseEntity implements Serializable, IsAuditable {
	private static final long serialVersionUID = -3099113270070251724L;
	private Long id;
	private int version;
	private CsUser csUser;
	private Date updateDateTime;
	private String userExtType;
	private Set<AcdAgent> acdAgents = new HashSet<AcdAgent>(0);
	private boolean selected;
	
	public CsUserExt() {
		super();
	}

	public CsUserExt(Date updateDateTime) {
		super();
		this.updateDateTime = updateDateTime;
	}

	/**
	 * Fields are assigned directly, bypassing updateBaseMap. A null acdAgents argument leaves the
	 * set null instead of empty.
	 */
	public CsUserExt(CsUser csUser, Date updateDateTime, String userExtType,
			Set<AcdAgent> acdAgents) {
		super();
		this.csUser = csUser;
		this.updateDateTime = updateDateTime;
		this.userExtType = userExtType;
		this.acdAgents = acdAgents;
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

	/**
	 * Not defaulted, so an extension built with the no-argument constructor must have this set
	 * before saving, because the column is non-null.
	 */
	@Column(name = "UpdateDateTime", nullable = false, length = 0)
	public Date getUpdateDateTime() {
		return this.updateDateTime;
	}

	@Override
	public void setUpdateDateTime(Date updateDateTime) {
		updateBaseMap("updateDateTime", this.updateDateTime, updateDateTime);
		this.updateDateTime = updateDateTime;
	}

	@Column(name = "UserExtType", length = 256)
	public String getUserExtType() {
		return this.userExtType;
	}

	public void setUserExtType(String userExtType) {
		updateBaseMap("userExtType", this.userExtType, userExtType);
		this.userExtType = userExtType;
	}

	/**
	 * AcdAgent owns the link through its csUserExt property, so each agent added here must point
	 * back to this extension. CascadeType.ALL carries persist, merge, remove, refresh and detach
	 * from this entity to its agents.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "csUserExt", cascade = CascadeType.ALL)
	public Set<AcdAgent> getAcdAgents() {
		return this.acdAgents;
	}

	public void setAcdAgents(Set<AcdAgent> acdAgents) {
		this.acdAgents = acdAgents;
	}

	@Override
	@Transient
	public boolean isSelected() {
		return this.selected;
	}

	@Override
	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	/**
	 * Falls back to a fixed placeholder text so that a missing type never makes toString return
	 * null.
	 */
	@Override
	public String toString() {
		if (null == this.userExtType) {
			return "null userExtType";
		}
		return this.userExtType;
	}
}
