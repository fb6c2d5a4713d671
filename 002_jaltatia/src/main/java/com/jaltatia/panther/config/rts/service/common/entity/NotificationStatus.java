/*
 * Persistent record of a notification event for an application system: which event it is, whether
 * and when it was acknowledged, when it was last sent, and the status, reference, retry count and
 * error details of the latest request. The mapping annotations sit on the getters, so JPA maps the
 * entity through property access and each getter's column name defines the schema.
 */
package com.jaltatia.panther.config.rts.service.common.entity;

import com.jaltatia.panther.config.rts.service.common.GeoEvent;
import com.jaltatia.panther.config.rts.service.common.RequestStatus;

import java.io.Serializable;
import java.util.Date;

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

@Entity
@Table(name = "rts_elementnotificationstatus")
@SequenceGenerator(name = "SEQUENCE", sequenceName = "rts_elementnotificationstatus_seq")
public class NotificationStatus implements Serializable{

	private static final long serialVersionUID = -7229413948585967242L;
	/**
	 * As a primitive, this defaults to false, which suits the non-nullable acknowledgement column.
	 */
	private boolean acknowledged;
	private ApplicationSystemEntity appSystemEntity;
	/**
	 * This has no annotated getter, so it is not persisted; the appSystemId column is filled from
	 * appSystemEntity.
	 */
	private Long appSystemId;
	private GeoEvent event;
	private Long id;
	private Date lastNotificationSentTime;
	private Date lastAcknowledgedTime;
	private Date requestStatusLastUpdateTime;
    private RequestStatus requestStatus;
    private String requestReferenceID;
    private Integer noOfRetries;
    private String errorCode;
	private String errorParams;
	
	
	public NotificationStatus() {
	}
	
	/**
	 * Constructor with parameters
	 * @param acknowledged
	 * @param appSystemId
	 * @param event
	 * @param lastNotificationSentTime
	 */
	public NotificationStatus(boolean acknowledged, Long appSystemId, GeoEvent event,
			Date lastNotificationSentTime) {
		super();
		// The constructor leaves id, appSystemEntity, lastAcknowledgedTime and all request fields
		// null, and appSystemEntity must be set before persisting because its join column is
		// non-nullable.
		this.acknowledged = acknowledged;
		this.appSystemId = appSystemId;
		this.event = event;
		this.lastNotificationSentTime = lastNotificationSentTime;
	}

	/**
	 * The property is named acknowledged, but it is stored in the column acknowledgement.
	 */
	@Column(name="acknowledgement", nullable = false)
	public boolean isAcknowledged() {
		return acknowledged;
	}

	public void setAcknowledged(boolean acknowledged) {
		this.acknowledged = acknowledged;
	}
	
	@OneToOne(fetch=FetchType.EAGER)
	@JoinColumn(name = "appSystemId", referencedColumnName = "id", insertable = true, updatable = true, nullable = false)
	public ApplicationSystemEntity getAppSystemEntity() {
		return appSystemEntity;
	}

	public void setAppSystemEntity(
			ApplicationSystemEntity appSystemEntity) {
		this.appSystemEntity = appSystemEntity;
	}

	/**
	 * The value is stored as the GeoEvent constant's name in at most 50 characters, so renaming a
	 * constant leaves existing rows that no longer match any constant.
	 */
	@Column(name="event", columnDefinition = "varchar(50)")
	@Enumerated(EnumType.STRING)
	public GeoEvent getEvent() {
		return event;
	}

	public void setEvent(GeoEvent event) {
		this.event = event;
	}

	/**
	 * The id is drawn from rts_elementnotificationstatus_seq when the row is persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQUENCE")
	@Column(name = "id", nullable = false)
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
	
	@Column(name="lastNotificationSentTime", nullable = true, length = 0)
	public Date getLastNotificationSentTime() {
		return lastNotificationSentTime;
	}

	public void setLastNotificationSentTime(Date lastNotificationSentTime) {
		this.lastNotificationSentTime = lastNotificationSentTime;
	}

	@Column(name="lastAcknowledgedTime", length = 0)
	public Date getLastAcknowledgedTime() {
		return lastAcknowledgedTime;
	}

	public void setLastAcknowledgedTime(Date lastAcknowledgedTime) {
		this.lastAcknowledgedTime = lastAcknowledgedTime;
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
	
	@Column(name="errorCode", columnDefinition = "varchar(50)")
	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
	
	/**
	 * The error parameters are kept as a single string of up to 1024 characters beside the
	 * 50-character errorCode.
	 */
	@Column(name="errorParams", columnDefinition = "varchar(1024)")
	public String getErrorParams() {
		return errorParams;
	}

	public void setErrorParams(String errorParams) {
		this.errorParams = errorParams;
	}
	
}
