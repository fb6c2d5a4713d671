/*
 * Maps one row of rts_applicationsystem together with its host, type, device type, ports, access
 * points, attributes, SNMP attributes, service profiles, versions, hardware info and assignments.
 * Most members are plain accessors. JPA lifecycle callbacks write audit records through a
 * thread-local map. Before an update, name, description and host id are copied under PRE_UPDATE,
 * and after it the same three values go under POST_UPDATE. After an update, insert or removal,
 * commonLog adds shared fields and the whole map goes to Trace with the audit logger. Once a
 * PRE_UPDATE entry exists for the thread, later updates on that thread keep it rather than
 * replacing it.
 */
package com.jaltatia.panther.config.rts.service.common.entity;

import com.jaltatia.common.logging.client.Logger;
import com.jaltatia.panther.config.rts.log.RTSLogger;
import com.jaltatia.panther.config.rts.log.Trace;
import com.jaltatia.panther.config.rts.service.common.ThreadLocalStorage;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.PostPersist;
import javax.persistence.PostRemove;
import javax.persistence.PostUpdate;
import javax.persistence.PreUpdate;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Version;

/**
 * 
 * The JPA entity is related to table rts_applicationsystem.
 */
@Entity
@Table(name = "rts_applicationsystem")
public class ApplicationSystemEntity implements Serializable {

	/**
	 * Used both to name the audit logger and as the type label passed to Trace.logCreate and
	 * Trace.logDelete.
	 */
	private static final String CLASS_NAME	 = ApplicationSystemEntity.class.getName();
	
	/**
	 * Static, so every instance writes its update, create and delete records to this one logger.
	 */
	private static final Logger auditLogger	 = RTSLogger.getRTSAuditLogger(CLASS_NAME);

	/**
	 * Drawn from sequence rts_applicationsystem_seq starting at 1, and null on a new instance
	 * until the provider assigns it on persist.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "rts_applicationsystem_seq")
	@SequenceGenerator(name = "rts_applicationsystem_seq", sequenceName = "rts_applicationsystem_seq", initialValue = 1)
	@Column(name = "id" )
	private Long id;

	/**
	 * Optimistic-lock column: the provider bumps it on each update and rejects an update whose
	 * version no longer matches the row, so setVersion changes that check.
	 */
	@Version
	private int version;

	private static final long serialVersionUID = 1L;

	private Long parent_id;

	@Column(length = 1024)
	private String description;

	@Column(length = 256, nullable = false)
	private String name;

	@Column(length = 1024)
	private String displaykey;

	/**
	 * This is the writable copy of host_id, because hostEntity maps the same column with
	 * insertable and updatable false; changing only hostEntity does not change the stored host.
	 */
	@Column(name = "host_id", nullable = false)
	private Long host_id;

	@Column(length = 255)
	private String location;


	/**
	 * Same split as host_id: the type is written through this id, while appSystemTypeEntity only
	 * reads the same column.
	 */
	@Column(name = "appsystemtypeid", nullable = false)
	private Long appsystemtypeid;

	@Column(length = 255)
	private String serialNumber;

	private boolean isdeleted;

	private boolean isregistered;

	private boolean isgeoenabled;

	private Date updateDateTime;

	@Column(name = "createDateTime")
	private Date createDateTime;

	/**
	 * The only join here that allows null, so an application system may have no device type.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "deviceTypeId", referencedColumnName = "id", nullable = true)
	private DeviceTypeEntity deviceType;

	/**
	 * The foreign key lives in ManageabilityStatus.appSystemEntity, and cascade ALL persists,
	 * merges and removes the status together with this row.
	 */
	@OneToOne(mappedBy = "appSystemEntity", cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	private ManageabilityStatus manageabilityStatus;

	@OneToOne(mappedBy = "appSystemEntity", cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	private NotificationStatus notificationStatus;

	/**
	 * Read-only view of host_id, loaded eagerly with every fetch of this entity.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "host_id", referencedColumnName = "id", insertable = false, updatable = false, nullable = false)
	private HostEntity hostEntity;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "appsystemtypeid", referencedColumnName = "id", insertable = false, updatable = false, nullable = false)
	private ApplicationSystemTypeEntity appSystemTypeEntity;


	/**
	 * Inverse side, owned by PortEntity.applicationSystemEntity: adding a port only to this set
	 * does not link it in the database unless the port's own field is set too, while removing this
	 * entity removes its ports.
	 */
	@OneToMany(fetch = FetchType.EAGER, mappedBy = "applicationSystemEntity", cascade = { CascadeType.MERGE,
			CascadeType.PERSIST, CascadeType.REMOVE })
	protected Set<PortEntity> portList;

	@OneToMany(fetch = FetchType.EAGER, mappedBy = "applicationSystemEntity", cascade = { CascadeType.MERGE,
			CascadeType.PERSIST, CascadeType.REMOVE })
	protected Set<AccessPointEntity> accessPointList;

	/**
	 * Owned by AttributeEntity.appsystem, so the link is kept through that field; attributes are
	 * persisted, merged and removed with this entity.
	 */
	@OneToMany(mappedBy = "appsystem", fetch = FetchType.EAGER, cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE})
	private Set<AttributeEntity> appsysattributedataCollection;

	@OneToOne(mappedBy = "applicationSystemEntity", cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	private SNMPAttributesEntity snmpAttributes;

	/**
	 * Loaded lazily, unlike the other collections, so it is read on first access and needs the
	 * entity to still be managed.
	 */
	@OneToMany(mappedBy = "applicationSystemEntity", fetch = FetchType.LAZY, cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE})
	private Set<ServiceProfileEntity> serviceProfileCollection;
	
	/**
	 * Has no mappedBy, so this side owns the link and by JPA default it is kept in a join table
	 * rather than in the version rows.
	 */
	@OneToMany(fetch = FetchType.EAGER, cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE})
	private Set<ApplicationSystemVersionEntity> appSystemVersions;
	
