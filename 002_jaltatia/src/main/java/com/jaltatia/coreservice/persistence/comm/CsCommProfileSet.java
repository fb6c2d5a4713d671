/*
 * Maps one named set of communication profiles owned by a user to the CSCommProfileSet table. Its
 * handles and profiles are child rows that cascade every operation and are removed when orphaned.
 * Scalar setters pass the field name, old value and new value to updateBaseMap before assigning,
 * while the two collection setters assign directly. equals goes through compareTo over the set
 * name and then the owning user, the same pair the table's unique constraint covers.
 * getCommProfileMap turns the profile set into a lookup keyed by profile type.
 */
package com.jaltatia.coreservice.persistence.comm;

import com.jaltatia.coreservice.persistence.BaseEntity;
import com.jaltatia.coreservice.persistence.IsAuditable;
import com.jaltatia.coreservice.persistence.user.CsUser;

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
import org.hibernate.validator.Valid;

/**
 * CsCommProfileSet entity.
 */
@Entity
@Inheritance(strategy = InheritanceType.JOINED)
@Table(name = "CSCommProfileSet", uniqueConstraints = @UniqueConstraint(columnNames = { "CommProfileSetName", "CSUserID" }))
@SequenceGenerator(name = "SEQUENCE", sequenceName = "CSCommProfileSetSeq")
public class CsCommProfileSet extends BaseEntity implements Serializable, IsAuditable {
	private static final long serialVersionUID = 1337096137444830064L;
	private Long id;	
	private int version;
	private Date updateDateTime;
	private String commProfileSetName;
	private CsUser csUser;
	// Both child sets start empty rather than null, so iteration and getCommProfileMap work on a
	// new, unsaved instance; the four-argument constructor and the setters can replace them.
	private Set<CsHandle> csHandles = new HashSet<CsHandle>(0);
	private Set<CsCommProfile> csCommProfiles = new HashSet<CsCommProfile>(0);

	public CsCommProfileSet() {
	}

	public CsCommProfileSet(String commProfileSetName, CsUser csUser) {
		this.commProfileSetName = commProfileSetName;
		this.csUser = csUser;
	}
	
	public CsCommProfileSet(String commProfileSetName, CsUser csUser, Set<CsHandle> csHandles, Set<CsCommProfile> csCommProfiles) {
		this.commProfileSetName = commProfileSetName;
		this.csUser = csUser;
		this.csHandles = csHandles;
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
		// The call comes before the assignment so updateBaseMap still sees the previous value;
		// every scalar setter below keeps this order.
		updateBaseMap("id", this.id, id);
		this.id = id;
	}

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
	public void setUpdateDateTime(Date updateDateTime)
	{
		updateBaseMap("updateDateTime", this.updateDateTime, updateDateTime);
		this.updateDateTime = updateDateTime;
	}

	@Column(name = "CommProfileSetName", nullable = false, length = 256)
	@NotEmpty
	public String getCommProfileSetName() {
		return this.commProfileSetName;
	}

	public void setCommProfileSetName(String commProfileSetName) 
	{
		updateBaseMap("commProfileSetName", this.commProfileSetName, commProfileSetName);
		this.commProfileSetName = commProfileSetName;
	}

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "CSUserID")
	public CsUser getCsUser() {
		return this.csUser;
	}

	public void setCsUser(CsUser csUser) 
	{
		updateBaseMap("csUser", this.csUser, csUser);
		this.csUser = csUser;
	}

	// Handles load eagerly with the owning set, while the profiles below load lazily; @Valid makes
	// validation descend into each handle.
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, mappedBy = "csCommProfileSet")
	@Cascade(org.hibernate.annotations.CascadeType.DELETE_ORPHAN)
	@Valid
	public Set<CsHandle> getCsHandles() {
		return this.csHandles;
	}

	public void setCsHandles(Set<CsHandle> csHandles) {
		this.csHandles = csHandles;
	}
	
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "csCommProfileSet")
	@Cascade(org.hibernate.annotations.CascadeType.DELETE_ORPHAN)
	public Set<CsCommProfile> getCsCommProfiles() {
		return this.csCommProfiles;
	}

	public void setCsCommProfiles(Set<CsCommProfile> csCommProfiles) {
		this.csCommProfiles = csCommProfiles;
	}
	
	@Transient
	public Map<String, CsCommProfile> getCommProfileMap() {
	    // Requires the profile set to be non-null, and if it is still an uninitialised lazy
	    // collection, iterating it loads it. Profiles with the same type collide on one key and
	    // the one iterated last wins, which for a HashSet is not a defined order; an empty set
	    // gives an empty map.
	    Map<String, CsCommProfile> commProfileMap= new HashMap<String, CsCommProfile>(csCommProfiles.size());
	    for (CsCommProfile commProfile : csCommProfiles) {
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
		if (!(other instanceof CsCommProfileSet)) {
			return false;
		}
		return compareTo((CsCommProfileSet) other) == 0;
	}

	@Override
	public int hashCode() {
		// A constant keeps hashCode consistent with equals whatever fields compareTo compares, at
		// the cost of putting every instance in one hash bucket.
		return 17;
	}

	public int compareTo(CsCommProfileSet otherCommProfileSet) {

		// A null argument sorts before this set, so the result is 1.
		if (otherCommProfileSet == null) {
			return 1;
		} else if (this == otherCommProfileSet) {
			return 0;
		}

		// Names decide first, nulls lowest: for "alpha" against "beta", String.compareTo is
		// negative and the user is never checked; only equal names, or two null names, reach the
		// user comparison.
		int result = 0;
		if (commProfileSetName == null) {
			result = (otherCommProfileSet.getCommProfileSetName() == null ? 0 : -1);
		} else {
			if (otherCommProfileSet.getCommProfileSetName() == null) {
				result = 1;
			} else {
				result = this.commProfileSetName.compareTo(otherCommProfileSet.getCommProfileSetName());
			}
		}
		if (result == 0)
		{
			// A null user sorts first, and two null users compare equal.
			if (csUser == null) {
				result = (otherCommProfileSet.getCsUser() == null ? 0 : -1);
			} else {
				// The other user may be null here; that case is left to CsUser.compareTo.
				result = csUser.compareTo(otherCommProfileSet.getCsUser());
			}

		}
		return result;
	}
	
	@Override
	public String toString() {
	     // Falls back to a fixed marker text so a nameless set still prints something.
	     if (commProfileSetName == null) {
	    	 return "null commProfileSetName";
	     }
	     return commProfileSetName;
	}


}
