/*
 * Records one synchronization run for a named data source as a JPA entity: its start and end
 * times, a status, and counts of additions, deletions, modifications, no-ops and failures. Mapping
 * annotations sit on the getters, so the persistence provider reads and writes state through these
 * accessors. Every setter except the id setter passes the column name with the old and new value
 * to updateBaseMap from BaseEntity before assigning. A new summary starts as RUNNING with all
 * counters at zero.
 */
package com.jaltatia.coreservice.um.domain.jpa;

import com.jaltatia.coreservice.persistence.BaseEntity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "upm_syncjobsummary")
@SequenceGenerator(name = "SEQUENCE",sequenceName = "CsDataSourceSeq")
public class Upm_SyncJobSummary extends BaseEntity implements Serializable {

	private static final long serialVersionUID = 4876708431366627199L;

	private Long id;

	private String dataSourceName;

	private Date startTime;

	private Date endTime;

	private JobStatus jobStatus;
	
	public static enum JobStatus {
		RUNNING, COMPLETED, FAILED, INTERRUPTED
	}

	/**
	 * Counters start at zero so their not-null columns hold a value even when a run records
	 * nothing.
	 */
	private int additions = 0;
	private int deletions = 0;
	private int modifications = 0;
	private int noOps = 0;
	private int failures = 0;

	/**
	 * Defaults the status so the not-null jobStatus column is filled before a run finishes; the
	 * two-argument constructor chains here first.
	 */
	public Upm_SyncJobSummary() {
		this.jobStatus= JobStatus.RUNNING;
	}

	public Upm_SyncJobSummary(String dataSourceName, Date startTime) {
		this();
		this.dataSourceName = dataSourceName;
		this.startTime = startTime;
	}

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQUENCE")
	@Column(name = "ID", nullable = false)
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	@Column(name = "additions", nullable = false)
	public int getAdditions() {
		return additions;
	}

	public void setAdditions(int additions) {
		updateBaseMap("additions", this.additions, additions);
		this.additions = additions;
	}

	@Column(name = "deletions", nullable = false)
	public int getDeletions() {
		return deletions;
	}

	public void setDeletions(int deletions) {
		updateBaseMap("deletions", this.deletions, deletions);
		this.deletions = deletions;
	}

	@Column(name = "modifications", nullable = false)
	public int getModifications() {
		return modifications;
	}

	public void setModifications(int modifications) {
		updateBaseMap("modifications", this.modifications, modifications);
		this.modifications = modifications;
	}

	@Column(name = "noOps", nullable = false)
	public int getNoOps() {
		return noOps;
	}

	public void setNoOps(int noOps) {
		updateBaseMap("noOps", this.noOps, noOps);
		this.noOps = noOps;
	}
	/**
	 * Pre-increments and returns the new value, so with noOps at 3 the call stores and returns 4.
	 */
	public int incrementNoOps(){
		return ++this.noOps;
	}

	@Column(name = "failures", nullable = false)
	public int getFailures() {
		return failures;
	}

	public void setFailures(int failures) {
		updateBaseMap("failures", this.failures, failures);
		this.failures = failures;
	}

	@Column(name = "dataSourceName", length=256, nullable = false)
	public String getDataSourceName() {
		return dataSourceName;
	}

	public void setDataSourceName(String dataSourceName) {
		updateBaseMap("dataSourceName", this.dataSourceName, dataSourceName);
		this.dataSourceName = dataSourceName;
	}

	@Column(name = "startTime", nullable = false)
	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		updateBaseMap("startTime", this.startTime, startTime);
		this.startTime = startTime;
	}

	/**
	 * The only nullable column, so a RUNNING job can be saved before its end time is known.
	 */
	@Column(name = "endTime")
	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		updateBaseMap("endTime", this.endTime, endTime);
		this.endTime = endTime;
	}

	
	/**
	 * Stored as the constant's name, such as INTERRUPTED, within the 32-character column; renaming
	 * a constant leaves existing rows unreadable as that value.
	 */
	@Column(name = "jobStatus", length=32, nullable = false)
	@Enumerated(EnumType.STRING)
	public JobStatus getJobStatus() {
		return this.jobStatus;
	}

	public void setJobStatus(JobStatus jobStatus) {
		updateBaseMap("jobStatus", this.jobStatus, jobStatus);
		this.jobStatus = jobStatus;
	}

	@Override
	public String toString() {
		// Writes one line per counter after the data source name and ends with the status, without
		// a trailing newline; a null name prints as "null".
		StringBuffer sb = new StringBuffer("Synched for: " + dataSourceName + "\n");
		sb.append("No of additions: ").append(additions).append("\n");
		sb.append("No of deletions: ").append(deletions).append("\n");
		sb.append("No of modifications: ").append(modifications).append("\n");
		sb.append("No of noOps: ").append(noOps).append("\n");
		sb.append("No of failures: ").append(failures).append("\n");
		sb.append("status: ").append(jobStatus);
		return sb.toString();
	}
}
