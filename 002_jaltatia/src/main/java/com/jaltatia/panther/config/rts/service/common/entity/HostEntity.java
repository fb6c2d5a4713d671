/*
 * Entity for rts_host carrying a sequence id from rts_host_seq, starting at 1, and an
 * optimistic-lock version. Field-level annotations mean the provider uses the fields directly.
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
 * Host an application system runs on, in rts_host. ApplicationSystemEntity refers to it through
 * its host_id column.
 */
@Entity
@Table(name = "rts_host")
public class HostEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Assigned from rts_host_seq when the host is persisted; leave null for new rows.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "rts_host_seq")
	@SequenceGenerator(sequenceName = "rts_host_seq", initialValue = 1, name = "rts_host_seq")
	@Column(name = "id")
	private Long id;

	/**
	 * The provider raises this on each update and rejects writes from stale copies.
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
