/*
 * Entity for rts_appsystemassigntype holding an id drawn from rts_appsystemassigntype_seq,
 * starting at 1, and an optimistic-lock version. Annotations on the fields make the provider
 * access them directly.
 */
package com.jaltatia.panther.config.rts.service.common.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Version;

/**
 * Kind of an application system assignment, in rts_appsystemassigntype. ApplicationSystemAssignEntity
 * refers to it through its appSystemAssignType column.
 */
@Entity
@Table(name = "rts_appsystemassigntype")
public class ApplicationSystemAssignTypeEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Assigned by the provider on persist; callers leave it null for a new row.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "rts_appsystemassigntype_seq")
	@SequenceGenerator(sequenceName = "rts_appsystemassigntype_seq", initialValue = 1, name = "rts_appsystemassigntype_seq")
	@Column(name = "id")
	private Long id;

	/**
	 * Raised by the provider on each update, so a write from an out-of-date copy fails.
	 */
	@Version
	private int version;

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
}
