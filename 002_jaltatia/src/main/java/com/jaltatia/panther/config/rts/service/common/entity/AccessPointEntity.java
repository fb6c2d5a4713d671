/*
 * Entity for rts_accesspoint that can reference an application system, an application system type,
 * or both. Each link is a many-to-one owned here: its join column, appsystemid or appsystemtypeid,
 * is what gets stored, and the lists on the other two entities follow from it. Both join columns
 * are nullable, so each link can be left unset on its own. The id comes from rts_accesspoint_seq
 * starting at 1, and the version column supports optimistic locking. Annotations on the fields
 * make the provider use them directly.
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
 * Access point in rts_accesspoint. It may belong to an application system, to an application
 * system type, or to both, so both links are optional.
 */
@Entity
@Table(name = "rts_accesspoint")
public class AccessPointEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The generator is declared on the field itself and named after its sequence; ids are assigned
	 * on persist, starting at 1.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "rts_accesspoint_seq")
	@SequenceGenerator(sequenceName = "rts_accesspoint_seq", initialValue = 1, name = "rts_accesspoint_seq")
	@Column(name = "id")
	private Long id;

	/**
	 * The provider raises this on each update and rejects a write based on an older version.
	 */
	@Version
	private int version;

	/**
	 * Owning side of ApplicationSystemEntity.accessPointList.
	 */
	@ManyToOne
	@JoinColumn(name = "appsystemid", referencedColumnName = "id", nullable = true)
	private ApplicationSystemEntity applicationSystemEntity;

	/**
	 * Owning side of ApplicationSystemTypeEntity.accessPointList, whose mappedBy spells the name
	 * with a lower-case t.
	 */
	@ManyToOne
	@JoinColumn(name = "appsystemtypeid", referencedColumnName = "id", nullable = true)
	private ApplicationSystemTypeEntity applicationSystemtypeEntity;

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
	 * Sets only the appsystemid link; the application system's accessPointList is not updated by
	 * this call.
	 */
	public void setApplicationSystemEntity(ApplicationSystemEntity applicationSystemEntity) {
		this.applicationSystemEntity = applicationSystemEntity;
	}

	public ApplicationSystemTypeEntity getApplicationSystemtypeEntity() {
		return applicationSystemtypeEntity;
	}

	/**
	 * Sets only the appsystemtypeid link; passing null clears it, which the nullable column
	 * allows.
	 */
	public void setApplicationSystemtypeEntity(ApplicationSystemTypeEntity applicationSystemtypeEntity) {
		this.applicationSystemtypeEntity = applicationSystemtypeEntity;
	}
}
