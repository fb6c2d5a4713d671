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
 * One pre-upgrade check definition. Each PreUpgradeChecksResult points at one of these.
 */
@Entity
@Table(name="preupgrade_check")
public class PreUpgradeCheck implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private String category;
	private Long version;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "preupgrade_check_seq")
	@SequenceGenerator(sequenceName = "preupgrade_check_seq", initialValue = 1, name = "preupgrade_check_seq")
	@Column(name="id")
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * Stored as a PreUpgradeCheckCategory constant name; grouping of results passes it to
	 * valueOf, so any other value fails there.
	 */
	@Column(name="category",length=256)
	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	@Version
	public Long getVersion() {
		return version;
	}

	public void setVersion(Long version) {
		this.version = version;
	}
}
