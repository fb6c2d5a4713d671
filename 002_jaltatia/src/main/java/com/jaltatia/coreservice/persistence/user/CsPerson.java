/*
 * Abstract person entity whose name, directory, tenant, address and organization-unit data every
 * concrete subclass inherits. With TABLE_PER_CLASS each concrete subclass gets its own table
 * holding all these columns. Ids for every subclass come from the one CsPersonSeq sequence, so an
 * id is not reused between subclass tables. Mapping annotations sit on the getters, so the
 * provider reads and writes state through these accessors. Most setters first pass the field name
 * with the old and new value to updateBaseMap, while the collection setters and the three Boolean
 * flag setters only assign.
 */
package com.jaltatia.coreservice.persistence.user;

import com.jaltatia.coreservice.persistence.Authorizable;
import com.jaltatia.coreservice.persistence.BaseEntity;
import com.jaltatia.coreservice.persistence.contactlist.CsContactListMember;
import com.jaltatia.coreservice.persistence.misc.CsAddress;
import com.jaltatia.coreservice.persistence.multitenancy.CsOrganizationUnitLevelOne;
import com.jaltatia.coreservice.persistence.multitenancy.CsOrganizationUnitLevelThree;
import com.jaltatia.coreservice.persistence.multitenancy.CsOrganizationUnitLevelTwo;
import com.jaltatia.panther.gls.service.entities.Cstenant;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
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
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Version;

import org.hibernate.annotations.Cascade;
import org.hibernate.validator.NotEmpty;

