/*
 * JPA entity for one pre-upgrade check job that carries only its identity and an
 * optimistic-locking version; because the mapping annotations sit on the getters, the persistence
 * provider reads and writes state through these accessors.
 */
package com.jaltatia.panther.swmgmt.preupgrade;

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
 * One pre-upgrade check job. Each PreUpgradeCheckStatusForElement points at the job it belongs to.
 */
@Entity
@Table(name="preupgrade_check_job_status")
public class PreUpgradeCheckJobStatus implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private Long version;

	/**
	 * The id is drawn from preupgrade_check_job_status_seq, starting at 1, and is null on a newly
	 * constructed instance.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "preupgrade_check_job_status_seq")
	@SequenceGenerator(sequenceName = "preupgrade_check_job_status_seq", initialValue = 1, name = "preupgrade_check_job_status_seq")
	@Column(name="id")
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * The provider increments this on each update and rejects a write made from a stale copy.
	 */
	@Version
	public Long getVersion() {
		return version;
	}

	public void setVersion(Long version) {
		this.version = version;
	}
}
