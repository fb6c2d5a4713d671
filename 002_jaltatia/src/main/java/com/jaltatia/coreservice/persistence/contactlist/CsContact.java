/*
 * JPA entity for a contact: a CsPerson that belongs to one owning CsUser and carries a company, a
 * public flag, notes and a set of addresses. Setters pass old and new values to updateBaseMap. The
 * short constructor goes through the owner and public-flag setters, and the long one assigns those
 * fields directly. Contacts sort after users, and among themselves by owner, then by display name.
 * equals is built on that ordering.
 */
package com.jaltatia.coreservice.persistence.contactlist;

import com.jaltatia.coreservice.persistence.IsAuditable;
import com.jaltatia.coreservice.persistence.misc.CsAddress;
import com.jaltatia.coreservice.persistence.user.CsPerson;
import com.jaltatia.coreservice.persistence.user.CsUser;
import com.jaltatia.panther.gls.service.entities.Cstenant;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import org.hibernate.annotations.Cascade;

@Entity
@Table(name = "CSContact", uniqueConstraints = { @UniqueConstraint(columnNames = {"DisplayName", "CSUserID"}) })
public class CsContact extends CsPerson implements Serializable, IsAuditable {
	private static final long serialVersionUID = -7980202385323725133L;

	// Addresses are loaded eagerly. Every operation cascades to them, and an address removed from
	// the set is deleted (DELETE_ORPHAN).
	private Set<CsContactAddress> contactAddresses = new HashSet<CsContactAddress>();
	
	private String company;
	private boolean isPublic; //defaults to false
	private CsUser owner;
	private String notes;

    public CsContact() {
    } 
    
     // Owner and public flag go through their setters here, so updateBaseMap sees both.
     public CsContact(String displayName, String displayNameAscii, String givenName, CsUser owner, boolean isPublic, String source, String sourceKey, String surname) {
    	super(displayName, displayNameAscii, givenName, source, sourceKey, surname);
    	setOwner(owner);
    	setIsPublic(isPublic);
    }
    
    // Company, owner and public flag are assigned directly, so updateBaseMap is not called for
    // them.
    public CsContact(String company, String description, String displayName, String displayNameAscii, String dn, 
			String givenName, String initials, boolean isPublic, String middleName, String preferredGivenName, String preferredLanguage, CsUser owner,
			String source, String sourceKey, String suffix, String surname, String title, 
			Set<CsAddress> csAddresses, Set<Cstenant> csTenants, Set<CsContactListMember> contactListMembersAssign) {
    	
    	super(description, displayName, displayNameAscii, dn, givenName, initials, middleName, preferredGivenName, preferredLanguage, source,
    			sourceKey, suffix, surname, title, csAddresses, csTenants, contactListMembersAssign);
    	this.company = company;
    	this.owner = owner;
    	this.isPublic = isPublic;
    }
    
    /**
	 * @return the company
	 */
    @Column(name = "Company", length = 256)
	public String getCompany() {
		return company;
	}
    
	/**
	 * @param company the company to set
	 */
	public void setCompany(String company) {
		updateBaseMap("company", this.company, company);
		this.company = company;
	}
	
    /**
	 * @return the isPublic
	 */
    @Column(name = "IsPublic", nullable = false)	
	public boolean isIsPublic() {
		return isPublic;
	}
	
	/**
	 * @param isPublic the isPublic to set
	 */
	public void setIsPublic(boolean isPublic) {
		updateBaseMap("isPublic", this.isPublic, isPublic);
		this.isPublic = isPublic;
	}

	/**
     * @return owner of type CsUser
     */
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "CSUserID", nullable = false)    
	public CsUser getOwner() {
		return owner;
	}

	// Required (CSUserID is non-nullable). It is also part of the unique key with the display
	// name, so one owner cannot have two contacts with the same display name.
	public void setOwner(CsUser owner) {
		updateBaseMap("owner", this.owner, owner);
		this.owner = owner;
	}
	
	/**
     * @return contactAddresses of type set
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, mappedBy = "csContact")
    @Cascade({org.hibernate.annotations.CascadeType.DELETE_ORPHAN})
	public Set<CsContactAddress> getContactAddresses() {
		return contactAddresses;
	}
	
	// The address side owns the link through its csContact field, so each address put into this
	// set also needs setCsContact pointing to this contact.
	public void setContactAddresses(Set<CsContactAddress> contactAddresses) {
		this.contactAddresses = contactAddresses;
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
	
	@Override
    public String toString() {
		// Before persisting, the id can be null, which gives text such as "null Smith".
		return getId() + " " + getDisplayName();
	}
	    
	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
    public boolean equals(Object other) {
		// A null or non-contact argument fails instanceof and gives false. Otherwise only owner
		// and display name decide equality.
		if ( !(other instanceof CsContact ) ) return false;
		CsContact castOther = (CsContact) other;      
		return this.compareTo(castOther) == 0; 
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
    public int hashCode() {
		// A constant hash stays consistent with the compareTo-based equals.
		return 17;
	}
	
	@Override
	public int compareTo(CsPerson csPerson) 
	{
		if (this == csPerson) return 0;
		// A null argument gives -1 here, the opposite of CsHandle.compareTo.
		if (csPerson == null) return -1;
		if (csPerson instanceof CsUser) return 1; //contacts sort after users
		// Any CsPerson other than a CsUser is cast to CsContact. Contacts are ordered by owner,
		// then by display name, a null owner or display name sorting first.
		CsContact otherContact = (CsContact) csPerson;
		// When both owners are null, nothing is returned yet and the display names decide.
		if (owner == null)
		{
			if (otherContact.getOwner() != null) return -1;
		}
		else
		{
			//contacts grouped by owner
			int value = owner.compareTo(otherContact.getOwner());
			if (value != 0) return value;
		}
		//contacts by ascending display name
		if (this.getDisplayName() == null)
		{
			return (csPerson.getDisplayName() == null) ? 0 : -1;
		}
		if (csPerson.getDisplayName() == null) return 1;
		// Case-sensitive, unlike the lower-cased comparison in CsHandle. For example, "Bob" sorts
		// before "alice".
		return this.getDisplayName().compareTo(csPerson.getDisplayName());
	}
}
