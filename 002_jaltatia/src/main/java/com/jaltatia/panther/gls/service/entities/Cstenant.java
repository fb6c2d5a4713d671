package com.jaltatia.panther.gls.service.entities;

import com.jaltatia.coreservice.persistence.BaseEntity;
import com.jaltatia.panther.gls.service.log.EntityEventListener;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Version;

/**
 * CSTenant entity. Groups, persons, organization units and element assignments point at a tenant
 * through its id column; the tenant holds no collections of its own.
 */
@Entity
@EntityListeners(EntityEventListener.class)
@Table(name = "CSTenant")
@SequenceGenerator(name = "SEQUENCE", sequenceName = "CSTenantSeq")
public class Cstenant extends BaseEntity implements Serializable {

	@Id
	@Column(name = "id", nullable = false)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQUENCE")
	private Long id;
	/**
	 * First part of every organization unit's fully qualified name.
	 */
	@Column(name = "name", nullable = false)
	private String name;
	@Version
	@Column(name = "version", nullable = false)
	private int version;

	private static final long serialVersionUID = 1L;

	public Cstenant() {
		super();
	}

	@Override
	public Long getId() {
		return this.id;
	}

	@Override
	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public int getVersion() {
		return this.version;
	}

	public void setVersion(int version) {
		this.version = version;
	}
}
