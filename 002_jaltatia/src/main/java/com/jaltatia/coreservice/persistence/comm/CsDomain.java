/*
 * Maps a named domain to the CSDomain table, with a required link to a CsDomainTypeEnum row, an
 * optional description, a default-domain flag and the CsHandle rows that point at it. The domain
 * name alone is the identity: equals and hashCode both use only it, and the table's unique
 * constraint on DomainName matches. Most setters call updateBaseMap with the field name, old value
 * and new value before assigning; the handle set, scrush_id and default-flag setters assign
 * directly.
 */
package com.jaltatia.coreservice.persistence.comm;

import com.jaltatia.coreservice.persistence.BaseEntity;
import com.jaltatia.coreservice.persistence.IsAuditable;
import com.jaltatia.coreservice.persistence.IsSeedable;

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
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;
import javax.persistence.Version;

/**
 * CsDomain entity.
 */
@Entity
@Table(name = "CSDomain", uniqueConstraints = @UniqueConstraint(columnNames = "DomainName"))
@SequenceGenerator(name = "SEQUENCE", sequenceName = "CSDomainSeq")
public class CsDomain extends BaseEntity implements Serializable,
		IsSeedable, IsAuditable {
	private static final long serialVersionUID = -5374116773571662466L;
	private Long id;	
	private int version;
	private Date updateDateTime;
	private String domainName;
	private String description;
	private CsDomainTypeEnum csDomainTypeEnum;
	private Set<CsHandle> csHandles = new HashSet<CsHandle>(0);
	private Long scrush_id;
	/**
	 * Boxed, and the DefaultDomain column is non-nullable, so each constructor sets it to false
	 * rather than leaving it null.
	 */
	private Boolean defaultDomain;

	public CsDomain() {
        this.defaultDomain = new Boolean(false);
	}

	/**
	 * The two shorter constructors keep the empty default handle set; only the longest stores the
	 * caller's set.
	 */
	public CsDomain(String domainName, CsDomainTypeEnum csDomainTypeEnum) {
		this.domainName = domainName;
		this.csDomainTypeEnum = csDomainTypeEnum;
        this.defaultDomain = new Boolean(false);
	}

	public CsDomain(String domainName, String description,
			CsDomainTypeEnum csDomainTypeEnum, Set<CsHandle> csHandles) {
		this.domainName = domainName;
		this.description = description;
		this.csDomainTypeEnum = csDomainTypeEnum;
		this.csHandles = csHandles;
		this.defaultDomain = new Boolean(false);
	}

	@Override
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQUENCE")
	@Column(name = "id", nullable = false)
	public Long getId() {
		return this.id;
	}

	@Override
	public void setId(Long id) {

		this.updateBaseMap("id", this.id, id);
		this.id = id;
	}

	@Override
	@Version
	@Column(name = "Version", nullable = false)
	public int getVersion() {
		return this.version;
	}

	public void setVersion(int version) 
	{
		this.updateBaseMap("version", this.version, version);
		this.version = version;
	}

	@Column(name = "UpdateDateTime", nullable = false, length = 0)
	public Date getUpdateDateTime() {
		return this.updateDateTime;
	}

	@Override
	public void setUpdateDateTime(Date updateDateTime) {
		this.updateBaseMap("updateDateTime", this.updateDateTime,
				updateDateTime);
		this.updateDateTime = updateDateTime;
	}

	
	@Column(name = "DomainName", nullable = false, length = 256)
	public String getDomainName() {
		return this.domainName;
	}

	public void setDomainName(String domainName) {
		this.updateBaseMap("domainName", this.domainName, domainName);
		this.domainName = domainName;
	}


	@Column(name = "Description", length = 1024)
	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.updateBaseMap("description", this.description, description);
		this.description = description;
	}

	/**
	 * The type loads lazily and its join column is non-nullable, so a domain must be given a type
	 * before it is saved.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CSDomainTypeID", nullable = false)
	public CsDomainTypeEnum getCsDomainTypeEnum() {
		return this.csDomainTypeEnum;
	}

	public void setCsDomainTypeEnum(CsDomainTypeEnum csDomainTypeEnum) {
		this.updateBaseMap("csDomainTypeEnum", this.csDomainTypeEnum,
				csDomainTypeEnum);
		this.csDomainTypeEnum = csDomainTypeEnum;
	}

	/**
	 * Handles cascade every operation from the domain, but unlike CsCommProfileSet there is no
	 * orphan deletion, so removing a handle from this set does not by itself delete its row.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "csDomain") 
	public Set<CsHandle> getCsHandles() {
		return this.csHandles;
	}

	public void setCsHandles(Set<CsHandle> csHandles) {
		this.csHandles = csHandles;
	}

	public Long getScrush_id() {
		return scrush_id;
	}

	public void setScrush_id(Long scrush_id) {
		this.scrush_id = scrush_id;
	}

	@Column(name = "DefaultDomain", nullable = false)
	public Boolean getDefaultDomain() {
		return defaultDomain;
	}

	public void setDefaultDomain(Boolean isDefault) {
		this.defaultDomain = isDefault;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null) {
			return false;
		}
		if (!(other instanceof CsDomain)) {
			return false;
		}
		CsDomain castOther = (CsDomain) other;
		// True when both names are the same reference, which covers two null names, or when both
		// are non-null and equal by String.equals; description, type and id are ignored.
		return (this.getDomainName() == castOther.getDomainName())
				|| (this.getDomainName() != null
						&& castOther.getDomainName() != null && this
						.getDomainName().equals(castOther.getDomainName()));
	}

	@Override
	public int hashCode() {
		int result = 17;
		// Mirrors equals by hashing only the name: a null name gives 37 * 17 + 0 = 629, and
		// otherwise the result is 629 plus the name's String hash.
		result = 37
				* result
				+ (getDomainName() == null ? 0 : this.getDomainName()
						.hashCode());
		return result;
	}

	@Override
	public String toString() {
	     // Falls back to a fixed marker text when no name is set.
	     if (domainName == null) {
	    	 return "null domainName";
	     }
	     return domainName;
	}

}
