/*
 * Persists a directed, prioritised link between a source and a target application system, typed by
 * an assign-type entity, and audits each insert, update and removal. The lifecycle callbacks read
 * and extend the calling thread's ThreadLocalStorage map, then pass the combined map to Trace
 * together with the audit logger. Equality and ordering rest only on the name, compared without
 * regard to case.
 */
package com.jaltatia.panther.config.rts.service.common.entity;

import com.jaltatia.common.logging.client.Logger;
import com.jaltatia.panther.config.rts.log.RTSLogger;
import com.jaltatia.panther.config.rts.log.Trace;
import com.jaltatia.panther.config.rts.service.common.RTSCimConstants;
import com.jaltatia.panther.config.rts.service.common.ThreadLocalStorage;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.PostPersist;
import javax.persistence.PostRemove;
import javax.persistence.PostUpdate;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Version;

import org.hibernate.validator.NotNull;

@Entity
@Table(name = "rts_appsystemassign")
public class ApplicationSystemAssignEntity implements Serializable {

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
	 * Filled from the rts_appsystemassign_seq sequence, starting at 1; the id stays null until the
	 * entity is persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "rts_appsystemassign_seq")
	@SequenceGenerator(sequenceName = "rts_appsystemassign_seq", initialValue = 1, name = "rts_appsystemassign_seq")
	@Column(name = "id")
	private Long id;

	@Column
	private int priority;

	/**
	 * JPA raises this optimistic-lock counter on each update, so a write from a stale copy fails
	 * instead of overwriting a newer row.
	 */
	@Version
	private int version;
	
	/**
	 * This raw id column is the writable side of the source link; sourceAppSystemEntity maps the
	 * same column read-only, so change the link by setting this id.
	 */
	@NotNull
	private Long sourceappsystemid;
	
	@NotNull
	private Long targetappsystemid;
	
	private boolean isdeleted;
	
	private Date updateDateTime;
	
	private Date createDateTime;
	
	@Column(length = 256)
	private String name;

	/**
	 * Loaded eagerly with the row but never inserted or updated through, so setting it alone
	 * leaves the stored source id unchanged.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(
		name = "sourceappsystemid",
		referencedColumnName="id",
		insertable=false, 
		updatable=false)
    private ApplicationSystemEntity sourceAppSystemEntity;
	
	/**
	 * Uses the same read-only mapping for the target column; targetappsystemid is the value that
	 * gets written.
	 */
	@OneToOne(fetch = FetchType.EAGER)
	@JoinColumn(
		name = "targetappsystemid",
		referencedColumnName="id",
		insertable=false, 
		updatable=false)
	private ApplicationSystemEntity targetAppSystemEntity;

	/*
	 * A unique identifier which identifies a aplication system assign type for
	 * this application system assign.
	 */
	@ManyToOne(optional = false)
	@JoinColumn(name = "appSystemAssignType", referencedColumnName = "id", nullable = false)
	private ApplicationSystemAssignTypeEntity applicationSystemAssignTypeEntity;

	/**
	 * @return the id
	 */
	public Long getId() {
		return id;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(Long id) {
		this.id = id;
	}
	
	public Long getSourceApplicationSystemId() {
		return sourceappsystemid;
	}

	/**
	 * @param id the source application system id to set
	 */
	public void setSourceApplicationSystemId(Long id) {
		this.sourceappsystemid = id;
	}

	public Long getTargetApplicationSystemId() {
		return targetappsystemid;
	}		
	/**
	 * @param id
	 *            the target application system id to set
	 */
	public void setTargetApplicationSystemId(Long id) {
		this.targetappsystemid = id;
	}
	
    /**
	 * @return the source application system entity
	 */
	public ApplicationSystemEntity getSourceApplicationSystemEntity() {
		return sourceAppSystemEntity;
	}
	
	/**
	 * @param sourceAppSystemEntity
	 *            the source application system entity to set
	 */
	public void setSourceApplicationSystemEntity(ApplicationSystemEntity sourceAppSystemEntity) {
		this.sourceAppSystemEntity = sourceAppSystemEntity;
	}

	/**
	 * @return the target application system entity
	 */
	public ApplicationSystemEntity getTargetApplicationSystemEntity() {
		return targetAppSystemEntity;
	}

	/**
	 * @param targetAppSystemEntity
	 *            the target application system entity to set
	 */
	public void setTargetApplicationSystemEntity(ApplicationSystemEntity targetAppSystemEntity) {
		this.targetAppSystemEntity = targetAppSystemEntity;
	}
	
	@PostUpdate
	public void postUpdateLog() {
		// If this thread has no map, the update is not audited at all.
		Map<String, Object> entries = ThreadLocalStorage.getData();
		if(entries != null){
			String methodName = (String) entries.get(RTSCimConstants.METHOD_NAME);
			boolean audit = false;
			if(methodName != null && !"".equals(methodName)){
				// An update made while METHOD_NAME starts with lower-case delete, such as
				// deleteAssign, is audited as a delete instead; updateAssign, null or empty names
				// take the diff path.
				if(methodName.startsWith("delete")){
					postDeleteLog();
					audit = true;
				}
			}
			if(audit == false){
				// The new values are keyed by the same text as RTSCimConstants SRC_ID, TARGET_ID
				// and PRIORITY.
				Map<String, Object> postUpdateVal = new HashMap<String, Object>();
				postUpdateVal.put("SRC_ID", getSourceApplicationSystemId());
				postUpdateVal.put("TARGET_ID", getTargetApplicationSystemId());
				postUpdateVal.put("PRIORITY", getPriority());
				ThreadLocalStorage.addData(RTSCimConstants.POST_UPDATE, postUpdateVal);
				ThreadLocalStorage.addData(RTSCimConstants.ObjectType, this.getClass().getSimpleName());
				ThreadLocalStorage.addData(RTSCimConstants.Action, RTSCimConstants.Action_UPDATE);
				// The map is fetched again after the three addData calls, because each call
				// installs a new map and entries no longer reflects them.
				Trace.logDiff(ThreadLocalStorage.getData(), auditLogger);
			}
		}
	}

	@PostPersist
	public void postCreateLog() {
		// These are set before the map is read, because each addData replaces it; ObjectType and
		// Action overwrite whatever an earlier callback on this thread left.
		ThreadLocalStorage.addData(RTSCimConstants.ObjectType, this.getClass().getSimpleName());
		ThreadLocalStorage.addData(RTSCimConstants.Action, RTSCimConstants.Action_ADD);
		Map<String, Object> entries = ThreadLocalStorage.getData();
		// By PostPersist the sequence id has been assigned, so getId() is no longer null here.
		Trace.logCreate(entries, auditLogger, getId(), CLASS_NAME);
	}
	
	/**
	 * Runs both as the JPA removal callback and from postUpdateLog for delete-named methods, so
	 * the audit Action is DELETE either way.
	 */
	@PostRemove
	public void postDeleteLog() {
		ThreadLocalStorage.addData(RTSCimConstants.ObjectType, this.getClass().getSimpleName());
		ThreadLocalStorage.addData(RTSCimConstants.Action, RTSCimConstants.Action_DELETE);
		Map<String, Object> entries = ThreadLocalStorage.getData();
		Trace.logDelete(entries, auditLogger, getId(), CLASS_NAME);
	}
	
	/**
	 * @return the priority
	 */
	public int getPriority() {
		return priority;
	}

	/**
	 * @param priority
	 *            the priority to set
	 */
	public void setPriority(int priority) {
		this.priority = priority;
	}

	/**
	 * @return the version
	 */
	public int getVersion() {
		return version;
	}
	/**
	 * @param version
	 *            the version to set
	 */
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
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @param applicationSystemAssignTypeEntity
	 *            the applicationSystemAssignTypeEntity to set
	 */
	public void setApplicationSystemAssignTypeEntity(
			ApplicationSystemAssignTypeEntity applicationSystemAssignTypeEntity) {
		this.applicationSystemAssignTypeEntity = applicationSystemAssignTypeEntity;
	}

	/**
	 * @return the applicationSystemAssignTypeEntity
	 */
	public ApplicationSystemAssignTypeEntity getApplicationSystemAssignTypeEntity() {
		return applicationSystemAssignTypeEntity;
	}

	@Override
	public String toString() {
		// A null name prints as the text null Name rather than returning null.
		if (name == null) {
			return "null Name";
		} else {
			return name;
		}
	}

	@Override
	public boolean equals(Object other) {

		if (this == other) {
			return true;
		}
		if (other == null) {
			return false;
		}
		// Delegates to compareTo, so equality means the names match ignoring case: Link and LINK
		// match, two null names match, and id, priority and endpoints are ignored.
		if (other instanceof ApplicationSystemAssignEntity) {

			return compareTo((ApplicationSystemAssignEntity) other) == 0;

		}
		return false;
	}

	/**
	 * Derived only from the lower-cased name, as compareTo ignores case. For example, a null name
	 * gives 37 × (37 × 17) = 23273. Changing the name while the entity sits in a hash collection
	 * strands it.
	 */
	@Override
	public int hashCode() {
		int result = 17;
		// For the name a: 37 × 17 + 97 = 726, then 37 × 726 = 26862.
		result = 37 * result + (getName() == null ? 0 : getName().toLowerCase().hashCode());
		result = 37 * result;
		return result;
	}

	public int compareTo(ApplicationSystemAssignEntity otherAppSysAssign) {
		// A null argument sorts before this entity.
		if (otherAppSysAssign == null) {
			return 1;
		} else if (this == otherAppSysAssign) {
			return 0;
		} else if (!(otherAppSysAssign instanceof ApplicationSystemAssignEntity)) {
			return -1;
		} else {
			int result = 0;
			// A null name sorts before any non-null name, so a null name compared with x gives -1.
			if (name == null) {
				result = (otherAppSysAssign.getName() == null ? 0 : -1);
			} else if (otherAppSysAssign.getName() == null) {
				result = 1;
			} else {
				// Both sides are lower-cased first, so abc against ABD compares abc with abd and
				// gives c minus d, which is -1.
				result = name.toLowerCase().compareTo(otherAppSysAssign.getName().toLowerCase());
			}
			return result;
		}
	}
}
