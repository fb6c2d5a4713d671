/*
 * Maps a named contact list to the CSContactList table, owned by one CsUser and typed by one
 * CsContactListTypeEnum row, with its members in a lazily loaded set of CsContactListMember.
 * Setters for scalar and reference fields pass the field name, old value and new value to
 * updateBaseMap before assigning, while setMembers assigns directly. Identity for equals and
 * hashCode rests on name and owner, the same pair the table's unique constraint covers, so two
 * unsaved lists with equal name and owner count as one entry in a HashSet.
 */
package com.jaltatia.coreservice.persistence.contactlist;

import com.jaltatia.coreservice.persistence.BaseEntity;
import com.jaltatia.coreservice.persistence.IsAuditable;
import com.jaltatia.coreservice.persistence.user.CsUser;

import java.io.Serializable;
import java.util.HashSet;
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
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;
import javax.persistence.Version;

import org.hibernate.annotations.Cascade;
import org.hibernate.validator.NotNull;

/**
 * The unique constraint on Name and CSUserID lets an owner use each list name once; ids come from
 * the CSContactListSeq sequence through the generator named SEQUENCE.
 */
@Entity
@Table(name = "CSContactList", uniqueConstraints = { @UniqueConstraint(columnNames = { "Name", "CSUserID" }) })
@SequenceGenerator(name = "SEQUENCE", sequenceName = "CSContactListSeq")
public class CsContactList extends BaseEntity implements Serializable,
		IsAuditable {

	private static final long serialVersionUID = -5647885795781647211L;
	private Long id;
	private int version;
	private String description;
	private boolean isPublic;
	private String name;
	private CsUser owner;
	// Starts as an empty set of capacity 0, so lists built with the no-argument or four-argument
	// constructor return an empty set, not null, from getMembers.
	private Set<CsContactListMember> members = new HashSet<CsContactListMember>(
			0);
	private CsContactListTypeEnum contactListType;

	public CsContactList() {
	}

	public CsContactList(boolean isPublic, String name, CsUser owner,
			CsContactListTypeEnum contactListType) {
		this.isPublic = isPublic;
		this.name = name;
		this.owner = owner;
		this.contactListType = contactListType;
	}

	public CsContactList(String description, boolean isPublic, String name,
			CsUser owner, Set<CsContactListMember> members,
			CsContactListTypeEnum contactListType) {
		this.description = description;
		this.isPublic = isPublic;
		this.name = name;
		this.owner = owner;
		// Stores the caller's set reference as given; passing null replaces the empty default with
		// null.
		this.members = members;
		this.contactListType = contactListType;
	}

	@Override
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQUENCE")
	@Column(name = "ID", nullable = false)
	public Long getId() {
		return this.id;
	}

	@Override
	public void setId(Long id) {
		updateBaseMap("id", this.id, id);
		this.id = id;
	}

	@Override
	@Version
	@Column(name = "Version", nullable = false)
	public int getVersion() {
		return this.version;
	}

	public void setVersion(int version) {
		updateBaseMap("version", this.version, version);
		this.version = version;
	}

	@Column(name = "IsPublic", nullable = false)
	public boolean isPublic() {
		return this.isPublic;
	}

	public void setPublic(boolean isPublic) {
		updateBaseMap("isPublic", this.isPublic, isPublic);
		this.isPublic = isPublic;
	}

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "CSUserID")
	public CsUser getOwner() {
		return this.owner;
	}

	public void setOwner(CsUser csUser) {
		updateBaseMap("owner", this.owner, csUser);
		this.owner = csUser;
	}

	@Column(name = "Description")
	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		updateBaseMap("description", this.description, description);
		this.description = description;
	}

	@Column(name = "Name", nullable = false)
	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		updateBaseMap("name", this.name, name);
		this.name = name;
	}

	// mappedBy means the contactList field of each CsContactListMember owns the foreign key, so a
	// member is linked only once its setContactList is set. Cascade ALL carries persist, merge and
	// delete to members, and DELETE_ORPHAN deletes members removed from this set.
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "contactList")
	@Cascade(value = org.hibernate.annotations.CascadeType.DELETE_ORPHAN)
	public Set<CsContactListMember> getMembers() {
		return this.members;
	}

	public void setMembers(Set<CsContactListMember> members) {
		this.members = members;
	}

	// The non-nullable join column and @NotNull together require a type before the list can be
	// saved.
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "ContactListTypeID", nullable = false)
	@NotNull
	public CsContactListTypeEnum getContactListType() {
		return contactListType;
	}

	public void setContactListType(CsContactListTypeEnum type) {
		updateBaseMap("contactListType", contactListType, type);
		this.contactListType = type;
	}

	@Override
	public boolean equals(final Object other) {
		if (this == other) {
			return true;
		}
		if ((other == null)) {
			return false;
		}
		if (!(other instanceof CsContactList)) {
			return false;
		}
		final CsContactList castOther = (CsContactList) other;
		if ((this.getName() == null) && (castOther.getName() != null)) {
			return false;
		}
		if ((this.getOwner() == null) && (castOther.owner != null)) {
			return false;
		}
		if ((castOther.getName() == null) && (this.getName() != null)) {
			return false;
		}
		if ((castOther.getOwner() == null) && (this.getOwner() != null)) {
			return false;
		}
		// Reached only when both names are null or both set, and likewise both owners. Names
		// compare with String.equals and owners with CsUser.equals, so two lists whose name and
		// owner are all null are equal.
		return (!((this.getName() != null) && !this.getName().equals(
				castOther.getName())) && !((this.getOwner() != null) && !this
				.getOwner().equals(castOther.getOwner())));
	}

	@Override
	public int hashCode() {
		int result = 17;

		// Owner and name hashes are added rather than chained, so with both null the result is 37
		// * 17 = 629, and any list's hash is 629 plus the sum of the two field hashes.
		result = 37
				* result
				+ (getOwner() == null ? 0 : this.getOwner().hashCode())
				+ (getName() == null ? 0 : this.getName().hashCode());
		return result;
	}

}