@Entity
@Inheritance(strategy = InheritanceType.TABLE_PER_CLASS)
@SequenceGenerator(name = "SEQUENCE", sequenceName = "CsPersonSeq")
public abstract class CsPerson extends BaseEntity implements Serializable,
Comparable<CsPerson> {
	private static final long serialVersionUID = 4057354453353191293L;
	private int version;
	private Long id;
	/**
	 * Both timestamps start at the moment of construction, so the non-null CreateDateTime and
	 * UpdateDateTime columns have values even when a caller never sets them. Loading a row
	 * replaces them through the setters.
	 */
	private Date updateDateTime = new Date();
	private Date createDateTime = new Date();
	@Authorizable
	private String description;
	@Authorizable
	private String displayName;
	@Authorizable
	private String displayNameAscii;
	@Authorizable
	private String dn;
	@Authorizable
	private String givenName;
	private String initials;
	@Authorizable
	private String middleName;
	@Authorizable
	private String preferredGivenName;
	@Authorizable
	private String preferredLanguage;
	private String source;
	private String sourceUserKey;
	@Authorizable
	private String suffix;
	@Authorizable
	private String surname;
	private String title;
	/**
	 * The sets start empty rather than null so callers can add to them at once. The set-taking
	 * constructor and the setters replace them with whatever reference is passed, null included.
	 */
	@Authorizable
	private Set<CsAddress> csAddresses = new HashSet<CsAddress>(0);
	@Authorizable
	private Set<Cstenant> csTenants = new HashSet<Cstenant>(0);
	private Cstenant csTenant;
	private Set<CsContactListMember> contactListMemberships = new HashSet<CsContactListMember>();
	@Authorizable
	private String surnameAscii;
	@Authorizable
	private String givenNameAscii;
	@Authorizable
	private Boolean isAsciiSurNameOverwritten;
	@Authorizable
	private Boolean isAsciiGivenNameOverwritten;
	@Authorizable
	private Boolean isAsciiDisplayNameOverwritten;

	private CsOrganizationUnitLevelOne organizationUnitLevelOne;

	private CsOrganizationUnitLevelTwo organizationUnitLevelTwo;

	private CsOrganizationUnitLevelThree organizationUnitLevelThree;

	public CsPerson() {
		super();
	}

	/**
	 * Sets only the two names. displayName, displayNameAscii, source and sourceUserKey are mapped
	 * as non-null, so they must be set before the entity is flushed or saving fails.
	 */
	public CsPerson(String givenName, String surname) {
		super();
		this.setGivenName(givenName);
		this.setSurname(surname);
	}

	/**
	 * Covers every non-null string column. Description, dn and the other optional columns stay
	 * null, and the timestamps keep their construction-time values.
	 */
	public CsPerson(String displayName, String displayNameAscii,
			String givenName, String source, String sourceUserKey,
			String surname) {
		super();
		this.setDisplayName(displayName);
		this.setDisplayNameAscii(displayNameAscii);
		this.setGivenName(givenName);
		this.setSource(source);
		this.setSourceUserKey(sourceUserKey);
		this.setSurname(surname);
	}

	/**
	 * Each value goes through its setter, so the scalar ones are passed to updateBaseMap in the
	 * order shown. The three sets are stored by reference, and a null set argument leaves that
	 * field null instead of empty.
	 */
	public CsPerson(String description, String displayName,
			String displayNameAscii, String dn, String givenName,
			String initials, String middleName, String preferredGivenName,
			String preferredLanguage, String source, String sourceUserKey,
			String suffix, String surname, String title,
			Set<CsAddress> csAddresses, Set<Cstenant> csTenants,
			Set<CsContactListMember> contactListMemberships) {
		super();
		this.setDescription(description);
		this.setDisplayName(displayName);
		this.setDisplayNameAscii(displayNameAscii);
		this.setDn(dn);
		this.setGivenName(givenName);
		this.setInitials(initials);
		this.setMiddleName(middleName);
		this.setPreferredGivenName(preferredGivenName);
		this.setPreferredLanguage(preferredLanguage);
		this.setSource(source);
		this.setSourceUserKey(sourceUserKey);
		this.setSuffix(suffix);
		this.setSurname(surname);
		this.setTitle(title);
		this.setCsAddresses(csAddresses);
		this.setCsTenants(csTenants);
		this.setContactListMemberships(contactListMemberships);
	}

	/**
	 * The id stays null until the provider draws the next value from CsPersonSeq through the
	 * generator named SEQUENCE, which happens on persist or flush.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQUENCE")
	@Column(name = "ID", nullable = false)
	@Override
	public Long getId() {
		return this.id;
	}

	@Override
	public void setId(Long id) {
		updateBaseMap("id", this.id, id);
		this.id = id;
	}

	/**
	 * Optimistic-lock counter: the provider checks and increments it on every update, so an update
	 * made from a stale copy fails. Changing it by hand in application code alters that check.
	 */
	@Version
	@Column(name = "Version", nullable = false)
	@Override
	public int getVersion() {
		return this.version;
	}

	public void setVersion(int version) {
		updateBaseMap("version", this.version, version);
		this.version = version;
	}

	@Column(name = "CreateDateTime", nullable = false)
	public Date getCreateDateTime() {
		return this.createDateTime;
	}

	public void setCreateDateTime(Date createDateTime) {
		updateBaseMap("createDateTime", this.createDateTime, createDateTime);
		this.createDateTime = createDateTime;
	}

	@Column(name = "Description", length = 1024)
	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		updateBaseMap("description", this.description, description);
		this.description = description;
	}

	@Column(name = "DisplayName", nullable = false, length = 256)
	public String getDisplayName() {
		return this.displayName;
	}

	public void setDisplayName(String displayName) {
		updateBaseMap("displayName", this.displayName, displayName);
		this.displayName = displayName;
	}

	@Column(name = "DisplayNameASCII", nullable = false, length = 256)
	public String getDisplayNameAscii() {
		return this.displayNameAscii;
	}

	public void setDisplayNameAscii(String displayNameAscii) {
		updateBaseMap("displayNameAscii", this.displayNameAscii,
				displayNameAscii);
		this.displayNameAscii = displayNameAscii;
	}

	@Column(name = "DN", length = 256)
	public String getDn() {
		return this.dn;
	}

	public void setDn(String dn) {
		updateBaseMap("dn", this.dn, dn);
		this.dn = dn;
	}

	@NotEmpty
	@Column(name = "GivenName", nullable = false, length = 256)
	public String getGivenName() {
		return this.givenName;
	}

	public void setGivenName(String givenName) {
		updateBaseMap("givenName", this.givenName, givenName);
		this.givenName = givenName;
	}

	/**
	 * Initials are capped at 20 characters, far below the 256 used for the other name columns.
	 */
	@Column(name = "Initials", length = 20)
	public String getInitials() {
		return this.initials;
	}

	public void setInitials(String initials) {
		updateBaseMap("initials", this.initials, initials);
		this.initials = initials;
	}

	@Column(name = "MiddleName", length = 256)
	public String getMiddleName() {
		return this.middleName;
	}

	public void setMiddleName(String middleName) {
		updateBaseMap("middleName", this.middleName, middleName);
		this.middleName = middleName;
	}

	@Column(name = "PreferredGivenName", length = 256)
	public String getPreferredGivenName() {
		return this.preferredGivenName;
	}

	public void setPreferredGivenName(String preferredGivenName) {
		updateBaseMap("preferredGivenName", this.preferredGivenName,
				preferredGivenName);
		this.preferredGivenName = preferredGivenName;
	}

	@Column(name = "PreferredLanguage", length = 256)
	public String getPreferredLanguage() {
		return this.preferredLanguage;
	}

	public void setPreferredLanguage(String preferredLanguage) {
		updateBaseMap("preferredLanguage", this.preferredLanguage,
				preferredLanguage);
		this.preferredLanguage = preferredLanguage;
	}

	@NotEmpty
	@Column(name = "Source", nullable = false, length = 256)
	public String getSource() {
		return this.source;
	}

	public void setSource(String source) {
		updateBaseMap("source", this.source, source);
		this.source = source;
	}

	@NotEmpty
	@Column(name = "SourceUserKey", nullable = false, length = 256)
	public String getSourceUserKey() {
		return this.sourceUserKey;
	}

	public void setSourceUserKey(String sourceUserKey) {
		updateBaseMap("sourceUserKey", this.sourceUserKey, sourceUserKey);
		this.sourceUserKey = sourceUserKey;
	}

	@Column(name = "Suffix", length = 256)
	public String getSuffix() {
		return this.suffix;
	}

	public void setSuffix(String suffix) {
		updateBaseMap("suffix", this.suffix, suffix);
		this.suffix = suffix;
	}

	@NotEmpty
	@Column(name = "Surname", nullable = false, length = 256)
	public String getSurname() {
		return this.surname;
	}

	public void setSurname(String surname) {
		updateBaseMap("surname", this.surname, surname);
		this.surname = surname;
	}

	@Column(name = "Title", length = 256)
	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		updateBaseMap("title", this.title, title);
		this.title = title;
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

	/**
	 * Addresses are linked through the CSUserAddressAssign join table and loaded lazily. Reading
	 * this set after the session closes throws Hibernate's LazyInitializationException unless it
	 * was initialized earlier. Unlike the scalar setters, setCsAddresses does not call
	 * updateBaseMap.
	 */
	@ManyToMany(fetch = FetchType.LAZY)
	@JoinTable(name = "CSUserAddressAssign", joinColumns = { @JoinColumn(name = "CSPersonID", updatable = false, nullable = false) }, inverseJoinColumns = { @JoinColumn(name = "CSAddressID", updatable = false, nullable = false) })
	public Set<CsAddress> getCsAddresses() {
		return this.csAddresses;
	}

	public void setCsAddresses(Set<CsAddress> csAddresses) {
		this.csAddresses = csAddresses;
	}

	/**
	 * Tenant memberships use the CSUserTenantAssign join table, and ManyToMany defaults to lazy
	 * loading like the address set. This set is separate from the single tenant held in the
	 * tenantId column below.
	 */
	@ManyToMany
	@JoinTable(name = "CSUserTenantAssign", joinColumns = { @JoinColumn(name = "CsPersonID", updatable = false, nullable = false) }, inverseJoinColumns = { @JoinColumn(name = "CstenantID", updatable = false, nullable = false) })
	public Set<Cstenant> getCsTenants() {
		return this.csTenants;
	}

	public void setCsTenants(Set<Cstenant> csTenants) {
		this.csTenants = csTenants;
	}

	/**
	 * A single optional tenant referenced through the tenantId column. It is independent of
	 * csTenants, and nothing here keeps the two consistent.
	 */
	@OneToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "tenantId", referencedColumnName = "id", insertable = true, updatable = true, nullable = true)
	public Cstenant getCsTenant() {
		return this.csTenant;
	}

	public void setCsTenant(Cstenant csTenant) {
		updateBaseMap("csTenant", this.csTenant, csTenant);
		this.csTenant = csTenant;
	}

	/**
	 * The owning side is the memberPerson property of CsContactListMember, so adding an entry to
	 * this set alone writes no foreign key; the member's memberPerson must also be set. Deleting
	 * the person removes its memberships, and the Hibernate DELETE_ORPHAN cascade also deletes any
	 * membership taken out of this set.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "memberPerson", cascade = CascadeType.REMOVE)
	@Cascade(org.hibernate.annotations.CascadeType.DELETE_ORPHAN)
	public Set<CsContactListMember> getContactListMemberships() {
		return this.contactListMemberships;
	}

	/**
	 * With delete-orphan, Hibernate expects the loaded collection instance to stay in place. On a
	 * managed entity, change the set's contents rather than passing a new set here, because
	 * replacing it can make Hibernate raise an error at flush.
	 */
	public void setContactListMemberships(
			Set<CsContactListMember> contactListMemberships) {
		this.contactListMemberships = contactListMemberships;
	}

	/**
	 * The split ASCII name columns are nullable, so a person can have the non-null
	 * displayNameAscii without surnameAscii or givenNameAscii.
	 */
	@Column(name = "surnameascii", nullable = true, length = 256)
	public String getSurnameAscii() {
		return this.surnameAscii;
	}

	public void setSurnameAscii(String surnameAscii) {
		updateBaseMap("surnameAscii", this.surnameAscii, surnameAscii);
		this.surnameAscii = surnameAscii;
	}

	@Column(name = "givennameascii", nullable = true, length = 256)
	public String getGivenNameAscii() {
		return this.givenNameAscii;
	}

	public void setGivenNameAscii(String givenNameAscii) {
		updateBaseMap("givenNameAscii", this.givenNameAscii, givenNameAscii);
		this.givenNameAscii = givenNameAscii;
	}

	/**
	 * The flag getters return Boolean, so they give null for rows where the nullable column is
	 * empty, and unboxing the result without a null check throws NullPointerException. Their
	 * setters assign without calling updateBaseMap.
	 */
	@Column(name = "isasciisurnameoverwritten", nullable = true)
	public Boolean isIsAsciiSurNameOverwritten() {
		return this.isAsciiSurNameOverwritten;
	}

	public void setIsAsciiSurNameOverwritten(
			Boolean isAsciiSurNameOverwritten) {
		this.isAsciiSurNameOverwritten = isAsciiSurNameOverwritten;
	}

	@Column(name = "isasciigivennameoverwritten", nullable = true)
	public Boolean isIsAsciiGivenNameOverwritten() {
		return this.isAsciiGivenNameOverwritten;
	}

	public void setIsAsciiGivenNameOverwritten(
			Boolean isAsciiGivenNameOverwritten) {
		this.isAsciiGivenNameOverwritten = isAsciiGivenNameOverwritten;
	}

	@Column(name = "isasciidisplaynameoverwritten", nullable = true)
	public Boolean isIsAsciiDisplayNameOverwritten() {
		return this.isAsciiDisplayNameOverwritten;
	}

	public void setIsAsciiDisplayNameOverwritten(
			Boolean isAsciiDisplayNameOverwritten) {
		this.isAsciiDisplayNameOverwritten = isAsciiDisplayNameOverwritten;
	}

	/**
	 * The three organization-unit levels are separate nullable, lazily fetched references. Nothing
	 * in this class checks that a lower level belongs to the higher level set alongside it.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "organizationUnitLevelOneId", nullable = true)
	public CsOrganizationUnitLevelOne getOrganizationUnitLevelOne() {
		return this.organizationUnitLevelOne;
	}

	public void setOrganizationUnitLevelOne(
			CsOrganizationUnitLevelOne organizationUnitLevelOne) {
		updateBaseMap("organizationUnitLevelOne", this.organizationUnitLevelOne,
				organizationUnitLevelOne);
		this.organizationUnitLevelOne = organizationUnitLevelOne;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "organizationUnitLevelTwoId", nullable = true)
	public CsOrganizationUnitLevelTwo getOrganizationUnitLevelTwo() {
		return this.organizationUnitLevelTwo;
	}

	public void setOrganizationUnitLevelTwo(
			CsOrganizationUnitLevelTwo organizationUnitLevelTwo) {
		updateBaseMap("organizationUnitLevelTwo", this.organizationUnitLevelTwo,
				organizationUnitLevelTwo);
		this.organizationUnitLevelTwo = organizationUnitLevelTwo;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "organizationUnitLevelThreeId", nullable = true)
	public CsOrganizationUnitLevelThree getOrganizationUnitLevelThree() {
		return this.organizationUnitLevelThree;
	}

	public void setOrganizationUnitLevelThree(
			CsOrganizationUnitLevelThree organizationUnitLevelThree) {
		updateBaseMap("organizationUnitLevelThree",
				this.organizationUnitLevelThree, organizationUnitLevelThree);
		this.organizationUnitLevelThree = organizationUnitLevelThree;
	}

}
