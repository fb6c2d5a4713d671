/*
 * Maps a CSLookupquery row: a condition with an optional value, tied to one resource type, one
 * group and one resource lookup metadata row, all three required. The resource type's
 * csLookupQuerySet is the inverse of resourcetypeid here, so this class owns that foreign key. A
 * long version column gives optimistic locking, and the id comes from CslookupquerySeq on persist.
 */
package com.jaltatia.panther.gls.service.entities;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Version;

/**
 * The persistent class for the CSLookupquery database table.
 * 
 */
@Entity
@Table(name = "Cslookupquery")
@SequenceGenerator(name="SEQUENCE", sequenceName="CslookupquerySeq")
public class Cslookupquery implements Serializable {
	@Id
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="SEQUENCE")
	@Column(name = "id", nullable = false)
	private Long id;
	/**
	 * Must be set before flushing, since the column is declared not null; value, by contrast, may
	 * stay null.
	 */
	@Column(name = "condition", nullable = false)
	private String condition;
	@Column(name = "value")
	private String value;
	/**
	 * Incremented by the provider on each update; a stale copy whose version no longer matches the
	 * row fails on flush.
	 */
	@Version
	@Column(name = "version", nullable = false)
	private long version;
	private Date updatedatetime;
	/**
	 * Each of the three links is eager by JPA default and required, so loading a query also loads
	 * its resource type, group and metadata.
	 */
	@ManyToOne
	@JoinColumn(name = "resourcetypeid", nullable = false)
	private Csresourcetype resourcetypeid;
	@ManyToOne
	@JoinColumn(name = "groupid", nullable = false)
	private Csgroup groupid;
	@ManyToOne
	@JoinColumn(name = "resourcelookupmetadataid", nullable = false)
	private Csresourcelookupmetadata resourcelookupmetadataid;

	private static final long serialVersionUID = 1L;

	public Cslookupquery() {}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getCondition() {
		return this.condition;
	}

	public void setCondition(String condition) {
		this.condition = condition;
	}

	public String getValue() {
		return this.value;
	}

	public void setValue(String value) {
		this.value = value;
	}
	public Date getUpdatedatetime() {
		return this.updatedatetime;
	}

	public void setUpdatedatetime(Date updatedatetime) {
		this.updatedatetime = updatedatetime;
	}

	public long getVersion() {
		return this.version;
	}

	public void setVersion(long version) {
		this.version = version;
	}

	public Csresourcelookupmetadata getResourcelookupmetadataid() {
		return this.resourcelookupmetadataid;
	}

	public void setResourcelookupmetadataid(Csresourcelookupmetadata csResourcelookupmetadata) {
		this.resourcelookupmetadataid = csResourcelookupmetadata;
	}

	public Csresourcetype getResourcetypeid() {
		return this.resourcetypeid;
	}

	public void setResourcetypeid(Csresourcetype csResourcetype) {
		this.resourcetypeid = csResourcetype;
	}


	public Csgroup getGroupid() {
		return this.groupid;
	}

	public void setGroupid(Csgroup csgroup) {
		this.groupid = csgroup;
	}
	
}
