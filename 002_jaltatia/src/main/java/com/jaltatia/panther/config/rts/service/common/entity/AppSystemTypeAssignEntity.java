package com.jaltatia.panther.config.rts.service.common.entity;

import com.jaltatia.common.logging.client.Logger;
import com.jaltatia.panther.config.rts.log.RTSLogger;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Version;

@Entity
@Table(name = "rts_appsystemtypeassign")
public class AppSystemTypeAssignEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * A unique identifier for class name.
	 */
	private static final String CLASS_NAME = ApplicationSystemAssignEntity.class.getName();

	/**
	 * The audit logger for this entity.
	 */
	private static final Logger auditLogger = RTSLogger.getRTSAuditLogger(CLASS_NAME);

	/**
	 * Ids come from rts_appsystemtypeassign_seq starting at 1. The id stays null until the entity
	 * is persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "rts_appsystemtypeassign_seq")
	@SequenceGenerator(sequenceName = "rts_appsystemtypeassign_seq", initialValue = 1, name = "rts_appsystemtypeassign_seq")
	@Column(name = "id")
	private Long id;

	@Column(length = 256, nullable=false)
	private String name;

	/**
	 * Optimistic lock: the provider bumps this value on every update and rejects a write that
	 * carries an older value.
	 */
	@Version
	private int version;

	/**
	 * Required, and at most 10 characters.
	 */
	@Column(length = 10, nullable=false)
	private String type_version;
	
	/**
	 * This id is the column actually written. The appSystemType reference below is read-only.
	 */
	@Column(nullable=false)
	private Long appsystemtypeid;

	private boolean isdeleted;

	private Date updateDateTime;

	private Date createDateTime;

	
	/**
	 * insertable and updatable are false, so setting this reference alone never changes the stored
	 * type. Set appsystemtypeid instead. The reference reflects that id only after a reload.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(
		name = "appsystemtypeid",
		referencedColumnName="id",
		insertable=false, 
		updatable=false,
		nullable = false)
	private ApplicationSystemTypeEntity appSystemType;
	

	/**
	 * @return the id
	 */
	public Long getId() {
		return id;
	}


	/**
	 * @param id the id to set
	 */
	public void setId(Long id) {
		this.id = id;
	}


	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}


	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}


	/**
	 * @return the version
	 */
	public int getVersion() {
		return version;
	}


	/**
	 * @param version the version to set
	 */
	public void setVersion(int version) {
		this.version = version;
	}

	/**
	 * @return the appsystemtypeid
	 */
	public Long getAppsystemtypeid() {
		return appsystemtypeid;
	}

	
	/**
	 * @param appsystemtypeid the appsystemtypeid to set
	 */
	public void setAppsystemtypeid(Long appsystemtypeid) {
		this.appsystemtypeid = appsystemtypeid;
	}

	/**
	 * @return the appSystemType
	 */
	public ApplicationSystemTypeEntity getAppSystemType() {
		return appSystemType;
	}


	/**
	 * @param appSystemType the appSystemType to set
	 */
	public void setAppSystemType(ApplicationSystemTypeEntity appSystemType) {
		this.appSystemType = appSystemType;
	}

	/**
	 * @return the type_version
	 */
	public String getType_version() {
		return type_version;
	}


	/**
	 * @param type_version the type_version to set
	 */
	public void setType_version(String type_version) {
		this.type_version = type_version;
	}


	/**
	 * @return the isdeleted
	 */
	public boolean isDeleted() {
		return isdeleted;
	}


	/**
	 * @param isDeleted the isdeleted to set
	 */
	public void setDeleted(boolean isDeleted) {
		this.isdeleted = isDeleted;
	}


	/**
	 * @return the updateDateTime
	 */
	public Date getUpdateDateTime() {
		return updateDateTime;
	}


	/**
	 * @param updateDateTime the updateDateTime to set
	 */
	public void setUpdateDateTime(Date updateDateTime) {
		this.updateDateTime = updateDateTime;
	}


	/**
	 * @return the createDateTime
	 */
	public Date getCreateDateTime() {
		return createDateTime;
	}


	/**
	 * @param createDateTime the createDateTime to set
	 */
	public void setCreateDateTime(Date createDateTime) {
		this.createDateTime = createDateTime;
	}
	
}
