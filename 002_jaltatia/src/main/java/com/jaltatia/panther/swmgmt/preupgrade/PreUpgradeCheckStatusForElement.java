/*
 * JPA entity holding the pre-upgrade check state of one application system within one check job,
 * with its per-check results loaded eagerly in id order. getResultByCatagory sorts those results
 * into mandatory, recommended and informational sets by their check's category, then
 * getStatusWiseCheckResult rolls each non-empty set up into one status. The result maps each
 * category name to a single-entry map from that status name to the category's results, in the
 * fixed order mandatory, recommended, informational.
 */
package com.jaltatia.panther.swmgmt.preupgrade;

import com.jaltatia.panther.config.rts.service.common.entity.ApplicationSystemEntity;
import com.jaltatia.panther.swmgmt.preupgrade.PreUpgradeConstants.JobStatusEnum;
import com.jaltatia.panther.swmgmt.preupgrade.PreUpgradeConstants.PreUpgradeCheckCategory;

import java.io.Serializable;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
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
import javax.persistence.OrderBy;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.persistence.Version;

@Entity
@Table(name="element_preupgrade_check_status")
public class PreUpgradeCheckStatusForElement implements Serializable {

	private static final long serialVersionUID = -8393635685789696711L;

	private Long id; 
	private ApplicationSystemEntity applicationSystemEntity;
	private Long version;
	private Date lastUpdateTime;
	private String elementPreUpgradeStatus;
	/**
	 * Starts as an empty LinkedHashSet so results can be added before the first save; with
	 * property access, loading replaces it through the setter.
	 */
	private Set<PreUpgradeChecksResult> preUpgradeCheckResultSet = new LinkedHashSet<PreUpgradeChecksResult>();
	private boolean overrideRecomendedCheckFailure;
	private boolean active;
	private PreUpgradeCheckJobStatus upgradeCheckJobStatus;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "element_preupgrade_check_status_seq")
	@SequenceGenerator(sequenceName = "element_preupgrade_check_status_seq", initialValue = 1, name = "element_preupgrade_check_status_seq")
	@Column(name="id")
	public Long getId() {
		return id;
	}
	
	public void setId(Long id) {
		this.id = id;
	}
	
	@ManyToOne(optional = false)
	@JoinColumn(name = "appsystem_id", referencedColumnName="id", nullable=false)	
	public ApplicationSystemEntity getApplicationSystemEntity() {
		return applicationSystemEntity;
	}
	
	public void setApplicationSystemEntity(ApplicationSystemEntity applicationSystemEntity) {
		this.applicationSystemEntity = applicationSystemEntity;
	}
	
	@Version
	public Long getVersion() {
		return version;
	}
	
	public void setVersion(Long version) {
		this.version = version;
	}
	
	@Column(name="lastUpdateTime")
	public Date getLastUpdateTime() {
		return lastUpdateTime;
	}

	public void setLastUpdateTime(Date lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}

	@Column(name="elementPreUpgradeStatus",length=256, nullable=false)
	public String getElementPreUpgradeStatus() {
		return elementPreUpgradeStatus;
	}

	public void setElementPreUpgradeStatus(String elementPreUpgradeStatus) {
		this.elementPreUpgradeStatus = elementPreUpgradeStatus;
	}
	
	/**
	 * The link is owned by PreUpgradeChecksResult.checkStatusForElement, so each result must point
	 * back at this entity for its foreign key to be written; cascade ALL saves and removes results
	 * together with this record.
	 */
	@OneToMany(mappedBy="checkStatusForElement", cascade=CascadeType.ALL, fetch=FetchType.EAGER)	
	@OrderBy("id ASC")
	public Set<PreUpgradeChecksResult> getPreUpgradeCheckResultSet(){
		return preUpgradeCheckResultSet;
	}

	public void setPreUpgradeCheckResultSet(Set<PreUpgradeChecksResult> preUpgradeCheckResultSet) {
		this.preUpgradeCheckResultSet = preUpgradeCheckResultSet;
	}

	@Column(name="isRecommendedFailureOverriden")
	public boolean isOverrideRecomendedCheckFailure() {
		return overrideRecomendedCheckFailure;
	}
	
	public void setOverrideRecomendedCheckFailure(boolean overrideRecomendedCheckFailure) {
		this.overrideRecomendedCheckFailure = overrideRecomendedCheckFailure;
	}
	/**
	 * The database default applies only to inserts that omit the column; this boolean field starts
	 * false, so a new entity is written inactive unless setActive(true) is called.
	 */
	@Column(name="isActiveRecord",columnDefinition="boolean default true" )
	public boolean isActive() {
		return active;
	}

	public void setActive(boolean isActive) {
		this.active = isActive;
	}
	
	@ManyToOne(optional = false)
	@JoinColumn(name = "job_status_id", referencedColumnName="id", nullable=false)
	public PreUpgradeCheckJobStatus getUpgradeCheckJobStatus() {
		return upgradeCheckJobStatus;
	}

	public void setUpgradeCheckJobStatus(
			PreUpgradeCheckJobStatus upgradeCheckJobStatus) {
		this.upgradeCheckJobStatus = upgradeCheckJobStatus;
	}
	
	/**
	 * Transient: rebuilt from preUpgradeCheckResultSet on each call and never stored.
	 */
	@Transient
	public Map<String, Map<String, Set<PreUpgradeChecksResult>>> getResultByCatagory() {
		Map<String, Map<String, Set<PreUpgradeChecksResult>>> catoryWiseCheckSet = new LinkedHashMap<String, Map<String, Set<PreUpgradeChecksResult>>>();;
		
		// Collected by category and stored in following sets
		Set<PreUpgradeChecksResult> mendatoryCheckSet = new LinkedHashSet<PreUpgradeChecksResult>();
		Set<PreUpgradeChecksResult> recommendedCheckSet = new LinkedHashSet<PreUpgradeChecksResult>();
		Set<PreUpgradeChecksResult> informationsCheckSet = new LinkedHashSet<PreUpgradeChecksResult>();
		
		for (PreUpgradeChecksResult checkResult : preUpgradeCheckResultSet) {
			String  category = checkResult.getPreUpgradeCheck().getCategory();
			// valueOf throws IllegalArgumentException when the stored category is not an exact
			// constant name, and a result without a check or category fails here too.
			PreUpgradeCheckCategory pucCategory = PreUpgradeCheckCategory.valueOf(category);
			
			switch(pucCategory){
				case MANDATORY:
					mendatoryCheckSet.add(checkResult);
					break;
					
				case RECOMMENDED:
					recommendedCheckSet.add(checkResult);
					break;
					
				case INFORMATIONAL :
					informationsCheckSet.add(checkResult);
					break;
				}
		}
		
		// Called in this order so the LinkedHashMap lists categories as mandatory, recommended,
		// informational; each call returns the same map it was given.
		catoryWiseCheckSet = getStatusWiseCheckResult(catoryWiseCheckSet, mendatoryCheckSet, PreUpgradeCheckCategory.MANDATORY);
		catoryWiseCheckSet = getStatusWiseCheckResult(catoryWiseCheckSet, recommendedCheckSet, PreUpgradeCheckCategory.RECOMMENDED);
		catoryWiseCheckSet = getStatusWiseCheckResult(catoryWiseCheckSet, informationsCheckSet, PreUpgradeCheckCategory.INFORMATIONAL);
		
		return catoryWiseCheckSet;
	}
	
	private Map<String, Map<String, Set<PreUpgradeChecksResult>>> getStatusWiseCheckResult(
			Map<String, Map<String, Set<PreUpgradeChecksResult>>>  catoryWiseCheckSet, Set<PreUpgradeChecksResult> checkResultSet,
			PreUpgradeCheckCategory pucCategory) {
		
		Map<String, Set<PreUpgradeChecksResult>> checkResultMAP = new LinkedHashMap<String, Set<PreUpgradeChecksResult>>();;
		// Stays NOT_STARTED when no result in the set is running, failed or successful.
		JobStatusEnum checkResultStatus = JobStatusEnum.NOT_STARTED;
		
		
		// An empty category adds no entry, so callers see only categories that have results.
		if(!checkResultSet.isEmpty()){
			for(PreUpgradeChecksResult checkResult : checkResultSet){
				// Scans in set order and stops at the first RUNNING or FAILED result, while
				// SUCCESSFUL is recorded and scanning goes on. For a mandatory set, [SUCCESSFUL,
				// FAILED] gives FAILED, [FAILED, RUNNING] gives FAILED because the loop already
				// stopped, and [SUCCESSFUL, NOT_STARTED] stays SUCCESSFUL. A null checkStatus
				// throws NullPointerException.
				if(checkResult.getCheckStatus().equals(JobStatusEnum.RUNNING.name())){
					checkResultStatus = JobStatusEnum.RUNNING;
					break;
				} else if(checkResult.getCheckStatus().equals(JobStatusEnum.FAILED.name())){
					// A failed recommended check reports SUCESSFUL_WITH_RECOMMENDED_FAILURE, so
					// only mandatory and informational failures report FAILED.
					if(pucCategory.equals(PreUpgradeCheckCategory.RECOMMENDED)){
						checkResultStatus = JobStatusEnum.SUCESSFUL_WITH_RECOMMENDED_FAILURE;
					} else{
						checkResultStatus = JobStatusEnum.FAILED;
					}
					break;
					} else if(checkResult.getCheckStatus().equals(JobStatusEnum.SUCCESSFUL.name())){
						checkResultStatus = JobStatusEnum.SUCCESSFUL;
				}
			}
		
			// The inner map holds exactly one entry, keyed by the derived status name.
			checkResultMAP.put(checkResultStatus.name(), checkResultSet);
			catoryWiseCheckSet.put(pucCategory.name(), checkResultMAP);
			
		} 
		return catoryWiseCheckSet;
	}
	
}
