/*
 * JPA entity for the outcome of one pre-upgrade check on one element: it links the check
 * definition to the owning element status record and keeps the status text plus start and end
 * times. It owns the element status relationship, and PreUpgradeCheckStatusForElement reads and
 * groups these results by category and status.
 */
package com.jaltatia.panther.swmgmt.preupgrade;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OrderBy;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Version;

@Entity
@Table(name="preupgrade_check_result")
public class PreUpgradeChecksResult implements Serializable {

	private static final long serialVersionUID = 3061474682108449360L;

	private Long id; 
	private PreUpgradeCheck preUpgradeCheck;
	/**
	 * Writes the element_check_status_id foreign key; it must be set before saving, as the column
	 * is not nullable and the element side only mirrors this link.
	 */
	private PreUpgradeCheckStatusForElement checkStatusForElement;
	/**
	 * Holds a JobStatusEnum constant name; the element roll-up compares it by exact string and
	 * throws if it is null.
	 */
	private String checkStatus;
	private Date checkStartTime;
	private Date checkEndTime;
	private Long version;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "preupgrade_check_result_seq")
	@SequenceGenerator(sequenceName = "preupgrade_check_result_seq", initialValue = 1, name = "preupgrade_check_result_seq")
	@Column(name="id")
	public Long getId() {
		return id;
	}
	
	public void setId(Long id) {
		this.id = id;
	}
	
	@ManyToOne(optional = false)
	@JoinColumn(name = "check_id", referencedColumnName="id", nullable=false)	
	@OrderBy("id ASC")
	public PreUpgradeCheck getPreUpgradeCheck() {
		return preUpgradeCheck;
	}
	
	public void setPreUpgradeCheck(PreUpgradeCheck check) {
		this.preUpgradeCheck = check;
	}
	
	@ManyToOne(optional = false)
	@JoinColumn(name = "element_check_status_id", referencedColumnName="id", nullable=false)
	public PreUpgradeCheckStatusForElement getCheckStatusForElement() {
		return checkStatusForElement;
	}

	public void setCheckStatusForElement(
			PreUpgradeCheckStatusForElement checkStatusForElement) {
		this.checkStatusForElement = checkStatusForElement;
	}
	
	@Column(name="checkStatus",length=256)
	public String getCheckStatus() {
		return checkStatus;
	}

	public void setCheckStatus(String checkStatus) {
		this.checkStatus= checkStatus;
	}
	
	@Column(name="checkStartTime")
	public Date getCheckStartTime() {
		return checkStartTime;
	}

	public void setCheckStartTime(Date checkStartTime) {
		this.checkStartTime = checkStartTime;
	}
	
	@Column(name="checkEndTime")
	public Date getCheckEndTime() {
		return checkEndTime;
	}

	public void setCheckEndTime(Date checkCompletionTime) {
		this.checkEndTime = checkCompletionTime;
	}
	
	/**
	 * Optimistic-lock counter in the default version column, raised on each update.
	 */
	@Version
	public Long getVersion() {
		return version;
	}
	
	public void setVersion(Long version) {
		this.version = version;
	}
	
	
}
