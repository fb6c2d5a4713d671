/*
 * Maps a named set of communication profile rules, owned by a user provisioning rule rather than a
 * user, to the CsCommProfileSetRule table. The profile rules are lazily loaded child rows that
 * cascade every operation and are removed when orphaned. Scalar setters call updateBaseMap with
 * the old and new value before assigning. equals delegates to compareTo over the rule name and
 * then the provisioning rule, which is also the table's unique constraint pair. getCommProfileMap
 * indexes the child rules by profile type.
 */
package com.jaltatia.coreservice.persistence.comm;

import com.jaltatia.coreservice.persistence.BaseEntity;
import com.jaltatia.coreservice.persistence.IsAuditable;
import com.jaltatia.coreservice.persistence.user.provisioning.CsUserProvisioningRule;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.persistence.UniqueConstraint;
import javax.persistence.Version;

import org.hibernate.annotations.Cascade;
import org.hibernate.validator.NotEmpty;

/**
 * CsCommProfileSetRule entity.
 */
@Entity
@Inheritance(strategy = InheritanceType.JOINED)
@Table(name = "CsCommProfileSetRule", uniqueConstraints = @UniqueConstraint(columnNames = { "CommProfileSetRuleName", "CSUserProvRuleID" }))
@SequenceGenerator(name = "SEQUENCE", sequenceName = "CsCommProfileSetRuleSeq")
public class CsCommProfileSetRule extends BaseEntity implements
		Serializable, IsAuditable {
	private static final long serialVersionUID = 1324493680L;
	private Long id;	
	private int version;
	private Date updateDateTime;
	private String commProfileSetRuleName;
	private CsUserProvisioningRule csUserProvRule;
	// Despite the field name this holds CsCommProfileRule entities, each pointing back through the
	// csCommProfileSetRule property named in mappedBy; it starts empty so a new instance can be
	// iterated.
	private Set<CsCommProfileRule> csCommProfiles = new HashSet<CsCommProfileRule>(0);

	public CsCommProfileSetRule() {
	}

	public CsCommProfileSetRule(String commProfileSetRuleName, CsUserProvisioningRule csUserProvRule) {
		this.commProfileSetRuleName = commProfileSetRuleName;
		this.csUserProvRule = csUserProvRule;
	}
	
	// Stores the caller's set reference in place of the empty default; getCommProfileMap needs it
	// to be non-null.
	public CsCommProfileSetRule(String commProfileSetRuleName, CsUserProvisioningRule csUserProvRule, Set<CsCommProfileRule> csCommProfiles) {
		this.commProfileSetRuleName = commProfileSetRuleName;
		this.csUserProvRule = csUserProvRule;
		this.csCommProfiles = csCommProfiles;
	}

	@Override
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQUENCE")
	@Column(name = "ID", nullable = false)
	public Long getId() {
		return this.id;
	}

	@Override
	public void setId(Long id) 
	{
		// Each scalar setter hands updateBaseMap the field name, the current value and the new one
		// before overwriting, so the current value must still be in the field at that call.
		updateBaseMap("id", this.id, id);
		this.id = id;
	}

	// @Version makes the persistence provider use this counter for optimistic locking,
	// incrementing it on each update and checking it when the row is written.
	@Override
	@Version
	@Column(name = "Version", nullable = false)
	public int getVersion() {
		return this.version;
	}

	public void setVersion(int version) 
	{
		updateBaseMap("version", this.version, version);
		this.version = version;
	}

	@Column(name = "UpdateDateTime", nullable = false, length = 0)
	public Date getUpdateDateTime() {
		return this.updateDateTime;
	}

	@Override
	public void setUpdateDateTime(Date updateDateTime) {

		updateBaseMap("updateDateTime", this.updateDateTime, updateDateTime);
		this.updateDateTime = updateDateTime;
	}

	@Column(name = "CommProfileSetRuleName", nullable = false, length = 256)
	@NotEmpty
	public String getCommProfileSetRuleName() {
		return this.commProfileSetRuleName;
	}

	public void setCommProfileSetRuleName(String commProfileSetRuleName) 
	{
		updateBaseMap("commProfileSetRuleName", this.commProfileSetRuleName, commProfileSetRuleName);
		this.commProfileSetRuleName = commProfileSetRuleName;
	}

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "CSUserProvRuleID")
	public CsUserProvisioningRule getCsUserProvRule() {
		return this.csUserProvRule;
	}

	public void setCsUserProvRule(CsUserProvisioningRule csUserProvRule) 
	{
		updateBaseMap("csUserProvRule", this.csUserProvRule, csUserProvRule);
		this.csUserProvRule = csUserProvRule;
	}
	
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "csCommProfileSetRule")
	@Cascade(org.hibernate.annotations.CascadeType.DELETE_ORPHAN)
	public Set<CsCommProfileRule> getCsCommProfiles() {
		return this.csCommProfiles;
	}

	public void setCsCommProfiles(Set<CsCommProfileRule> csCommProfiles) {
		this.csCommProfiles = csCommProfiles;
	}
	
	@Transient
	public Map<String, CsCommProfileRule> getCommProfileMap() {
	    // Builds a fresh map on each call, so adding or removing map entries does not change the
	    // entity's set. Duplicate profile types keep whichever rule the HashSet yields last, and
	    // an empty set gives an empty map.
	    Map<String, CsCommProfileRule> commProfileMap= new HashMap<String, CsCommProfileRule>(csCommProfiles.size());
	    for (CsCommProfileRule commProfile : csCommProfiles) {
	    	commProfileMap.put(commProfile.getCommProfileType(), commProfile);
	    }
	    return commProfileMap;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null) {
			return false;
		}
		if (!(other instanceof CsCommProfileSetRule)) {
			return false;
		}
		return compareTo((CsCommProfileSetRule) other) == 0;
	}

	@Override
	public int hashCode() {
		// Constant, so any two rules that compareTo finds equal always hash alike, whatever fields
		// it compares.
		return 17;
	}

	public int compareTo(CsCommProfileSetRule otherCommProfileSetRule) {

		// Null sorts before any rule, giving 1; the identity check then skips the field
		// comparison.
		if (otherCommProfileSetRule == null) {
			return 1;
		} else if (this == otherCommProfileSetRule) {
			return 0;
		}

		// The rule name decides first, nulls lowest: a null name against "x" gives -1 and "x"
		// against null gives 1. Only a tie reaches the provisioning rule.
		int result = 0;
		if (commProfileSetRuleName == null) {
			result = (otherCommProfileSetRule.getCommProfileSetRuleName() == null ? 0 : -1);
		} else {
			if (otherCommProfileSetRule.getCommProfileSetRuleName() == null) {
				result = 1;
			} else {
				result = this.commProfileSetRuleName.compareTo(otherCommProfileSetRule.getCommProfileSetRuleName());
			}
		}

		if (result == 0) {
			// A null provisioning rule sorts first, and two null rules compare equal.
			if (this.csUserProvRule == null) {
				result = (otherCommProfileSetRule.getCsUserProvRule() == null ? 0 : -1);
			} else {
				// The other provisioning rule may be null; that case is left to
				// CsUserProvisioningRule.compareTo.
				result = this.csUserProvRule.compareTo(otherCommProfileSetRule.getCsUserProvRule());
			}
		}
		return result;
	}
	
	@Override
	public String toString() {
	     if (commProfileSetRuleName == null) {
	    	 // Marker text returned when the rule name is unset.
	    	 return "null commProfileSetUserProvName";
	     }
	     return commProfileSetRuleName;
	}

}
