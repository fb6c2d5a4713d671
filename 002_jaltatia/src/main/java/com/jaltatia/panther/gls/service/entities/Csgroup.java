/*
 * Maps a CSGroup row, which ties together a tenant, an optional resource type, an optional parent
 * group, its child groups and the resources assigned to it. It extends BaseEntity and supplies the
 * id and version that class exposes. EntityEventListener receives this entity's lifecycle
 * callbacks. Annotations sit on fields, so the provider uses the fields and not the accessors.
 * Groups form a tree through parentgroupid and csGroupSet; assignments to resources go through
 * Csresourcegroupassign rows.
 */
package com.jaltatia.panther.gls.service.entities;

import com.jaltatia.coreservice.persistence.BaseEntity;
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
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Version;

/**
 * CSGroup entity. This class inherits from the super class BaseEntity, which is used for persistence and exposes the version.
 * @see com.jaltatia.coreservice.persistence.BaseEntity
 */
@Entity
@EntityListeners(EntityEventListener.class)
@Table(name = "CSGroup")
@SequenceGenerator(name = "SEQUENCE", sequenceName = "CSGroupSeq")
public class Csgroup extends BaseEntity implements Serializable {

	/**
	 * Null until persist, when CSGroupSeq supplies it; this is the value returned through the
	 * BaseEntity getId override.
	 */
	@Id
	@Column(name = "id", nullable = false)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQUENCE")
	private Long id;
	@Column(name = "isdeleted", nullable = false)
	private short isdeleted;
	@Column(name = "commonname", length = 1024)
	private String commonname;
	private String querydialect;
	@Column(name = "isdynamic", nullable = false)
	private short isdynamic;
	@Column(name = "fullyqualifiedname", nullable = false, length = 1024)
	private String fullyqualifiedname;
	@Column(name = "name", nullable = false)
	private String name;
	private String query;
	@Column(name = "isuserdefined", nullable = false)
	private short isuserdefined;
	@Column(name = "businesscategory", length = 1024)
	private String businesscategory;
	@Column(name = "updatedatetime", nullable = false)
	private Date updatedatetime;
	/**
	 * Optimistic lock counter: the provider bumps it on each update and fails the flush if the
	 * row's version changed since this copy was read. Unlike the other versioned entities here, it
	 * is an int.
	 */
	@Version
	@Column(name = "version", nullable = false)
	private int version;
	/**
	 * Null for a top-level group. It is lazy, so the parent row is fetched only when first read.
	 */
	@JoinColumn(name = "parentgroupid")
	@ManyToOne(fetch = FetchType.LAZY)
	private Csgroup parentgroupid;
	@JoinColumn(name = "cstenantid", nullable = false)
	@ManyToOne
	private Cstenant cstenantid;
	@JoinColumn(name = "resourcetypeid")
	@ManyToOne
	private Csresourcetype resourcetypeid;
	/**
	 * Inverse of Csresourcegroupassign.groupid; cascade ALL means removing the group also removes
	 * every assignment row in this set.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "groupid")
	private Set<Csresourcegroupassign> csResourceGroupAssignSet = new HashSet<Csresourcegroupassign>(0);
	/**
	 * Children of this group, mapped by their parentgroupid. Removing a group cascades down the
	 * whole subtree of children.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "parentgroupid")
	private Set<Csgroup> csGroupSet = new HashSet<Csgroup>(0);

	private static final long serialVersionUID = 1L;

	public Csgroup() {
		super();
	}

	/**
	 * Overrides BaseEntity so shared persistence code can read the id without knowing the concrete
	 * entity type.
	 */
	@Override
	public Long getId() {
		return this.id;
	}

	@Override
	public void setId(Long id) {
		this.id = id;
	}

	public short getIsdeleted() {
		return this.isdeleted;
	}

	public void setIsdeleted(short isdeleted) {
		this.isdeleted = isdeleted;
	}

	public String getCommonname() {
		return this.commonname;
	}

	public void setCommonname(String commonname) {
		this.commonname = commonname;
	}

	public String getQuerydialect() {
		return this.querydialect;
	}

	public void setQuerydialect(String querydialect) {
		this.querydialect = querydialect;
	}

	public short getIsdynamic() {
		return this.isdynamic;
	}

	public void setIsdynamic(short isdynamic) {
		this.isdynamic = isdynamic;
	}

	public String getFullyqualifiedname() {
		return this.fullyqualifiedname;
	}

	public void setFullyqualifiedname(String fullyqualifiedname) {
		this.fullyqualifiedname = fullyqualifiedname;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getQuery() {
		return this.query;
	}

	public void setQuery(String query) {
		this.query = query;
	}

	public short getIsuserdefined() {
		return this.isuserdefined;
	}

	public void setIsuserdefined(short isuserdefined) {
		this.isuserdefined = isuserdefined;
	}

	public String getBusinesscategory() {
		return this.businesscategory;
	}

	public void setBusinesscategory(String businesscategory) {
		this.businesscategory = businesscategory;
	}

	public Date getUpdatedatetime() {
		return this.updatedatetime;
	}

	public void setUpdatedatetime(Date updatedatetime) {
		this.updatedatetime = updatedatetime;
	}

	@Override
	public int getVersion() {
		return this.version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public Csgroup getParentgroupid() {
		return this.parentgroupid;
	}

	/**
	 * This is the owning side of the tree link: a child is attached by setting its parent here,
	 * since adding it to the parent's csGroupSet does not write the parentgroupid column.
	 */
	public void setParentgroupid(Csgroup csgroup) {
		this.parentgroupid = csgroup;
	}

	public Cstenant getCstenantid() {
		return this.cstenantid;
	}

	public void setCstenantid(Cstenant cstenant) {
		this.cstenantid = cstenant;
	}

	public Csresourcetype getResourcetypeid() {
		return this.resourcetypeid;
	}

	public void setResourcetypeid(Csresourcetype csresourcetype) {
		this.resourcetypeid = csresourcetype;
	}

	public Set<Csresourcegroupassign> getCsResourceGroupAssignSet() {
		return this.csResourceGroupAssignSet;
	}

	public void setCsResourceGroupAssignSet(Set<Csresourcegroupassign> csResourceGroupAssignSet) {
		this.csResourceGroupAssignSet = csResourceGroupAssignSet;
	}

	public Set<Csgroup> getCsGroupSet() {
		return this.csGroupSet;
	}

	public void setCsGroupSet(Set<Csgroup> csGroupSet) {
		this.csGroupSet = csGroupSet;
	}
}
