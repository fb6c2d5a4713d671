/*
 * Maps a CSResource row: a required native id, an update time, a deleted flag, a plain string
 * elementid and a required resource type. Its group memberships are the Csresourcegroupassign rows
 * that refer to it. EntityEventListener gets its lifecycle callbacks, and it implements
 * IsSeedable. A long @Version column guards concurrent updates. The id comes from CsresourceSeq on
 * persist.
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
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Version;

/**
 * The persistent class for the CSResource database table. This class implements IsSeedable.
 * 
 * 
 */
@Entity
@EntityListeners(EntityEventListener.class)
@Table(name = "Csresource")
@SequenceGenerator(name = "SEQUENCE", sequenceName = "CsresourceSeq")
public class Csresource implements Serializable, IsSeedable {

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQUENCE")
	@Column(name = "id", nullable = false)
	private Long id;

	/**
	 * Declared not null, so it must be set before the first flush or the insert fails.
	 */
	@Column(name = "nativeid", nullable = false)
	private String nativeid;

	@Column(name = "updatedatetime", nullable = false)
	private Date updatedatetime;

	/**
	 * Primitive short, so a new resource starts with 0 in a column that does not allow null.
	 */
	@Column(name = "isdeleted", nullable = false)
	private short isdeleted;

	/**
	 * A plain string column, not a relationship, so nothing checks that it names an existing
	 * Cselement.
	 */
	private String elementid;

	/**
	 * Set by the provider on persist and raised on every update; calling setVersion by hand
	 * changes the value the next update is checked against.
	 */
	@Version
	@Column(name = "version", nullable = false)
	private long version;
	/**
	 * This side owns the foreign key that Csresourcetype.csResourceSet maps by; it is required and
	 * loaded eagerly.
	 */
	@ManyToOne
	@JoinColumn(name = "resourcetypeid", nullable = false)
	private Csresourcetype resourcetypeid;
	/**
	 * Inverse of Csresourcegroupassign.resourceid. Cascade ALL removes the assignment rows
	 * together with the resource, and the set is loaded only on first access.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "resourceid")
	private Set<Csresourcegroupassign> csResourceGroupAssignSet = new HashSet<Csresourcegroupassign>(0);

	private static final long serialVersionUID = 1L;

	public Csresource() {
		super();
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getNativeid() {
		return this.nativeid;
	}

	public void setNativeid(String nativeid) {
		this.nativeid = nativeid;
	}

	public Date getUpdatedatetime() {
		return this.updatedatetime;
	}

	public void setUpdatedatetime(Date updatedatetime) {
		this.updatedatetime = updatedatetime;
	}

	public short getIsdeleted() {
		return this.isdeleted;
	}

	public void setIsdeleted(short isdeleted) {
		this.isdeleted = isdeleted;
	}

	public String getElementid() {
		return this.elementid;
	}

	public void setElementid(String elementid) {
		this.elementid = elementid;
	}

	public long getVersion() {
		return this.version;
	}

	public void setVersion(long version) {
		this.version = version;
	}

	public Csresourcetype getResourcetypeid() {
		return this.resourcetypeid;
	}

	public void setResourcetypeid(Csresourcetype csResourcetype) {
		this.resourcetypeid = csResourcetype;
	}

	public Set<Csresourcegroupassign> getCsResourceGroupAssignSet() {
		return this.csResourceGroupAssignSet;
	}

	/**
	 * Replacing the set swaps the whole collection object; JPA only writes foreign keys from the
	 * owning assignment rows, so this alone does not add or drop assignments.
	 */
	public void setCsResourceGroupAssignSet(Set<Csresourcegroupassign> csResourceGroupAssignSet) {
		this.csResourceGroupAssignSet = csResourceGroupAssignSet;
	}
}
