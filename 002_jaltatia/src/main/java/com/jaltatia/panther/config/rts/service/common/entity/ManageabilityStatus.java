/*
 * Persistent record of an application system's manageability state: which mode manages it, which
 * mode it connects from, when connectivity and manageability were last refreshed, and the status,
 * reference, retry count and messages of the latest request. The mapping annotations sit on the
 * getters, so JPA reads and writes the entity through them, and each getter's column name, not the
 * field name, defines the schema. Three transient getters return copies of the stored times,
 * shifted by the default zone's offset.
 */
package com.jaltatia.panther.config.rts.service.common.entity;

import com.jaltatia.panther.config.rts.service.common.RequestStatus;
import com.jaltatia.panther.config.rts.service.common.SmgrMode;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "rts_elementmanageabilitystatus")
@SequenceGenerator(name = "SEQUENCE", sequenceName = "rts_elementmanageabilitystatus_seq")
public class ManageabilityStatus implements Serializable{

	/**
	 * Changing this value stops previously serialized instances from deserializing.
	 */
	private static final long serialVersionUID = -4013231036450199008L;
	private Long id;
	private ApplicationSystemEntity appSystemEntity;
	/**
	 * This has no annotated getter, so it is not part of the persisted mapping; the appSystemId
	 * column is filled from appSystemEntity instead.
	 */
	private Long appSystemId;
	private SmgrMode managedBy;
	private SmgrMode connectedFrom;
	private Date lastConnectivityRefreshTime;
    /**
     * JPA sees this field as the property lastManagedRefreshTime through
     * getLastManagedRefreshTime, not under the field's own name.
     */
    private Date lastManagibilityRefreshTime;
    private Date requestStatusLastUpdateTime;
    private RequestStatus requestStatus;
    private String requestReferenceID;
    private Integer noOfRetries;
    private String errorMessage;
    private String warningMessage;
    
	
	public ManageabilityStatus() {
	}
	
	/**
	 * Contructor with parameters
	 * @param appSystemId
	 * @param managedBy
	 * @param connectedFrom
	 * @param lastConnectivityRefreshTime
	 * @param lastManagibilityRefreshTime
	 */
	public ManageabilityStatus(Long appSystemId, SmgrMode managedBy, SmgrMode connectedFrom,
			Date lastConnectivityRefreshTime, Date lastManagibilityRefreshTime) {
		super();
		// The constructor leaves id and appSystemEntity null. The sequence fills id on persist,
		// but appSystemEntity must be set before persisting because its join column is
		// non-nullable.
		this.appSystemId = appSystemId;
		this.managedBy = managedBy;
		this.connectedFrom = connectedFrom;
		this.lastConnectivityRefreshTime = lastConnectivityRefreshTime;
		this.lastManagibilityRefreshTime = lastManagibilityRefreshTime;
	}

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQUENCE")
	@Column(name = "id", nullable = false)
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
	
	/**
	 * The value is stored as the SmgrMode constant's name, so renaming a constant leaves existing
	 * rows that no longer match any constant.
	 */
	@Column(name="connectedFrom", columnDefinition = "varchar(50)")
	@Enumerated(EnumType.STRING)
	public SmgrMode getConnectedFrom() {
		return connectedFrom;
	}
	
	public void setConnectedFrom(SmgrMode connectedFrom) {
		this.connectedFrom = connectedFrom;
	}
			
	/**
	 * The application system is loaded eagerly with this row, and the join column must not be
	 * null.
	 */
	@OneToOne(fetch=FetchType.EAGER)
	@JoinColumn(name = "appSystemId", referencedColumnName = "id", insertable = true, updatable = true, nullable = false)
	public ApplicationSystemEntity getAppSystemEntity() {
		return appSystemEntity;
	}

	public void setAppSystemEntity(
			ApplicationSystemEntity appSystemEntity) {
		this.appSystemEntity = appSystemEntity;
	}
	
	@Column(name="lastConnectivityRefreshTime", nullable = true, length = 0)
	public Date getLastConnectivityRefreshTime() {
		return lastConnectivityRefreshTime;
	}

	public void setLastConnectivityRefreshTime(Date lastConnectivityRefreshTime) {
		this.lastConnectivityRefreshTime = lastConnectivityRefreshTime;
	}

	/**
	 * The column name matches the getter rather than the field, so renaming this getter changes
	 * the property name JPA uses.
	 */
	@Column(name="lastManagedRefreshTime", nullable = true, length = 0)
	public Date getLastManagedRefreshTime() {
		return lastManagibilityRefreshTime;
	}

