/*
 * Entity for rts_devicetype with a sequence id starting at 1, an optimistic-lock version, and a
 * many-to-one link to its application system type stored in appsystemtypeid. Because this side
 * owns the link, changing the field is what updates the column. Changing the type's deviceTypeSet
 * alone does not. Field-level annotations make the provider read and write the fields directly.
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
 * Device type of an application system type, in rts_devicetype. ApplicationSystemEntity and
 * SNMPAttributesEntity refer to it through their deviceTypeId columns.
 */
@Entity
@Table(name = "rts_devicetype")
public class DeviceTypeEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Ids come from rts_devicetype_seq via a generator declared on this field, assigned when the
	 * entity is persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "rts_devicetype_seq")
	@SequenceGenerator(sequenceName = "rts_devicetype_seq", initialValue = 1, name = "rts_devicetype_seq")
	@Column(name = "id")
	private Long id;

	/**
	 * The provider raises this on every update and rejects a write made from a stale copy.
	 */
	@Version
	private int version;

	/**
	 * Owning side of ApplicationSystemTypeEntity.deviceTypeSet, so this link is what is stored.
	 */
	@ManyToOne
	@JoinColumn(name = "appsystemtypeid", referencedColumnName = "id")
	private ApplicationSystemTypeEntity applicationSystemTypeEntity;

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

	public ApplicationSystemTypeEntity getApplicationSystemTypeEntity() {
		return applicationSystemTypeEntity;
	}

	/**
	 * Only the appsystemtypeid column follows this field; keep the type's deviceTypeSet in step
	 * yourself if it is read in the same session.
	 */
	public void setApplicationSystemTypeEntity(ApplicationSystemTypeEntity applicationSystemTypeEntity) {
		this.applicationSystemTypeEntity = applicationSystemTypeEntity;
	}
}
