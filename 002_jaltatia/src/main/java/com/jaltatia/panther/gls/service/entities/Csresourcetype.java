/*
 * Maps a CSResourcetype row, the parent of resources, groups, lookup queries and lookup metadata
 * that all point back to it. Each of the four collections is an inverse side, cascaded and lazily
 * loaded, so removing a type removes its whole tree. EntityEventListener gets lifecycle callbacks,
 * a long @Version column guards concurrent updates, and the id comes from CsresourcetypeSeq.
 * Callers either use the no-argument constructor with setters or the six-argument constructor for
 * the core columns.
 */
package com.jaltatia.panther.gls.service.entities;

import com.jaltatia.coreservice.persistence.IsSeedable;
import com.jaltatia.panther.gls.service.log.EntityEventListener;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;
import javax.persistence.Version;

/**
 * The unique constraint on name applies when the provider generates the schema; saving a second
 * type with the same name fails at the database.
 */
@Entity
@EntityListeners(EntityEventListener.class)
@Table(name = "Csresourcetype", uniqueConstraints = @UniqueConstraint(columnNames = "name"))
@SequenceGenerator(name = "SEQUENCE", sequenceName = "CsresourcetypeSeq")
public class Csresourcetype implements Serializable, IsSeedable {

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQUENCE")
	@Column(name = "id", nullable = false)
	private Long id;

	/**
	 * Declared not null and primitive, so it starts at 0 unless set; the six-argument constructor
	 * takes it as userDefinedGroups.
	 */
	@Column(name = "allowuserdefinedgroups", nullable = false)
	private short allowuserdefinedgroups;

	private String displayiconurl;

	@Column(name = "name", nullable = false)
	private String name;

	/**
	 * A primitive long mapped to a default column; it is stored as 0 unless a caller sets it.
	 */
	private long metadata;

	@Version
	@Column(name = "version", nullable = false)
	private long version;

	@Column(name = "updatedatetime", nullable = false)
	private Date updatedatetime;

	private String resourcebundlename;

	private String resourceadapter;

	private String displaykey;

	/**
	 * Both flags are given 0 explicitly, and the six-argument constructor leaves them there, so a
	 * newly built type is not deleted and not a system type.
	 */
	@Column(name = "isdeleted", nullable = false)
	private short isdeleted = 0;

	@Column(name = "issystemresourcetype", nullable = false)
	private short issystemresourcetype = 0;

	/**
	 * The four collections are mapped by the resourcetypeid or csresourcetypeid field on the child
	 * side, which owns the foreign key; adding a child here without setting that field on the
	 * child stores no link.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "resourcetypeid")
	private Set<Cslookupquery> csLookupQuerySet = new HashSet<Cslookupquery>(0);

	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "csresourcetypeid")
	private Set<Csresourcelookupmetadata> csResourceLookupMetadataSet = new HashSet<Csresourcelookupmetadata>(0);

	/**
	 * Cascade ALL means a remove of the type also removes every resource, and through Csresource's
	 * own cascade, every group assignment of those resources.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "resourcetypeid")
	private Set<Csresource> csResourceSet = new HashSet<Csresource>(0);
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "resourcetypeid")
	private Set<Csgroup> csGroupSet = new HashSet<Csgroup>(0);

	private static final long serialVersionUID = 1L;

	/**
	 * JPA needs this no-argument constructor to build instances when loading rows.
	 */
	public Csresourcetype() {
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public short getAllowuserdefinedgroups() {
		return this.allowuserdefinedgroups;
	}

	public void setAllowuserdefinedgroups(short allowuserdefinedgroups) {
		this.allowuserdefinedgroups = allowuserdefinedgroups;
	}

	public String getDisplayiconurl() {
		return this.displayiconurl;
	}

	public void setDisplayiconurl(String displayiconurl) {
		this.displayiconurl = displayiconurl;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getMetadata() {
		return this.metadata;
	}

	public void setMetadata(long metadata) {
		this.metadata = metadata;
	}

	public long getVersion() {
		return this.version;
	}

	public void setVersion(long version) {
		this.version = version;
	}

	public Date getUpdatedatetime() {
		return this.updatedatetime;
	}

	public void setUpdatedatetime(Date updatedatetime) {
		this.updatedatetime = updatedatetime;
	}

	public String getResourcebundlename() {
		return this.resourcebundlename;
	}

	public void setResourcebundlename(String resourcebundlename) {
		this.resourcebundlename = resourcebundlename;
	}

	public String getResourceadapter() {
		return this.resourceadapter;
	}

	public void setResourceadapter(String resourceadapter) {
		this.resourceadapter = resourceadapter;
	}

	public String getDisplaykey() {
		return this.displaykey;
	}

	public void setDisplaykey(String displaykey) {
		this.displaykey = displaykey;
	}

	public short getIsdeleted() {
		return this.isdeleted;
	}

	public void setIsdeleted(short isdeleted) {
		this.isdeleted = isdeleted;
	}

	public short getIssystemresourcetype() {
		return this.issystemresourcetype;
	}

	public void setIssystemresourcetype(short issystemresourcetype) {
		this.issystemresourcetype = issystemresourcetype;
	}

	public Set<Csresource> getCsResourceSet() {
		return this.csResourceSet;
	}

	public void setCsResourceSet(Set<Csresource> csResourceSet) {
		this.csResourceSet = csResourceSet;
	}

	public Set<Csgroup> getCsGroupSet() {
		return this.csGroupSet;
	}

	public void setCsGroupSet(Set<Csgroup> csGroupSet) {
		this.csGroupSet = csGroupSet;
	}

	public Set<Csresourcelookupmetadata> getCsResourceLookupMetadataSet() {
		return this.csResourceLookupMetadataSet;
	}

	public void setCsResourceLookupMetadataSet(Set<Csresourcelookupmetadata> csResourceLookupMetadataSet) {
		this.csResourceLookupMetadataSet = csResourceLookupMetadataSet;
	}

	/**
	 * The getter and setter names differ in case from the field, which is harmless because the
	 * provider accesses the field directly.
	 */
	public Set<Cslookupquery> getCsLookupquerySet() {
		return this.csLookupQuerySet;
	}

	public void setCsLookupquerySet(Set<Cslookupquery> csLookupquerySet) {
		this.csLookupQuerySet = csLookupquerySet;
	}

	/**
	 * Fills the main non-key columns; id stays null until persist assigns it. The version passed
	 * in becomes the starting value for optimistic locking, so a caller that passes 7 gets its
	 * first update checked against 7.
	 */
	public Csresourcetype(String name, long metadata, long version, Date updatedatetime, String resourcebundlename, short userDefinedGroups) {
		this.name = name;
		this.metadata = metadata;
		this.version = version;
		this.updatedatetime = updatedatetime;
		this.resourcebundlename = resourcebundlename;
		this.allowuserdefinedgroups = userDefinedGroups;

	}
}
