/*
 * Maps a postal address with phone numbers to the CSAddress table, using IDs drawn from the
 * CSAddressSeq sequence. Most postal setters, the flags, id and version report the old and new
 * value through the inherited updateBaseMap before assigning; the phone-number and relation
 * setters only assign. An address links many-to-many to persons, whose side owns that link, and
 * optionally to one CsPrivateContactInfo, whose address set cascades all operations, including
 * orphan removal, to it. Equality rests on name and isPrivate alone, and getAuthorizationId
 * derives an owner login from the linked persons.
 */
package com.jaltatia.coreservice.persistence.misc;

import com.jaltatia.coreservice.persistence.BaseEntity;
import com.jaltatia.coreservice.persistence.IsAuditable;
import com.jaltatia.coreservice.persistence.contactlist.CsPrivateContactInfo;
import com.jaltatia.coreservice.persistence.user.CsPerson;
import com.jaltatia.coreservice.persistence.user.CsUser;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.persistence.Version;

/**
 * The sequence generator name SEQUENCE is the one the getId mapping refers to.
 */
@Entity
@Table(name = "CSAddress")
@SequenceGenerator(name = "SEQUENCE", sequenceName = "CSAddressSeq")
public class CsAddress extends BaseEntity implements Serializable, IsAuditable {

	private static final long serialVersionUID = 5697816150431732817L;
	
	public int VERSION_NUMBER = 1;

	// Fields

	private Long id;
	private int version;
	private CsAddressTypeEnum csAddressTypeEnum;
	private String name;
	private String building;
	private String localityName;
	private String postalCode;
	private String room;
	private String stateOrProvince;
	private String country ;
	private String street;
	private Date updateDateTime;
	private String postalAddress;

	private String businessPhone;
	private String otherBusinessPhone;
	private String fax;
	private String homePhone;
	private String otherHomePhone;
	private String mobilePhone;
	private String otherMobilePhone;
	private String pager;
	private String otherPager;

	private boolean isPrivate;
	private boolean readOnly;
	
	private Set<CsPerson> csPersons = new HashSet<CsPerson>(0);
	
	private CsPrivateContactInfo csPrivateContactInfo;

	// Constructors

	/** default constructor */
	public CsAddress() {
		// Leaves every field at its Java default, so the non-null columns (type, name,
		// updateDateTime) must be set before the entity is persisted.
		super();
	}

	/** minimal constructor */
	public CsAddress(
		CsAddressTypeEnum csAddressTypeEnum,
		String name,
		Date updateDateTime,
		boolean isPrivate, boolean readOnly) {
		// The minimal constructor fills exactly the columns declared nullable = false, apart from
		// the generated id and version. It assigns fields directly, so no change is reported to
		// updateBaseMap.
		this.csAddressTypeEnum = csAddressTypeEnum;
		this.name = name;
		this.updateDateTime = updateDateTime;
		this.isPrivate = isPrivate;
		this.readOnly = readOnly;
	}

	/** full constructor */
	public CsAddress(
		CsAddressTypeEnum csAddressTypeEnum,
		String name,
		String building,
		String localityName,
		String postalCode,
		String room,
		String stateOrProvince,
		String country,
		String street,
		Date updateDateTime,
		String postalAddress,
		boolean isPrivate, boolean readOnly, Set<CsPerson> csPersons) {
		this.csAddressTypeEnum = csAddressTypeEnum;
		this.name = name;
		this.building = building;
		this.localityName = localityName;
		this.postalCode = postalCode;
		this.room = room;
		this.stateOrProvince = stateOrProvince;
		this.country = country;
		this.street = street;
		this.updateDateTime = updateDateTime;
		this.postalAddress = postalAddress;
		this.isPrivate = isPrivate;
		this.readOnly = readOnly;
		// The given set is stored as this address's own collection, so later changes by the caller
		// to that set are seen here.
		this.csPersons = csPersons;
	}

	/** full constructor */
	public CsAddress(
		CsAddressTypeEnum csAddressTypeEnum,
		String name,
		String building,
		String localityName,
		String postalCode,
		String room,
		String stateOrProvince,
		String country,
		String street,
		Date updateDateTime,
		String postalAddress,
		String businessPhone,
		String otherBusinessPhone,
		String fax,
		String homePhone,
		String otherHomePhone,
		String mobilePhone,
		String otherMobilePhone,
		String pager,
		String otherPager,
		boolean isPrivate, boolean readOnly, Set<CsPerson> csPersons) {
		this.csAddressTypeEnum = csAddressTypeEnum;
		this.name = name;
		this.building = building;
		this.localityName = localityName;
		this.postalCode = postalCode;
		this.room = room;
		this.stateOrProvince = stateOrProvince;
		this.country = country;
		this.street = street;
		this.updateDateTime = updateDateTime;
		this.postalAddress = postalAddress;
		this.isPrivate = isPrivate;
		this.readOnly = readOnly;
		this.csPersons = csPersons;

		// Only this constructor fills the phone and pager fields; the other constructors leave
		// them null.
		this.businessPhone = businessPhone;
		this.otherBusinessPhone = otherBusinessPhone;
		this.fax = fax;
		this.homePhone = homePhone;
		this.otherHomePhone = otherHomePhone;
		this.mobilePhone = mobilePhone;
		this.otherMobilePhone = otherMobilePhone;
		this.pager = pager;
		this.otherPager = otherPager;

	}