	@OneToOne(fetch = FetchType.EAGER, cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE})
	private ApplicationSystemHardwareInfo appSystemHardwareInfo;
	
	/**
	 * Lazy and owned by ApplicationSystemAssignEntity.sourceAppSystemEntity; assignments are
	 * deleted when this entity is removed.
	 */
	@OneToMany(mappedBy = "sourceAppSystemEntity",fetch = FetchType.LAZY, cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE})
	private Set<ApplicationSystemAssignEntity> appSystemAssign;
	
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDisplaykey() {
		return displaykey;
	}

	public void setDisplaykey(String displaykey) {
		this.displaykey = displaykey;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Long getHost_id() {
		return host_id;
	}

	public void setHost_id(Long host_id) {
		this.host_id = host_id;
	}

	public Long getParent_id() {
		return parent_id;
	}

	public void setParent_id(Long parent_id) {
		this.parent_id = parent_id;
	}

	/**
	 * Reads the writable appsystemtypeid column, not appSystemTypeEntity.
	 */
	public Long getApplicationSystemTypeId() {
		return appsystemtypeid;
	}

	public void setApplicationSystemTypeId(Long typeId){
		this.appsystemtypeid = typeId;
	}

	public HostEntity getHostEntity() {
		return hostEntity;
	}

	public void setHostEntity(HostEntity hostEntity) {
		this.hostEntity = hostEntity;
	}

	public Set<AccessPointEntity> getAccessPointList() {
		return accessPointList;
	}

	public void setAccessPointList(Set<AccessPointEntity> accessPointList) {
		this.accessPointList = accessPointList;
	}

	public ApplicationSystemTypeEntity getApplicationSystemTypeEntity() {
		return appSystemTypeEntity;
	}

	public void setApplicationSystemTypeEntity(ApplicationSystemTypeEntity appSystemTypeEntity) {
		this.appSystemTypeEntity = appSystemTypeEntity;
	}

	/**
	 * Returns the live portList set itself, so changes to it are changes to the entity's
	 * collection.
	 */
	public Set<PortEntity> getPorts() {
		return portList;
	}

	public void setPorts(Set<PortEntity> portList) {
		this.portList = portList;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}
	
	public boolean isDeleted() {
		return isdeleted;
	}

	public void setDeleted(boolean isDeleted) {
		this.isdeleted = isDeleted;
	}

	public Date getUpdateDateTime() {
		return updateDateTime;
	}

	public void setUpdateDateTime(Date updateDateTime) {
		this.updateDateTime = updateDateTime;
	}

	public Date getCreateDateTime() {
		return createDateTime;
	}

	public void setCreateDateTime(Date createDateTime) {
		this.createDateTime = createDateTime;
	}

	public Set<AttributeEntity> getAppSysAttributeDataCollection() {
		return appsysattributedataCollection;
	}

	public void setAppSysSttributeDataCollection(Set<AttributeEntity> appsysattributedataCollection) {
		this.appsysattributedataCollection = appsysattributedataCollection;
	}

	public boolean isRegistered() {
		return isregistered;
	}

	public void setIsregistered(boolean isregistered) {
		this.isregistered = isregistered;
	}

	public SNMPAttributesEntity getSnmpAttributes() {
		return snmpAttributes;
	}

	public void setSnmpAttributes(SNMPAttributesEntity snmpAttributes) {
		this.snmpAttributes = snmpAttributes;
	}

	public boolean isGeoEnabled() {
		return isgeoenabled;
	}

	public void setGeoEnabled(boolean isGeoEnabled) {
		this.isgeoenabled = isGeoEnabled;
	}


	/**
	 * Runs before the provider writes an update and records the snapshot once per thread.
	 */
	@PreUpdate
	public void preUpdateLog() {
		Map<String, Object> preValueUpdate = null;
		// The store can be null, and in that case no earlier snapshot is looked for and a new one
		// is always made.
		Map<String, Object> threadLocalStorage = ThreadLocalStorage.getData();
		if (threadLocalStorage != null) {
			preValueUpdate = (Map<String, Object>) ThreadLocalStorage.getData().get("PRE_UPDATE");
		}
		// keep the first snapshot already recorded for this thread
		if(preValueUpdate != null)return;

		// Uses the same three keys that postUpdateLog writes under POST_UPDATE.
		preValueUpdate = new HashMap<String, Object>();

		preValueUpdate.put("NAME", getName());
		preValueUpdate.put("DESC", getDescription());
		preValueUpdate.put("HOST_ID", getHost_id());
		ThreadLocalStorage.addData("PRE_UPDATE", preValueUpdate);
	}


	/**
	 * Order matters: POST_UPDATE, the common fields and Action are all written before getData is
	 * read, so Trace.logDiff gets one map holding both snapshots and the shared fields.
	 */
	@PostUpdate
	public void postUpdateLog() {

		Map<String, Object> postValueUpdate = new HashMap<String, Object>();

		postValueUpdate.put("NAME", getName());
		postValueUpdate.put("DESC", getDescription());
		postValueUpdate.put("HOST_ID", getHost_id());
		ThreadLocalStorage.addData("POST_UPDATE", postValueUpdate);

		commonLog();
		ThreadLocalStorage.addData("Action", "UPDATE");
		Map<String, Object> entries = ThreadLocalStorage.getData();
		Trace.logDiff(entries, auditLogger);
	}

	/**
	 * Runs after insert, when getId already holds the sequence value, so the create record carries
	 * the new id.
	 */
	@PostPersist
	public void postCreateLog() {
		commonLog();
		ThreadLocalStorage.addData("Action", "ADD");
		Map<String, Object> entries = ThreadLocalStorage.getData();


		Trace.logCreate(entries, auditLogger, getId(), CLASS_NAME);
	}

	/**
	 * The removed instance still holds its fields, so getName and getId still give the deleted
	 * row's name and id here.
	 */
	@PostRemove
	public void postDeleteLog() {
		
		commonLog();
		ThreadLocalStorage.addData("Action", "DELETE");

		Map<String, Object> entries = ThreadLocalStorage.getData();

		Trace.logDelete(entries, auditLogger, getId(), CLASS_NAME);
	}

	/**
	 * Fills the fields shared by the update, create and delete records in the same thread-local
	 * map that Trace reads.
	 */
	private void commonLog() {

		// Uses the runtime class, so a subclass or provider proxy would record its own simple
		// name.
		ThreadLocalStorage.addData("ObjectType", this.getClass().getSimpleName());
		ThreadLocalStorage.addData("ObjectName", getName());

		ThreadLocalStorage.addData("ObjectId", getId());

		// A client host set earlier by the caller is kept; only null or "" is replaced by this
		// machine's host name from RTSLogger.getHostName.
		String clientHost = (String) ThreadLocalStorage.getData().get("ClientHost");
		if(clientHost == null || clientHost.equals(""))
			ThreadLocalStorage.addData("ClientHost",RTSLogger.getHostName());

		// Always SUCCESS, because these callbacks run only after the database operation has gone
		// through.
		ThreadLocalStorage.addData("Result", "SUCCESS");
	}

	public ManageabilityStatus getManageabilityStatus() {
		return manageabilityStatus;
	}

	public void setManageabilityStatus(ManageabilityStatus manageabilityStatus) {
		this.manageabilityStatus = manageabilityStatus;
	}

	public NotificationStatus getNotificationStatus() {
		return notificationStatus;
	}

	public void setNotificationStatus(NotificationStatus notificationStatus) {
		this.notificationStatus = notificationStatus;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getLocation() {
		return location;
	}

	public void setDeviceType(DeviceTypeEntity deviceType) {
		this.deviceType = deviceType;
	}

	public DeviceTypeEntity getDeviceType() {
		return deviceType;
	}

	public void setServiceProfileCollection(
			Set<ServiceProfileEntity> serviceProfileCollection) {
		this.serviceProfileCollection = serviceProfileCollection;
	}

	public Set<ServiceProfileEntity> getServiceProfileCollection() {
		return serviceProfileCollection;
	}

	public Set<ApplicationSystemVersionEntity> getAppSystemVersions() {
		return appSystemVersions;
	}

	public void setAppSystemVersions(
			Set<ApplicationSystemVersionEntity> appSystemVersions) {
		this.appSystemVersions = appSystemVersions;
	}

	public ApplicationSystemHardwareInfo getAppSystemHardwareInfo() {
		return appSystemHardwareInfo;
	}

	public void setAppSystemHardwareInfo(
			ApplicationSystemHardwareInfo appSystemHardwareInfo) {
		this.appSystemHardwareInfo = appSystemHardwareInfo;
	}

	public Set<ApplicationSystemAssignEntity> getAppSystemAssign() {
		return appSystemAssign;
	}

	public void setAppSystemAssign(
			Set<ApplicationSystemAssignEntity> appSystemAssign) {
		this.appSystemAssign = appSystemAssign;
	}

}
