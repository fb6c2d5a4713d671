package com.jaltatia.coreservice.persistence.contactlist;

import com.jaltatia.common.logging.client.Logger;
import com.jaltatia.coreservice.persistence.BaseEntity;
import com.jaltatia.coreservice.persistence.IsAuditable;
import com.jaltatia.coreservice.persistence.misc.CsAddress;
import com.jaltatia.coreservice.persistence.user.CsPerson;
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
import javax.persistence.OneToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import org.hibernate.annotations.Cascade;
import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;

/**
 * A contact of a user's contact list. It references either a CsContact or a CsUser, so that both
 * are handled in the same way, and holds the owner's private data for that contact
 * (display name, contact addresses, addresses, notes).
 */
@Entity
@Table(name = "CSPrivateContactInfo", uniqueConstraints = @UniqueConstraint(columnNames = {"CSPersonID", "OwnerID"}) )
@SequenceGenerator(name = "SEQUENCE", sequenceName = "CSPrivateContactInfoSeq")
public class CsPrivateContactInfo extends BaseEntity implements Serializable, IsAuditable{

	
	// Instances are compared by owner and then contact person; with CSPersonID and OwnerID unique
	// together, that pair identifies a row.
	private static final long serialVersionUID = -3364275644112140094L;
	private static final Logger logger = Logger.getLogger(CsPrivateContactInfo.class);
	private Long id;
	private Set<CsContactAddress> csContactAddresses = new HashSet<CsContactAddress>();
	private Set<CsAddress> csAddresses = new HashSet<CsAddress>();
	private Set<CsContactListMember> contactListMemberships = new HashSet<CsContactListMember>();
	
	/**
	 * May be either a CsContact or a CsUser
	 */
	private CsPerson contactPerson;
	
	/**
	 * Set by setContactPerson when the contact person is a CsUser
	 */
	private CsUser contactUser;
	/**
	 * Set by setContactPerson when the contact person is a CsContact
	 */
	private CsContact contactContact;
	private String displayName;
	
	// Together with CSPersonID this column forms the table's unique constraint, so an owner has at
	// most one entry per contact person. OwnerID is not nullable.
	private CsUser owner;
	
	private String notes;

	// Constructors

	public CsPrivateContactInfo() {}

	/**
	 * @param contactPerson
	 * @param owner
	 */
	public CsPrivateContactInfo(CsPerson contactPerson, CsUser owner) {
		this.setOwner(owner);
		this.setContactPerson(contactPerson);
	}

