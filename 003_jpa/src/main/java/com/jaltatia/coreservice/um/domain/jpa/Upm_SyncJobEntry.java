package com.jaltatia.coreservice.um.domain.jpa;

import com.jaltatia.coreservice.persistence.BaseEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * The Class Upm_SyncJobEntry.
 */
@Entity
@Table(name = "upm_syncjobentry")
@SequenceGenerator(name = "SEQUENCE", sequenceName = "CsDataSourceSeq")
public class Upm_SyncJobEntry extends BaseEntity implements Serializable {

	private static final long serialVersionUID = 7718353774397560462L;
	/**
	 * The join column is non-null, so an entry cannot be stored without a summary.
	 */
	private Upm_SyncJobSummary syncJobSummary;
	/**
	 * CsDataSourceSeq is shared with the data source and parameter entities, so ids in this table
	 * can have gaps.
	 */
	private Long id;
	private String userLoginName;
	private SyncStatus syncStatus;
	private SyncAction syncAction;
	private String description;

	/**
	 *  Result status of a synchronized user entry.
	 */
	public static enum SyncStatus {
		/**
		 * Stored by name, so renaming a constant no longer matches existing rows.
		 */
		SUCCESS, FAILURE
	}

	/**
	 *  Action performed on a user during synchronization.
	 */
	public static enum SyncAction {
		ADD, DELETE, UPDATE, UNDEFINED
	}
	
	/**
	 * Instantiates a new upm_ sync job entry.
	 */
	public Upm_SyncJobEntry() {
		
	}

	/**
	 * Instantiates a new upm_ sync job entry.
	 *
	 * @param userLoginName the user login name
	 * @param status the status
	 * @param syncAction the sync action
	 * @param syncJobSummary the sync job summary
	 */
	public Upm_SyncJobEntry(String userLoginName, SyncStatus status, SyncAction syncAction,
			Upm_SyncJobSummary syncJobSummary) {
		// Passes an empty description rather than null, so toString still prints the description
		// line, with no text after it.
		this(userLoginName, status, syncAction, syncJobSummary, "");
	}

	/**
	 * Instantiates a new upm_ sync job entry.
	 *
	 * @param userLoginName the user login name
	 * @param status the status
	 * @param syncAction the sync action
	 * @param syncJobSummary the sync job summary
	 * @param description the description
	 */
	public Upm_SyncJobEntry(String userLoginName, SyncStatus status, SyncAction syncAction,
			Upm_SyncJobSummary syncJobSummary, String description) {
		// The constructor assigns fields directly and records nothing through updateBaseMap.
		this.userLoginName = userLoginName;
		this.syncStatus = status;
		this.syncAction = syncAction;
		this.syncJobSummary = syncJobSummary;
		this.description = description;
	}

	/**
	 * Gets the id.
	 *
	 * @return the id
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQUENCE")
	@Column(name = "ID", nullable = false)
	public Long getId() {
		return this.id;
	}
	
	/**
	 * Sets the id.
	 *
	 * @param id the new id
	 */
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * Gets the sync job summary.
	 *
	 * @return the sync job summary
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "syncJobSummaryId", nullable = false)
	public Upm_SyncJobSummary getSyncJobSummary() {
		return this.syncJobSummary;
	}
	
	/**
	 * Sets the sync job summary.
	 * 
	 * @param syncJobSummary
	 *            the sync job summary to set
	 */
	public void setSyncJobSummary(Upm_SyncJobSummary syncJobSummary) {
		// If you are updating this entity, track down the changed value in the
		// Base Map.
		updateBaseMap("syncJobSummary", this.syncJobSummary, syncJobSummary);
		// Assign only after updateBaseMap has been handed the old value.
		this.syncJobSummary = syncJobSummary;
	}

	/**
	 * Gets the user login name.
	 * 
	 * @return the userLoginName
	 */
	@Column(name = "userLoginName", length = 128)
	public String getUserLoginName() {
		return this.userLoginName;
	}

	/**
	 * Sets the user login name.
	 * 
	 * @param userLoginName
	 *            the userLoginName to set
	 */
	public void setUserLoginName(String userLoginName) {
		// If you are updating this entity, track down the changed value in
		// the Base Map.
		updateBaseMap("userLoginName", this.userLoginName, userLoginName);
		this.userLoginName = userLoginName;
	}

	/**
	 * Gets the sync status.
	 * 
	 * @return the syncStatus
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "syncStatus", length = 32, nullable = false)
	public SyncStatus getSyncStatus() {
		return this.syncStatus;
	}

	/**
	 * Sets the sync status.
	 * 
	 * @param syncStatus
	 *            the syncStatus to set
	 */
	public void setSyncStatus(SyncStatus syncStatus) {
		// If you are updating this entity, track down the changed value in
		// the Base Map.
		updateBaseMap("syncStatus", this.syncStatus, syncStatus);
		this.syncStatus = syncStatus;
	}

	/**
	 * Gets the sync action.
	 * 
	 * @return the syncAction
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "syncAction", length = 32, nullable = false)
	public SyncAction getSyncAction() {
		return this.syncAction;
	}

	/**
	 * Sets the sync action.
	 * 
	 * @param syncAction
	 *            the syncAction to set
	 */
	public void setSyncAction(SyncAction syncAction) {
		// If you are updating this entity, track down the changed value in
		// the Base Map.
		updateBaseMap("syncAction", this.syncAction, syncAction);
		this.syncAction = syncAction;
	}

	/**
	 * Sets the description.
	 * 
	 * @param description the description
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Gets the description.
	 * 
	 * @return the description
	 */
	@Column(name = "description", length = 1024)
	public String getDescription() {
		return this.description;
	}
	
	/**
	 * To string.
	 *
	 * @return the string
	 */
	@Override
	public String toString() {
		// The description line is left out only when description is null. For example, id 5,
		// SUCCESS, ADD and a null description give "id: 5\nstatus: SUCCESS\naction:ADD\n". The
		// login name is not printed.
		return "id: " + this.id + "\n" +
				"status: " + syncStatus + "\n"
				+ "action:" + syncAction + (description != null ? "\ndescription: " + description : "") + "\n";
				
	}

}
