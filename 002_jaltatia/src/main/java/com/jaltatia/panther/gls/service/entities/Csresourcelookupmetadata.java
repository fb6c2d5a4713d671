/*
 * Entity for one lookup attribute of a resource type, stored in Csresourcelookupmetadata. It holds
 * a name, an optional type, display key and description, optional minimum and maximum lengths, and
 * a long optimistic-lock version. A required link to its Csresourcetype is stored in
 * csresourcetypeid. Field-level annotations make the provider read and write the fields directly.
 * Unannotated fields map to columns of the same names, and the GLS EntityEventListener receives
 * its lifecycle callbacks.
 */
package com.jaltatia.panther.gls.service.entities;

import com.jaltatia.panther.gls.service.log.EntityEventListener;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Version;

/**
 * The persistent class for the Csresourcelookupmetadata database table: one lookup attribute of
 * a resource type. Inserts, updates and removes are audited by the GLS EntityEventListener.
 */
@Entity
@EntityListeners(EntityEventListener.class)
@Table(name = "Csresourcelookupmetadata")
@SequenceGenerator(name = "SEQUENCE", sequenceName = "CsresourcelookupmetadataSeq")
public class Csresourcelookupmetadata implements Serializable {

	/**
	 * Ids come from CsresourcelookupmetadataSeq through the generator named SEQUENCE and are set
	 * when the row is persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQUENCE")
	@Column(name = "id", nullable = false)
	private Long id;

	/**
	 * The only non-null data column besides the version and the resource type link; a null name
	 * fails at flush when the schema follows this mapping.
	 */
	@Column(name = "name", nullable = false)
	private String name;

	private String type;

	private String displaykey;

	private String description;

	/**
	 * An Integer rather than an int, so null can mean no minimum while 0 stays a real bound.
	 */
	private Integer minlength;

	/**
	 * An Integer as well, so an unset maximum is null; no check here ties it to minlength.
	 */
	private Integer maxlength;

	/**
	 * A long counter raised by the provider on each update; a write from a stale copy is rejected.
	 */
	@Version
	@Column(name = "version", nullable = false)
	private long version;

	/**
	 * Owning side of Csresourcetype.csResourceLookupMetadataSet, which is mapped by this field's
	 * name.
	 */
	@ManyToOne
	@JoinColumn(name = "csresourcetypeid", nullable = false)
	private Csresourcetype csresourcetypeid;

	private static final long serialVersionUID = 1L;

	public Csresourcelookupmetadata() {
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return this.type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getDisplaykey() {
		return this.displaykey;
	}

	public void setDisplaykey(String displaykey) {
		this.displaykey = displaykey;
	}

	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Integer getMinlength() {
		return this.minlength;
	}

	/**
	 * Stores the value as given, including null; no range check happens here.
	 */
	public void setMinlength(Integer minlength) {
		this.minlength = minlength;
	}

	public Integer getMaxlength() {
		return this.maxlength;
	}

	public void setMaxlength(Integer maxlength) {
		this.maxlength = maxlength;
	}

	public long getVersion() {
		return this.version;
	}

	/**
	 * Normally left to the provider; setting it by hand changes which stored version an update is
	 * checked against.
	 */
	public void setVersion(long version) {
		this.version = version;
	}

	public Csresourcetype getCsresourcetypeid() {
		return this.csresourcetypeid;
	}

	/**
	 * Sets only the csresourcetypeid column; Csresourcetype.csResourceLookupMetadataSet is not
	 * updated by this call.
	 */
	public void setCsresourcetypeid(Csresourcetype csResourcetype) {
		this.csresourcetypeid = csResourcetype;
	}
}
