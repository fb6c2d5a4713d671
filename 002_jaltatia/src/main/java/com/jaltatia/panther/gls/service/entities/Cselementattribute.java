package com.jaltatia.panther.gls.service.entities;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Persistent attribute row in the cselementattribute table. New ids are drawn from
 * CselementattributeSeq when the entity is persisted.
 */
@Entity
@Table(name = "cselementattribute")
@SequenceGenerator(name="SEQUENCE", sequenceName="CselementattributeSeq")
public class Cselementattribute implements Serializable {

	@Id
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="SEQUENCE")
	@Column(name = "id", nullable = false)
	private Long id;
	/**
	 * Owning side of Cselement.csElementAttributeSet, which is mapped by this field's name.
	 */
	@ManyToOne
	@JoinColumn(name = "elementid", nullable = false)
	private Cselement elementid;

	private static final long serialVersionUID = 1L;

	public Cselementattribute() {
		super();
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}
	public Cselement getElementid() {
		return this.elementid;
	}

	public void setElementid(Cselement cselement) {
		this.elementid = cselement;
	}
}
