/*
 * Maps one entry of a contact list, linking a CsContactList to a person with speed-dial,
 * favourite, presence and labelling settings. The person is held in memberPerson (CSPersonID) and,
 * by runtime type, in either memberContact (CSContactID) or memberUser (CSUserID); the
 * constructors, setMemberPerson and readObject each set the typed field from memberPerson.
 * setMemberPerson unwraps a Hibernate proxy first so the type test sees the loaded entity.
 * Equality follows contact list and member person, the pair the unique constraint covers.
 */
package com.jaltatia.coreservice.persistence.contactlist;

import com.jaltatia.common.logging.client.Logger;
import com.jaltatia.coreservice.persistence.ExtensionBaseEntity;
import com.jaltatia.coreservice.persistence.IsAuditable;
import com.jaltatia.coreservice.persistence.comm.CsHandle;
import com.jaltatia.coreservice.persistence.user.CsPerson;
import com.jaltatia.coreservice.persistence.user.CsUser;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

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
import javax.persistence.UniqueConstraint;
import javax.persistence.Version;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;

/**
 * The unique constraint lets a person appear at most once in a given contact list.
 */
@Entity
@Table(name = "CSContactListMember", uniqueConstraints = { @UniqueConstraint(columnNames = {
		"CSPersonID", "CSContactListID" }) })