	// Property accessors
	@Override
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator="SEQUENCE")
	@Column(name = "ID", nullable = false)
	public Long getId() {
		return id;
	}

	@Override
	public void  setId(Long id) {
		updateBaseMap("id", this.id, id);
		this.id = id;
	}
	
	/**
	 * The JPA provider uses this column for optimistic locking: it checks the stored value when
	 * flushing an update and increments it, so callers normally do not set it themselves.
	 */
	@Override
	@Version
	@Column(name = "Version", nullable = false)
	public int getVersion(){
		return version;
	}

	public void setVersion(int version){
		updateBaseMap("version", this.version, version);
		this.version = version;
	}

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "CSAddressTypeID", nullable = false)
	public CsAddressTypeEnum getCsAddressTypeEnum() {
		return csAddressTypeEnum;
	}
	
	public void setCsAddressTypeEnum(CsAddressTypeEnum csAddressTypeEnum) {
		updateBaseMap("csAddressTypeEnum", this.csAddressTypeEnum, csAddressTypeEnum);
		this.csAddressTypeEnum = csAddressTypeEnum;
	}

	/**
	 * Non-null and part of equals, so changing the name of an address already held in a set
	 * changes which other addresses it equals.
	 */
	@Column(name = "Name", nullable = false, length = 256)
	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		updateBaseMap("name", this.name, name);
		this.name = name;
	}

	@Column(name = "Building", length = 256)
	public String getBuilding() {
		return this.building;
	}

	public void setBuilding(String building) {
		updateBaseMap("building", this.building, building);
		this.building = building;
	}

	@Column(name = "LocalityName", length = 256)
	public String getLocalityName() {
		return this.localityName;
	}

	public void setLocalityName(String localityName) {
		updateBaseMap("localityName", this.localityName, localityName);
		this.localityName = localityName;
	}

	@Column(name = "PostalCode", length = 256)
	public String getPostalCode() {
		return this.postalCode;
	}

	public void setPostalCode(String postalCode) {
		updateBaseMap("postalCode", this.postalCode, postalCode);
		this.postalCode = postalCode;
	}

	@Column(name = "Room", length = 256)
	public String getRoom() {
		return this.room;
	}

	public void setRoom(String room) {
		updateBaseMap("room", this.room, room);
		this.room = room;
	}

	@Column(name = "StateOrProvince", length = 256)
	public String getStateOrProvince() {
		return this.stateOrProvince;
	}

	public void setStateOrProvince(String stateOrProvince) {
		updateBaseMap("stateOrProvince", this.stateOrProvince, stateOrProvince);
		this.stateOrProvince = stateOrProvince;
	}

	@Column(name = "Country", length = 256)
	public String getCountry() {
		return this.country;
	}

	public void setCountry(String country) {
		updateBaseMap("country", this.country, country);
		this.country = country;
	}

	@Column(name = "Street", length = 256)
	public String getStreet() {
		return this.street;
	}

	public void setStreet(String street) {
		updateBaseMap("street", this.street, street);
		this.street = street;
	}

	/**
	 * Declared nullable = false, so it must be given (the minimal constructor takes it) before the
	 * first insert.
	 */
	@Column(name = "UpdateDateTime", nullable = false, length = 0)
	public Date getUpdateDateTime() {
		return this.updateDateTime;
	}

	@Override
	public void setUpdateDateTime(Date updateDateTime) {
		updateBaseMap("updateDateTime", this.updateDateTime, updateDateTime);
		this.updateDateTime = updateDateTime;
	}

	@Column(name = "PostalAddress", length = 1024)
	public String getPostalAddress() {
		return this.postalAddress;
	}

	public void setPostalAddress(String postalAddress) {
		updateBaseMap("postalAddress", this.postalAddress, postalAddress);
		this.postalAddress = postalAddress;
	}

	@Column(name = "BusinessPhone", length = 256)
	public String getBusinessPhone() {
		return businessPhone;
	}

	public void setBusinessPhone(String businessPhone) {
		this.businessPhone = businessPhone;
	}

	@Column(name = "OtherBusinessPhone", length = 256)
	public String getOtherBusinessPhone() {
		return otherBusinessPhone;
	}

	public void setOtherBusinessPhone(String otherBusinessPhone) {
		this.otherBusinessPhone = otherBusinessPhone;
	}

	@Column(name = "Fax", length = 256)
	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	@Column(name = "HomePhone", length = 256)
	public String getHomePhone() {
		return homePhone;
	}

	public void setHomePhone(String homePhone) {
		this.homePhone = homePhone;
	}

	@Column(name = "OtherHomePhone", length = 256)
	public String getOtherHomePhone() {
		return otherHomePhone;
	}

	public void setOtherHomePhone(String otherHomePhone) {
		this.otherHomePhone = otherHomePhone;
	}

	@Column(name = "MobilePhone", length = 256)
	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	@Column(name = "OtherMobilePhone", length = 256)
	public String getOtherMobilePhone() {
		return otherMobilePhone;
	}

	public void setOtherMobilePhone(String otherMobilePhone) {
		this.otherMobilePhone = otherMobilePhone;
	}

	@Column(name = "Pager", length = 256)
	public String getPager() {
		return pager;
	}

	public void setPager(String pager) {
		this.pager = pager;
	}

	@Column(name = "OtherPager", length = 256)
	public String getOtherPager() {
		return otherPager;
	}

	public void setOtherPager(String otherPager) {
		this.otherPager = otherPager;
	}

	@Column(name = "IsPrivate", nullable = false)
	public boolean isIsPrivate() {
		return isPrivate;
	}

	public void setIsPrivate(boolean isPrivate) {
		updateBaseMap("isPrivate", this.isPrivate, isPrivate);
		this.isPrivate = isPrivate;
	}

	@Column(name = "ReadOnly", nullable = false)
	public boolean isReadOnly() {
		return readOnly;
	}
	
	public void setReadOnly(boolean readOnly) {
		updateBaseMap("readOnly", this.readOnly, readOnly);
		this.readOnly = readOnly;
	}
	
	/**
	 * Inverse side mapped by CsPerson.csAddresses. Under JPA only the owning side's collection is
	 * written, so adding a person here alone does not create the link row.
	 */
	@ManyToMany(fetch = FetchType.LAZY, mappedBy = "csAddresses")
	public Set<CsPerson> getCsPersons() {
		return csPersons;
	}
	
	public void setCsPersons(Set<CsPerson> csPersons) {
		this.csPersons = csPersons;
	}
	
	/**
	 * Owning side of the link whose inverse is CsPrivateContactInfo.getCsAddresses. Only this
	 * reference writes CSPrivateContactInfoID, so an address added to that set without calling
	 * setCsPrivateContactInfo is stored with a null column.
	 */
	@ManyToOne(fetch=FetchType.EAGER)
	@JoinColumn(name = "CSPrivateContactInfoID")
	public CsPrivateContactInfo getCsPrivateContactInfo() {
		return csPrivateContactInfo;
	}
	
	public void setCsPrivateContactInfo(CsPrivateContactInfo csPrivateContactInfo) {
		this.csPrivateContactInfo = csPrivateContactInfo;
	}
	
	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (other == null)
			return false;
		if (!(other instanceof CsAddress))
			return false;
		CsAddress castOther = (CsAddress) other;

		// The first test holds when both names are null (or the same reference), and the second
		// compares non-null names by value. Example: two private addresses named "Home" with
		// different streets are equal, while a private and a non-private "Home" are not.
		return ((this.getName() == castOther.getName()) || (this.getName() != null
				&& castOther.getName() != null && this.getName().equals(
				castOther.getName())))
				&& (this.isIsPrivate() == castOther.isIsPrivate());
	}

	@Override
	public int hashCode() {
		// The constant keeps the hash consistent with equals even after name or isPrivate change
		// while the address sits in a HashSet. The cost is that every address falls into the same
		// bucket, so lookups scan with equals.
		return 17;
	}
	
	@Override
	@Transient
	public String getAuthorizationId() throws Exception {
		// A login name is returned only when the address is private and linked to exactly one
		// person, and that person is a CsUser. Because the size is 1, taking the first array
		// element is independent of set order. Example: a private address linked to one user and
		// one CsContact has size 2 and yields "system".
		if( isIsPrivate() && getCsPersons()!=null && getCsPersons().size()==1  && getCsPersons().toArray()[0] instanceof CsUser){
			return ((CsUser)(getCsPersons().toArray()[0])).getLoginName();
		} else {
			return "system";
		}
	}
	
	
	@Override
	public String toString(){
		// Never returns null; an unnamed address prints as the literal text "null name".
		if(name==null){
			return "null name";
		} else {
			return name;
		}
		
	}
}
