/*
 * JPA entity for one address line of a contact: the address text, a label and an alternate label,
 * a required category and type, and optional links to a CsContact and a CsPrivateContactInfo. The
 * id comes from the CSContactAddressSeq sequence, and @Version supports optimistic locking.
 * Setters pass old and new values to updateBaseMap, while the constructor assigns directly. equals
 * compares address, type name, category name and label.
 */
package com.jaltatia.coreservice.persistence.contactlist;

import com.jaltatia.coreservice.persistence.BaseEntity;
import com.jaltatia.coreservice.persistence.IsAuditable;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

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
@Table(name = "CSContactAddress")
@SequenceGenerator(name = "SEQUENCE", sequenceName = "CSContactAddressSeq")
public class CsContactAddress extends BaseEntity implements Serializable, IsAuditable {
	private static final long serialVersionUID = -3994985163639530590L;

	private Long id;
	private int version;
	private Date updateDateTime;	
	
	private String address;
	private String altLabel;
	/**
	 * The bean properties are named contactAddressCategory and contactAddressType, while
	 * updateBaseMap is given the field names contactCategory and contactType.
	 */
	private CsContactCategoryEnum contactCategory;
	private CsContactTypeEnum contactType;
	private CsContact csContact;
	private String label;
	private CsPrivateContactInfo csPrivateContactInfo;
	
	@Override
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQUENCE")
	@Column(name = "ID", nullable = false)
	public Long getId() {
		return this.id;
	}
	
	/**
	 * @param id the id to set
	 */
	@Override
	public void setId(Long id) {
		updateBaseMap("id", this.id, id);
		this.id = id;
	}
	
	/**
	 * @return the version
	 */
	@Override
	@Version
	@Column(name = "Version", nullable = false)
	public int getVersion() {
		return version;
	}
	
	/**
	 * @param version the version to set
	 */
	public void setVersion(int version) {
		updateBaseMap("version", this.version, version);
		this.version = version;		
	}
	
	/**
     * @return address
     */
    @Column(name = "Address", nullable = false)
	public String getAddress() {
		return address;
	}
	
    /**
	 * @param address the address to set
	 */
	public void setAddress(String address) {
		// Required: the Address column is non-nullable.
		updateBaseMap("address", this.address, address);
		this.address = address;
	}
	
	/**
	 * @return label
	 */
    @Column(name = "Label", nullable = true)
	public String getLabel() {
		return label;
	}
	
	/**
	 * @param label the label to set
	 */
	public void setLabel(String label) {
		updateBaseMap("label", this.label, label);
		this.label = label;
	}
	
	/**
	 * @return the alternate label to show for this address
	 */
	@Column(name = "AltLabel", nullable = true)
	public String getAltLabel() {
		return altLabel;
	}
	
	/**
	 * @param altLabel the altLabel to set
	 */
	public void setAltLabel(String altLabel) {
		updateBaseMap("altLabel", this.altLabel, altLabel);
		this.altLabel = altLabel;
	}
	
	/**
	 * @return csContact of type CSContact
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "CSContactID")
	public CsContact getCsContact() {
		return csContact;
	}

	/**
	 * Nullable join column. This side owns the link that CsContact.contactAddresses maps by
	 * mappedBy.
	 */
	public void setCsContact(CsContact csContact) {
		updateBaseMap("csContact", this.csContact, csContact);
		this.csContact = csContact;
	}
	
	/**
	 * @return csPrivateContactInfo of type CsPrivateContactInfo
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "CSPrivateContactInfoID")
	public CsPrivateContactInfo getCsPrivateContactInfo() {
		return csPrivateContactInfo;
	}

	/**
	 * Optional link, fetched eagerly. The constructor leaves it null.
	 */
	public void setCsPrivateContactInfo(CsPrivateContactInfo csPrivateContactInfo) {
		updateBaseMap("csPrivateContactInfo", this.csPrivateContactInfo, csPrivateContactInfo);
		this.csPrivateContactInfo = csPrivateContactInfo;
	}
	
	/**
     * @return contactCategory of type CSContactCategoryEnum
     */
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "CSContactAddressCategoryID", nullable = false)
	public CsContactCategoryEnum getContactAddressCategory() {
		return contactCategory;
	}
    
	/**
	 * Required by the non-nullable CSContactAddressCategoryID column. equals reads getName() from
	 * it.
	 */
	public void setContactAddressCategory(CsContactCategoryEnum category) {
		updateBaseMap("contactCategory", this.contactCategory, category);
		this.contactCategory = category;
	}
	
	   /**
     * @return contactType of type CSContactTypeEnum
     */
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "CSContactAddressTypeID", nullable = false)
	public CsContactTypeEnum getContactAddressType() {
		return contactType;
	}
    
	public void setContactAddressType(CsContactTypeEnum type) {
		updateBaseMap("contactType", this.contactType, type);
		this.contactType = type;
	}

	/**
	 * @return the updateDateTime
	 */
    @Column(name = "UpdateDateTime", nullable = false, length = 0)
	public Date getUpdateDateTime() {
		return updateDateTime;
	}

	/**
	 * @param updateDateTime the updateDateTime to set
	 */
	@Override
	public void setUpdateDateTime(Date updateDateTime) {
		updateBaseMap("updateDateTime", this.updateDateTime, updateDateTime);
		this.updateDateTime = updateDateTime;
	}

	public CsContactAddress() {
    }    
    
	/**
	 * Assigns directly without updateBaseMap. Id, version and update time are left for persistence
	 * to fill.
	 */
	public CsContactAddress(String address, String label, String altLabel, CsContact csContact, CsContactCategoryEnum category, CsContactTypeEnum type) {
       this.address = address;
       this.label = label;
       this.altLabel = altLabel;
       this.contactCategory = category;
       this.contactType = type;
       this.csContact = csContact;
    }

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
    public boolean equals(Object other) {
	     // Two addresses with the same address, type name, category name and label are equal even
	     // when their contacts differ. altLabel, contact, private info and id are not compared.
	     if (this == other) return true;
	     if ( (other == null ) ) return false;
	     if (!(other instanceof CsContactAddress)) return false;
	     CsContactAddress castOther = (CsContactAddress) other;      
	     return ( Objects.equals(this.getAddress(), castOther.getAddress()) && Objects.equals(this.getContactAddressType().getName(), castOther.getContactAddressType().getName()) && 
	    		  Objects.equals(this.getContactAddressCategory().getName(), castOther.getContactAddressCategory().getName()) && Objects.equals(this.getLabel(), castOther.getLabel()) );
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
    public int hashCode() {
		// The constant keeps equal addresses on equal hashes inside the contact's HashSet.
		return 17;
	}
}