	public void setLastManagedRefreshTime(Date lastManagibilityRefreshTime) {
		this.lastManagibilityRefreshTime = lastManagibilityRefreshTime;
	}
	
	@Column(name="managedBy", columnDefinition = "varchar(256)")
	@Enumerated(EnumType.STRING)
	public SmgrMode getManagedBy() {
		return managedBy;
	}

	public void setManagedBy(SmgrMode managedBy) {
		this.managedBy = managedBy;
	}

	@Column(name="requestStatusLastUpdateTime", length = 0)
	public Date getRequestStatusLastUpdateTime() {
		return requestStatusLastUpdateTime;
	}

	public void setRequestStatusLastUpdateTime(Date requestStatusLastUpdateTime) {
		this.requestStatusLastUpdateTime = requestStatusLastUpdateTime;
	}

	@Column(name="requestStatus", columnDefinition = "varchar(50)")
	@Enumerated(EnumType.STRING)
	public RequestStatus getRequestStatus() {
		return requestStatus;
	}

	public void setRequestStatus(RequestStatus requestStatus) {
		this.requestStatus = requestStatus;
	}
	@Column(name="requestReferenceID")
	public String getRequestReferenceID() {
		return requestReferenceID;
	}

	public void setRequestReferenceID(String requestReferenceID) {
		this.requestReferenceID = requestReferenceID;
	}

	/**
	 * The boxed Integer lets an unset retry count be stored as null rather than 0.
	 */
	@Column(name="noOfRetries")
	public Integer getNoOfRetries() {
		return noOfRetries;
	}

	public void setNoOfRetries(Integer noOfRetries) {
		this.noOfRetries = noOfRetries;
	}
	
	@Column(name="errorMessage", columnDefinition = "varchar(256)")
	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	@Column(name="warningMessage", columnDefinition = "varchar(256)")
	public String getWarningMessage() {
		return warningMessage;
	}

	public void setWarningMessage(String warningMessage) {
		this.warningMessage = warningMessage;
	}
	
	@Transient
	public Date getConvertedLastManagedRefreshTime(){
		if(lastManagibilityRefreshTime == null)
			return null;
		// The quoted 'Z' is literal text, not a zone marker, so only the zone set on sdf decides
		// what the digits mean.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
		sdf.setTimeZone(TimeZone.getDefault());
		// Working on a clone leaves the entity's own Date untouched, and this copy is what is
		// returned if parsing fails.
		Date parsedDate = (Date) lastManagibilityRefreshTime.clone();
		try {
			String stringDate = sdf.format(parsedDate);
			sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
			// Reparsing the local wall-clock text as UTC moves the instant by the default zone's
			// offset. With a default zone of UTC+2, 10:00 UTC formats as 12:00 and comes back as
			// 12:00 UTC, two hours later.
			parsedDate = sdf.parse(stringDate);
		} 
		catch (ParseException pe) {
			// On failure the stack trace is printed and the unshifted copy is returned, so callers
			// cannot tell a failed conversion from a successful one.
			pe.printStackTrace();
		}
		return parsedDate;
	}
	
	/**
	 * This applies the same format-then-reparse-as-UTC shift to lastConnectivityRefreshTime, and
	 * returns null when that time is null.
	 */
	@Transient
	public Date getConvertedLastConnectivityRefreshTime(){
		if(lastConnectivityRefreshTime == null)
			return null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
		sdf.setTimeZone(TimeZone.getDefault());
		Date parsedDate = (Date) lastConnectivityRefreshTime.clone();
		try {
			String stringDate = sdf.format(parsedDate);
			sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
			parsedDate = sdf.parse(stringDate);
		} 
		catch (ParseException pe) {
			pe.printStackTrace();
		}
		return parsedDate;
	}
	
	/**
	 * This applies the same shift to requestStatusLastUpdateTime, and returns null when that time
	 * is null.
	 */
	@Transient
	public Date getConvertedRequestStatusLastUpdateTime(){
		if(requestStatusLastUpdateTime == null)
			return null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
		sdf.setTimeZone(TimeZone.getDefault());
		Date parsedDate = (Date) requestStatusLastUpdateTime.clone();
		try {
			String stringDate = sdf.format(parsedDate);
			sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
			parsedDate = sdf.parse(stringDate);
		} 
		catch (ParseException pe) {
			pe.printStackTrace();
		}
		return parsedDate;
	}
	
	
}