@SequenceGenerator(name = "SEQUENCE", sequenceName = "CSContactListMemberSeq")
public class CsContactListMember extends ExtensionBaseEntity implements
		Serializable, IsAuditable {

	private static final long serialVersionUID = 5247675432764669684L;
	private static final Logger logger = Logger
			.getLogger(CsContactListMember.class);
	private static int VERSION_NUMBER = 1;

	protected Long id;
	private int version;
	private CsPerson memberPerson;
	private CsUser memberUser;
	// The constructors and setMemberPerson set at most one of memberContact and memberUser; the
	// other is left or made null.
	private CsContact memberContact;
	private CsPrivateContactInfo privateContactInfo;
	private CsContactList contactList;
	private CsContactAddress speedDialContactAddress;
	private CsHandle speedDialHandle;
	// An entry that never had an index set stores 0.
	private int speedDialEntryIndex;
	private boolean isFavourite;
	private boolean isSpeedDial;
	private boolean isPresenceBuddy;
	private String label;
	private String altLabel;
	private String description;
	private int priorityLevel;

	public CsContactListMember() {
	}

	public CsContactListMember(CsPerson memberPerson, CsContactList contactList) {
		this.memberPerson = memberPerson;
		// Any person that is not a CsContact is cast to CsUser, so a CsPerson of another subtype
		// throws ClassCastException here, while a null person leaves both typed fields null.
		if (memberPerson instanceof CsContact) {
			this.memberContact = (CsContact) memberPerson;
		} else {
			this.memberUser = (CsUser) memberPerson;
		}
		this.contactList = contactList;
	}

	public CsContactListMember(CsPerson memberPerson,
			CsContactList contactList,
			CsContactAddress speedDialContactAddress, CsHandle speedDialHandle,
			int speedDialEntryIndex, boolean isFavourite, boolean isSpeedDial,
			boolean isPresenceBuddy, String label, String altLabel,
			String description, int priorityLevel) {
		this.memberPerson = memberPerson;
		// Same typing rule as the two-argument constructor.
		if (memberPerson instanceof CsContact) {
			this.memberContact = (CsContact) memberPerson;
		} else {
			this.memberUser = (CsUser) memberPerson;
		}
		this.contactList = contactList;
		this.speedDialContactAddress = speedDialContactAddress;
		this.speedDialHandle = speedDialHandle;
		this.speedDialEntryIndex = speedDialEntryIndex;
		this.isFavourite = isFavourite;
		this.isPresenceBuddy = isPresenceBuddy;
		this.isSpeedDial = isSpeedDial;
		this.label = label;
		this.altLabel = altLabel;
		this.description = description;
		this.priorityLevel = priorityLevel;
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
		this.version = version;
	}

	// With lazy fetching, a loaded member may hold a HibernateProxy here rather than a CsContact
	// or CsUser instance, which is what setMemberPerson unwraps before its type test.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CSPersonID")
	public CsPerson getMemberPerson() {
		return this.memberPerson;
	}

	// The private getters and setters for the typed references still serve the persistence
	// provider through property access, so callers reach the user or contact only via
	// getMemberPerson.
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "CSUserID")
	private CsUser getMemberUser() {
		return memberUser;
	}

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "CSContactID")
	private CsContact getMemberContact() {
		return memberContact;
	}

	public void setMemberPerson(CsPerson csPerson) {
		// The change is recorded before unwrapping, so updateBaseMap receives the argument as
		// passed, proxy or not.
		updateBaseMap("memberPerson", this.memberPerson, csPerson);

		this.memberPerson = csPerson;
		// A null argument sets memberPerson to null and then throws NullPointerException at
		// person.getClass() below.
		Object person = csPerson;
		// unwrap a Hibernate proxy so the concrete subtype can be checked
		if (person instanceof HibernateProxy) {
			// deProxy loads the target through its LazyInitializer, which needs an open session if
			// the proxy is still uninitialized; memberPerson keeps the proxy reference assigned
			// above.
			person = deProxy(csPerson);
			csPerson = (CsPerson) person;
		}
		// isAssignableFrom on the runtime class also accepts subclasses of CsContact or CsUser. The
		// typed field of the other kind is cleared. A person of neither type is logged, and both
		// typed fields stay unchanged.
		if (CsContact.class.isAssignableFrom(person.getClass())) {
			this.memberContact = (CsContact) person;
			this.memberUser = null;
		} else if (CsUser.class.isAssignableFrom(person.getClass())) {
			this.memberUser = (CsUser) person;
			this.memberContact = null;
		} else {
			logger.error("no object assignable to cscontact list member person");
		}
	}

	// Called by the persistence provider when it loads the CSContactID column; it leaves
	// memberPerson and memberUser untouched.
	private void setMemberContact(CsContact memberContact) {
		this.memberContact = memberContact;
	}

	private void setMemberUser(CsUser memberUser) {
		this.memberUser = memberUser;
	}

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "CSContactListID")
	public CsContactList getContactList() {
		return contactList;
	}

	public void setContactList(CsContactList contactList) {
		updateBaseMap("contactList", this.contactList, contactList);
		this.contactList = contactList;
	}

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "CSPrivateContactInfoID", nullable = true)
	public CsPrivateContactInfo getPrivateContactInfo() {
		return this.privateContactInfo;
	}

	public void setPrivateContactInfo(CsPrivateContactInfo privateContactInfo) {
		updateBaseMap("privateContactInfo", this.privateContactInfo, privateContactInfo);
		this.privateContactInfo = privateContactInfo;
	}

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "CSContactAddressID")
	public CsContactAddress getSpeedDialContactAddress() {
		return this.speedDialContactAddress;
	}

	public void setSpeedDialContactAddress(CsContactAddress csContactAddress) {
		updateBaseMap("speedDialContactAddress",
				this.speedDialContactAddress, csContactAddress);
		this.speedDialContactAddress = csContactAddress;
	}

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "CSHandleID")
	public CsHandle getSpeedDialHandle() {
		return this.speedDialHandle;
	}

	public void setSpeedDialHandle(CsHandle speedDialHandle) {
		updateBaseMap("speedDialHandle", this.speedDialHandle,
				speedDialHandle);
		this.speedDialHandle = speedDialHandle;
	}

	@Column(name = "EntryIndex")
	public int getSpeedDialEntryIndex() {
		return speedDialEntryIndex;
	}

	public void setSpeedDialEntryIndex(int speedDialEntryIndex) {
		updateBaseMap("speedDialEntryIndex", this.speedDialEntryIndex,
				speedDialEntryIndex);
		this.speedDialEntryIndex = speedDialEntryIndex;
	}

	@Column(name = "IsSpeedDial")
	public boolean isIsSpeedDial() {
		return isSpeedDial;
	}

	public void setIsSpeedDial(boolean speedDial) {
		updateBaseMap("isSpeedDial", this.isSpeedDial, speedDial);
		isSpeedDial = speedDial;
	}

	@Column(name = "IsFavourite")
	public boolean isIsFavourite() {
		return isFavourite;
	}

	public void setIsFavourite(boolean favourite) {
		updateBaseMap("isFavourite", this.isFavourite, favourite);
		isFavourite = favourite;
	}

	@Column(name = "IsPresenceBuddy")
	public boolean isPresenceBuddy() {
		return this.isPresenceBuddy;
	}

	public void setPresenceBuddy(boolean isPresenceBuddy) {
		updateBaseMap("isPresenceBuddy", this.isPresenceBuddy,
				isPresenceBuddy);
		this.isPresenceBuddy = isPresenceBuddy;
	}

	@Column(name = "Label")
	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		updateBaseMap("label", this.label, label);
		this.label = label;
	}

	@Column(name = "AltLabel")
	public String getAltLabel() {
		return altLabel;
	}

	public void setAltLabel(String altLabel) {
		updateBaseMap("altLabel", this.altLabel, altLabel);
		this.altLabel = altLabel;
	}

	@Column(name = "Description")
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		updateBaseMap("description", this.description, description);
		this.description = description;
	}

	@Column(name = "PriorityLevel")
	public int getPriorityLevel() {
		return this.priorityLevel;
	}

	public void setPriorityLevel(int priorityLevel) {
		updateBaseMap("priorityLevel", this.priorityLevel,
				priorityLevel);
		this.priorityLevel = priorityLevel;
	}

	@Override
	public boolean equals(final Object obj) {

		if (obj == this) {
			return true;
		}
		if ((obj == null)) {
			return false;
		}
		if (!(obj instanceof CsContactListMember)) {
			return false;
		}
		final CsContactListMember castOther = (CsContactListMember) obj;

		// These checks return false when exactly one side has a contact list or a person, so the
		// final expression needs to handle null only where both sides are null.
		if (this.getContactList() == null) {
			if (castOther.getContactList() != null) {
				return false;
			}
		} else {
			if (castOther.getContactList() == null) {
				return false;
			}
		}
		if (this.getMemberPerson() == null) {
			if (castOther.getMemberPerson() != null) {
				return false;
			}
		} else {
			if (castOther.getMemberPerson() == null) {
				return false;
			}
		}

		// Two members with the same list and both persons null are equal. Lists compare through
		// CsContactList.equals, so name and owner decide, and persons through CsPerson.equals.
		return (((getContactList() == null && castOther.getContactList() == null) || getContactList()
				.equals(castOther.getContactList())) && ((getMemberPerson() == null && castOther
				.getMemberPerson() == null) || getMemberPerson().equals(
				castOther.getMemberPerson())));
	}

	@Override
	public int hashCode() {
		// Every instance returns 17, so the hash never changes as fields are set or an id is
		// assigned; in a HashSet all members share one bucket and lookups fall back to equals.
		return 17;
	}

	@Override
	public String toString() {
		return new StringBuilder("contactList=").append(getContactList())
				.append(", memberPerson=").append(getMemberPerson())
				.toString();
	}

	private Object deProxy(Object object) {
		// The cast assumes the caller has already checked instanceof HibernateProxy, as
		// setMemberPerson does.
		HibernateProxy hib = (HibernateProxy) object;
		LazyInitializer init = hib.getHibernateLazyInitializer();
		return init.getImplementation();
	}

	// Restores the typed reference after default deserialization, using the same subtype test as
	// setMemberPerson.
	private void readObject(ObjectInputStream ois)
			throws ClassNotFoundException, IOException {
		ois.defaultReadObject();
		// Fills in a field only when both typed fields came back null, so values carried in the
		// stream are kept; a memberPerson of neither subtype, such as a proxy class, leaves both
		// null.
		if (this.memberPerson != null && memberContact == null
				&& memberUser == null) {
			if (CsContact.class.isAssignableFrom(this.memberPerson.getClass())) {
				memberContact = (CsContact) this.memberPerson;
			} else if (CsUser.class.isAssignableFrom(this.memberPerson
					.getClass())) {
				this.memberUser = (CsUser) this.memberPerson;
			}
		}
	}
}
