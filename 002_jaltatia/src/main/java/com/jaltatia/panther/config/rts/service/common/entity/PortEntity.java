/*
 * Entity for rts_port with an id from rts_port_seq starting at 1, an optimistic-lock version, and
 * a many-to-one link to its application system in the appsystemid column. This side owns the link,
 * so this field, not ApplicationSystemEntity.portList, decides what is stored. Annotations on the
 * fields make the provider access them directly.
 */
package com.jaltatia.panther.config.rts.service.common.entity;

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
import javax.persistence.Version;

/**
 * Port of an application system, in rts_port.
 */
@Entity
@Table(name = "rts_port")
public class PortEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The generator is declared on the field; ids are assigned on persist.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "rts_port_seq")
	@SequenceGenerator(sequenceName = "rts_port_seq", initialValue = 1, name = "rts_port_seq")
	@Column(name = "id")
	private Long id;

	/**
	 * Raised on every update; an update from an older version is rejected.
	 */
	@Version
	private int version;

	/**
	 * Owning side of ApplicationSystemEntity.portList, so this link is what is stored.
	 */
	@ManyToOne
	@JoinColumn(name = "appsystemid", referencedColumnName = "id")
	private ApplicationSystemEntity applicationSystemEntity;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public ApplicationSystemEntity getApplicationSystemEntity() {
		return applicationSystemEntity;
	}

	/**
	 * Only appsystemid follows this field; the system's portList is not changed by this call.
	 */
	public void setApplicationSystemEntity(ApplicationSystemEntity applicationSystemEntity) {
		this.applicationSystemEntity = applicationSystemEntity;
	}
}
