/*
 * Maps one row of the cselement table to a JPA entity: an id drawn from the CselementSeq sequence,
 * a required native id, a type, an update time and a deleted flag. Its attributes are the
 * Cselementattribute rows whose elementid field points back here. Annotations sit on fields, so
 * the provider reads and writes the fields directly, and the getters and setters are only for
 * callers.
 */
package com.jaltatia.panther.gls.service.entities;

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
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "cselement")
@SequenceGenerator(name="SEQUENCE", sequenceName="CselementSeq")
public class Cselement implements Serializable {

	/**
	 * Stays null until the entity is persisted, when the provider fills it from CselementSeq, so a
	 * new instance has no id to compare or look up by.
	 */
	@Id
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="SEQUENCE")	
	@Column(name = "id", nullable = false)	
	private Long id;
	@Column(name = "nativeid", nullable = false)	
	private String nativeid;
	@Column(name = "type")	
	private String type;
	@Column(name = "updatedatetime")	
	private Date updatedatetime;
	/**
	 * A primitive short, so a new instance starts at 0 and the column can never receive null.
	 */
	@Column(name = "isdeleted", nullable = false)	
	private short isdeleted;
			
	/**
	 * The inverse side: Cselementattribute.elementid owns the foreign key, so adding to this set
	 * alone writes nothing. Cascade ALL carries persist, merge and remove of the element on to
	 * every member, and the set is loaded only on first access.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "elementid")
	private Set<Cselementattribute> csElementAttributeSet = new HashSet<Cselementattribute>(0);

	private static final long serialVersionUID = 1L;

	public Cselement() {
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
	public String getType() {
		return this.type;
	}

	public void setType(String type) {
		this.type = type;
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
	public Set<Cselementattribute> getCsElementAttributeSet() {
		return csElementAttributeSet;
	}

	public void setCsElementAttributeSet(Set<Cselementattribute> elementAttributeSet) {
		this.csElementAttributeSet = elementAttributeSet;
	}
}