	@Override
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator="SEQUENCE")
	@Column(name = "ID", nullable = false)
	public Long getId() {
		return id;
	}

	@Override
	public void  setId(Long id) {
		// updateBaseMap runs before the assignment, while this.id still holds the old value; the
		// other audited setters keep the same order.
		updateBaseMap("id", this.id, id);
		this.id = id;
	}

	/**
	 * @return the displayName
	 */
	@Column(name = "DisplayName", length = 256)
	public String getDisplayName() {
		return displayName;
	}

	/**
	 * @param displayName the displayName to set
	 */
	public void setDisplayName(String displayName) {
		updateBaseMap("displayName", this.displayName, displayName);
		this.displayName = displayName;
	}

	/**
	 * @return the contactPerson
	 */
	@OneToOne(fetch=FetchType.LAZY)
	@JoinColumn(name = "CSPersonID", nullable = true)
	public CsPerson getContactPerson() {
		// The typed fields decide the result, not the contactPerson field. A contact wins over a
		// user, and with neither set the result is null.
		if (null != this.contactContact) {
			return getContactContact();
		}
		return getContactUser();
	}

	/**
	 * @return the contactUser
	 */
	@ManyToOne(fetch=FetchType.EAGER)
	@JoinColumn(name = "CSUserID")
	private CsUser getContactUser() {
		// Mapped as its own CSUserID column beside CSPersonID; Hibernate reaches it through this
		// private getter and setContactUser.
		return contactUser;
	}

	/**
	 * @return the contactContact
	 */
	@ManyToOne(fetch=FetchType.EAGER)
	@JoinColumn(name = "CSContactID")
	private CsContact getContactContact() {
		return contactContact;
	}

	
	/**
	 * @param contactPerson
	 *            the contactPerson to set, a CsContact or a CsUser
	 */
	public void setContactPerson(CsPerson contactPerson) {
		updateBaseMap("contactPerson", this.contactPerson, contactPerson);
		this.contactPerson = contactPerson;
		Object contact = contactPerson;
		// A lazy proxy only extends CsPerson, so instanceof CsContact or CsUser would fail on it.
		// Resolving it loads the real entity first.
		if (contact instanceof HibernateProxy) {
			contact = deProxy(contactPerson);
		}
		// The typed field of the other kind is cleared, so it no longer holds the person replaced.
		if (contact instanceof CsContact) {
			this.contactContact = (CsContact) contact;
			this.contactUser = null;
		}
		else if (contact instanceof CsUser) {
			this.contactUser = (CsUser) contact;
			this.contactContact = null;
		}
		else {
			// Null or any other CsPerson subtype is only logged; both typed fields keep their
			// earlier values.
			logger.error("no object assignable to cscontact list member person");
		}
	}
	
	// Setter for the CSContactID mapping. Unlike setContactPerson it does not call updateBaseMap.
	private void setContactContact(CsContact contactContact) {
		this.contactContact = contactContact;
	}
	
	private void setContactUser(CsUser contactUser) {
		this.contactUser = contactUser;
	}

	/**
	 * Specifies the owner of this object
	 */
	@ManyToOne(fetch=FetchType.EAGER)
	@JoinColumn(name = "OwnerID",nullable = false)
	public CsUser getOwner() {
		return owner;
	}

	public void setOwner(CsUser owner) {
		updateBaseMap("owner", this.owner, owner);
		this.owner = owner;
	}
	
	// Inverse side: the foreign key is written from each child's own csPrivateContactInfo
	// reference, so set it on the child as well as adding the child here. Removing an element
	// deletes its row.
	@OneToMany(cascade=CascadeType.ALL, fetch = FetchType.EAGER, mappedBy = "csPrivateContactInfo")
	@Cascade(org.hibernate.annotations.CascadeType.DELETE_ORPHAN)
	public Set<CsContactAddress> getCsContactAddresses() {
		return csContactAddresses;
	}
	
	// On a loaded entity, change the returned set rather than passing a new one, since Hibernate
	// tracks orphans on the set it supplied.
	public void setCsContactAddresses(Set<CsContactAddress> csContactAddresses) {
		this.csContactAddresses = csContactAddresses;
	}
	
	@OneToMany(cascade=CascadeType.ALL, fetch = FetchType.EAGER, mappedBy = "csPrivateContactInfo")
	@Cascade(org.hibernate.annotations.CascadeType.DELETE_ORPHAN)
	public Set<CsAddress> getCsAddresses() {
		return csAddresses;
	}
	
	public void setCsAddresses(Set<CsAddress> csAddresses) {
		this.csAddresses = csAddresses;
	}
	
	/**
	 * @return the notes
	 */
	@Column(name = "Notes", length = 8192)
	public String getNotes() {
		return notes;
	}

	/**
	 * @param notes the notes to set
	 */
	public void setNotes(String notes) {
		updateBaseMap("notes", this.notes, notes);
		this.notes = notes;
	}
	
	/**
	 * @return the contactListMemberships
	 */
	@OneToMany(fetch=FetchType.LAZY, mappedBy="privateContactInfo")
	public Set<CsContactListMember> getContactListMemberships() {
		return contactListMemberships;
	}

	/**
	 * @param contactListMemberships the contactListMemberships to set
	 */
	public void setContactListMemberships(
			Set<CsContactListMember> contactListMemberships) {
		this.contactListMemberships = contactListMemberships;
	}

	@Override
	public String toString() {
		// Needs owner and contact person set; if either is null this throws NullPointerException.
		return getId() + " owner: " + this.getOwner().getLoginName() + " contact: " + this.getContactPerson().getDisplayName();
	}

	@Override
	public boolean equals(Object other) {
		if (other instanceof CsPrivateContactInfo) {
			// Equality means the same owner and contact person as judged by compareTo; id and the
			// private data are ignored.
			return compareTo(((CsPrivateContactInfo) other)) == 0;
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Constant, so it stays consistent with equals while owner or contact person change; every
		// instance hashes alike.
		return 37;
	}
	
	/**
	 * 
	 * @param csInternalContact
	 *            object that should be compared to the current object
	 * @return 0 if both objects represent the same, a negative integer if this
	 *         is smaller than csInternalContact, a positive integer if this is
	 *         greater than csInternalContact. This will be sorted by "Owner"
	 *         first, then sort by contactPerson
	 */
	public int compareTo(CsPrivateContactInfo csInternalContact) {
		int value = 0;

		if (this == csInternalContact)
			return 0;
		// A null argument sorts after this object.
		if (csInternalContact == null)
			return -1;

		// sort by owner if owner is not the same 
		if (csInternalContact != null) {
			// A null owner sorts before any set owner. The contact person only breaks ties between
			// equal owners, with null contacts again first.
			if (this.getOwner() != null && csInternalContact.getOwner() == null) {
				value = 1;
			} else if (this.getOwner() == null
					&&csInternalContact.getOwner() != null) {
				value = -1;
			} else if (this.getOwner() != null
					&& csInternalContact.getOwner() != null) {
				value = this.getOwner().compareTo(
						csInternalContact.getOwner());
			}
			
			if (value != 0) {
				return value;
			}
			
			// sort by contact person if owners are equal
			if (this.getContactPerson() != null && csInternalContact.getContactPerson() == null) {
				return 1;
			} else if (this.getContactPerson() == null
					&& csInternalContact.getContactPerson() != null) {
				return -1;
			} else if (this.getContactPerson() != null
					&& csInternalContact.getContactPerson() != null) {
				return this.getContactPerson().compareTo(csInternalContact.getContactPerson());
			}
		}
		return value;
	}

	/**
	 * Resolves a hibernate proxy to the real object.
	 */
	private Object deProxy(Object object) {
		HibernateProxy proxy = (HibernateProxy) object;
		LazyInitializer initializer = proxy.getHibernateLazyInitializer();
		return initializer.getImplementation();
	}
}
