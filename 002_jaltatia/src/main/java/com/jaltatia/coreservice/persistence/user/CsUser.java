/*
 * Maps a user account onto the CSUser table through Hibernate. It extends CsPerson with login,
 * password and status fields and with the user's linked records: comm profile sets, contact lists,
 * roles, presence ACL entries and localized names. Most scalar setters pass the property name, the
 * value being replaced and the incoming value to updateBaseMap before assigning. The two
 * presence-default setters put a ValuesPair straight into the inherited updatedValues map.
 * Equality, hashing and ordering all rest on the login name compared without case plus the deleted
 * flag. Every constructor body except the full one seeds a default comm profile set named Primary.
 */
package com.jaltatia.coreservice.persistence.user;

import com.jaltatia.coreservice.persistence.Authorizable;
import com.jaltatia.coreservice.persistence.IsAuditable;
import com.jaltatia.coreservice.persistence.attribute.CsAttributeSet;
import com.jaltatia.coreservice.persistence.comm.CsCommProfileSet;
import com.jaltatia.coreservice.persistence.contactlist.CsContact;
import com.jaltatia.coreservice.persistence.contactlist.CsContactList;
import com.jaltatia.coreservice.persistence.contactlist.CsContactListMember;
import com.jaltatia.coreservice.persistence.contactlist.CsPrivateContactInfo;
import com.jaltatia.coreservice.persistence.misc.CsAddress;
import com.jaltatia.coreservice.persistence.misc.CsLocalizedName;
import com.jaltatia.coreservice.persistence.presence.CsPresEnforcedUserACLEntry;
import com.jaltatia.coreservice.persistence.presence.CsPresUserACLEntry;
import com.jaltatia.coreservice.persistence.presence.CsPresUserCLDefault;
import com.jaltatia.coreservice.persistence.presence.CsPresUserDefault;
import com.jaltatia.coreservice.persistence.tuple.ValuesPair;
import com.jaltatia.coreservice.persistence.user.provisioning.CsUserProvisioningRule;
import com.jaltatia.mgmt.rbac.persistence.Csrole;
import com.jaltatia.panther.gls.service.entities.Csgroup;
import com.jaltatia.panther.gls.service.entities.Cstenant;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.persistence.UniqueConstraint;

import org.hibernate.annotations.Cascade;
import org.hibernate.validator.NotEmpty;

/**
 * The table-level unique constraint keeps LoginName unique as the database compares it. Equality
 * below ignores case, so two stored rows whose login names differ only in case, with the same
 * deleted flag, compare equal in Java.
 */
@Entity
@Table(name = "CSUser", uniqueConstraints = @UniqueConstraint(columnNames = { "LoginName" }))
public class CsUser extends CsPerson implements Serializable, IsAuditable, Comparable<CsPerson>
{
    private static final long serialVersionUID = -6566651318330050675L;
    // An instance field, neither static nor final, so every object carries its own copy, starting
    // at 2, that any caller can change.
    public int VERSION_NUMBER = 2;

    public static String SYSTEM_USER = "system";

    // @Authorizable marks most of the state. The exceptions are deleteDateTime, salt,
    // csUserLoginSessions, allRoles and dseAttributeMap, which carry no such mark.
    @Authorizable private CsAuthenticationTypeEnum csAuthenticationTypeEnum;
    @Authorizable private String commPassword;
    private Date deleteDateTime;
    @Authorizable private CsContactList defaultCsContactList;
    @Authorizable private String encryptionKeyId;
    @Authorizable private String honorific;
    @Authorizable private boolean isDuplicatedLoginAllowed;
    @Authorizable private boolean isEnabled;
    @Authorizable private boolean isDeleted;
    @Authorizable private boolean isVirtualUser;
    @Authorizable private String loginName;
    @Authorizable private String managerName;
    @Authorizable private byte[] recordedName;
    private String salt;
    @Authorizable private String timeZone;
    @Authorizable private String userName;
    @Authorizable private String userPassword;
    @Authorizable private CsUserStatusEnum csUserStatusEnum;
    // Starts at construction time, so a new user already has a value for the non-null
    // UserUpdateDateTime column even if the setter is never called.
    @Authorizable private Date userUpdateDateTime = new Date();
    @Authorizable private Set<CsAttributeSet> csAttributeSets = new HashSet<CsAttributeSet>(0);
    // Sized for one element because each of the three shorter constructors adds the Primary
    // profile set right away.
    @Authorizable private Set<CsCommProfileSet> csCommProfileSets = new HashSet<CsCommProfileSet>(1);
    @Authorizable private CsCommProfileSet defaultCsCommProfileSet;
    @Authorizable private Set<CsContactList> associatedCsContactLists = new HashSet<CsContactList>(0);
    @Authorizable private Set<CsContact> ownedCsContacts = new HashSet<CsContact>(0);
    @Authorizable private Set<CsContactList> ownedCsContactLists = new HashSet<CsContactList>(0);
    @Authorizable private Set<Csgroup> csGroups = new HashSet<Csgroup>(0);
    private Set<CsUserLoginSession> csUserLoginSessions = new HashSet<CsUserLoginSession>(0);
    @Authorizable private Set<Csrole> csRoles = new HashSet<Csrole>(0);
    @Authorizable private Set<CsSecurityIdentity> csSecurityIdentities = new HashSet<CsSecurityIdentity>(0);
    @Authorizable private Set<CsUserExt> csUserExts = new HashSet<CsUserExt>(0);
    @Authorizable private Set<CsUserTypeEnum> csUserTypeEnums = new HashSet<CsUserTypeEnum>(0);
    // A TreeSet orders entries by their natural ordering, so the entry type must be comparable.
    // setCsPresUserACLs and the full constructor can swap in any other Set implementation.
    @Authorizable private Set<CsPresUserACLEntry> csPresUserACLs = new TreeSet<CsPresUserACLEntry>();
    @Authorizable private Set<CsPresEnforcedUserACLEntry> csPresEnforcedUsersACLs = new TreeSet<CsPresEnforcedUserACLEntry>();
    @Authorizable private CsPresUserDefault csPresUserDefault;
    @Authorizable private CsPresUserCLDefault csPresUserCLDefault;
    @Authorizable private Set<CsPrivateContactInfo> csPrivateContactInfoRecords = new HashSet<CsPrivateContactInfo>();
    @Authorizable private Set<CsLocalizedName> csLocalizedNames = new HashSet<CsLocalizedName>(0);
    @Authorizable private String department;
    @Authorizable private String organization;
    @Authorizable private String employeeNo;
    @Authorizable private Set<CsUserProvisioningRule> csUserProvisioningRules = new HashSet<CsUserProvisioningRule>(0);
    // Not mapped to a column. It holds role names as plain strings, separate from the mapped
    // csRoles set.
    private Set<String> allRoles = new HashSet<String>(0);
    private Map<String, String> dseAttributeMap = new HashMap<String, String>();
    @Authorizable private String oldCommPassword;

    /** default constructor */
    public CsUser()
    {
        // The same object becomes both the default and the only member of csCommProfileSets. This
        // gives a fresh user the one entry that @NotEmpty on getCsCommProfileSets requires.
        this.defaultCsCommProfileSet = new CsCommProfileSet("Primary", this);
        this.csCommProfileSets.add(this.defaultCsCommProfileSet);
    }

    /** initialization constructor */
    public CsUser(String givenName, String surname, String loginName, String password)
    {
        super(givenName, surname);
        this.defaultCsCommProfileSet = new CsCommProfileSet("Primary", this);
        this.csCommProfileSets.add(this.defaultCsCommProfileSet);

        // Assigned directly, so updateBaseMap hears nothing of constructor values, and salt stays
        // null.
        this.loginName = loginName;
        this.userPassword = password;
    }

    /** minimal constructor */
    public CsUser(CsAuthenticationTypeEnum csAuthenticationTypeEnum, String displayName, String displayNameAscii, String givenName, boolean isEnabled, boolean isVirtualUser, boolean isDuplicateLoginAllowed, String loginName, String source, String sourceUserKey, String surname, String userName, String userPassword, CsUserStatusEnum csUserStatusEnum)
    {
        super(displayName, displayNameAscii, givenName, source, sourceUserKey, surname);
        // Same Primary seeding as the other short constructors, done before the fields below are
        // assigned.
        this.defaultCsCommProfileSet = new CsCommProfileSet("Primary", this);
        this.csCommProfileSets.add(this.defaultCsCommProfileSet);

        this.csAuthenticationTypeEnum = csAuthenticationTypeEnum;
        this.isDuplicatedLoginAllowed = isDuplicateLoginAllowed;
        this.isEnabled = isEnabled;
        this.isVirtualUser = isVirtualUser;
        this.loginName = loginName;
        this.userName = userName;
        this.userPassword = userPassword;
        this.csUserStatusEnum = csUserStatusEnum;
    }

    /** full constructor */
    public CsUser(CsAuthenticationTypeEnum csAuthenticationTypeEnum, String commPassword, CsContactList defaultCsContactList, String description, String displayName, String displayNameAscii, String dn, String encryptionKeyId, String givenName, String honorific, String initials, boolean isDuplicateLoginAllowed, boolean isEnabled, String employeeNo, boolean isVirtualUser, String managerName, String middleName, String loginName, String preferredGivenName, String preferredLanguage, byte[] recordedName, String salt, String source, String sourceKey, String surname, String suffix, String title, String timeZone, String userName, String userPassword, CsUserStatusEnum csUserStatusEnum, Set<CsAddress> csAddresses, Set<CsAttributeSet> csAttributeSets, Set<CsCommProfileSet> csCommProfileSets, CsCommProfileSet defaultCsCommProfileSet, Set<CsContactList> associatedCsContactLists, Set<CsContactList> ownedCsContactLists, Set<CsContact> ownedCsContacts, Set<Csrole> csRoles, Set<CsSecurityIdentity> csSecurityIdentities, Set<Cstenant> csTenants, Set<CsUserExt> csUserExts, Set<CsUserTypeEnum> csUserTypeEnums, Set<CsPresUserACLEntry> csPresUserACLEntries, Set<CsPresEnforcedUserACLEntry> csPresEnforcedUserACLEntries, CsPresUserDefault csPresUserDefault, Set<CsContactListMember> contactListMember, String department, String organization, Set<CsLocalizedName> csLocalizedNames, String oldCommPassword)
    {
        // This constructor seeds no Primary set. It stores csCommProfileSets and
        // defaultCsCommProfileSet exactly as passed, so the caller must supply a non-empty set and
        // include the default in it if the two are meant to agree. Each collection argument
        // replaces the field's initial empty set, so a null argument leaves a null field.
        // isDeleted and deleteDateTime keep their defaults of false and null.
        super(description, displayName, displayNameAscii, dn, givenName, initials, middleName, preferredGivenName, preferredLanguage, source, sourceKey, suffix, surname, title, csAddresses, csTenants, contactListMember);

        this.csAuthenticationTypeEnum = csAuthenticationTypeEnum;
        this.commPassword = commPassword;
        this.defaultCsContactList = defaultCsContactList;
        this.encryptionKeyId = encryptionKeyId;
        this.honorific = honorific;
        this.isDuplicatedLoginAllowed = isDuplicateLoginAllowed;
        this.isEnabled = isEnabled;
        this.isVirtualUser = isVirtualUser;
        this.managerName = managerName;
        this.loginName = loginName;
        this.recordedName = recordedName;
        this.salt = salt;
        this.timeZone = timeZone;
        this.userName = userName;
        this.userPassword = userPassword;
        this.csUserStatusEnum = csUserStatusEnum;
        this.csAttributeSets = csAttributeSets;
        this.csCommProfileSets = csCommProfileSets;
        this.defaultCsCommProfileSet = defaultCsCommProfileSet;
        this.associatedCsContactLists = associatedCsContactLists;
        this.ownedCsContacts = ownedCsContacts;
        this.ownedCsContactLists = ownedCsContactLists;
        this.csRoles = csRoles;
        this.csSecurityIdentities = csSecurityIdentities;
        this.csUserExts = csUserExts;
        this.csUserTypeEnums = csUserTypeEnums;
        // The three presence values go through setters instead of direct assignment. Only
        // setCsPresUserDefault records anything: a ValuesPair whose old side is null, since the
        // field is still unset at this point.
        this.setCsPresUserACLs(csPresUserACLEntries);
        this.setCsPresEnforcedUserACLs(csPresEnforcedUserACLEntries);
        this.setCsPresUserDefault(csPresUserDefault);

        this.employeeNo = employeeNo;
        this.csLocalizedNames = csLocalizedNames;
        this.department = department;
        this.organization = organization;
        this.oldCommPassword = oldCommPassword;
    }

    // Property accessors
    @ManyToOne( fetch = FetchType.EAGER )
    @JoinColumn( name = "AuthenticationTypeID", nullable = false )
    public CsAuthenticationTypeEnum getCsAuthenticationTypeEnum()
    {
        return this.csAuthenticationTypeEnum;
    }

    public void setCsAuthenticationTypeEnum(CsAuthenticationTypeEnum csAuthenticationTypeEnum)
    {
        // The old value is read before it is overwritten. Swapping these two lines would hand
        // updateBaseMap the new value as both the old and the new one. Every recording setter
        // below keeps this order.
        updateBaseMap("csAuthenticationTypeEnum", this.csAuthenticationTypeEnum, csAuthenticationTypeEnum);
        this.csAuthenticationTypeEnum = csAuthenticationTypeEnum;
    }

    @Column( name = "CommPassword", length = 256 )
    public String getCommPassword()
    {
        return this.commPassword;
    }

    public void setCommPassword(String commPassword)
    {
        updateBaseMap("commPassword", this.commPassword, commPassword);
        this.commPassword = commPassword;
    }

    // Cascade ALL on a one-to-one: saving or deleting the user does the same to the default
    // contact list.
    @OneToOne( cascade = { CascadeType.ALL }, fetch = FetchType.EAGER )
    @JoinColumn( name = "DefaultContactListID" )
    public CsContactList getDefaultCsContactList()
    {
        return this.defaultCsContactList;
    }

    public void setDefaultCsContactList(CsContactList defaultCsContactList)
    {
        // The key recorded is defaultContactList, not the field name defaultCsContactList.
        // Anything that reads the recorded changes by key must use this spelling.
        updateBaseMap("defaultContactList", this.defaultCsContactList, defaultCsContactList);
        this.defaultCsContactList = defaultCsContactList;
    }

    @Column( name = "DeleteDateTime", length = 0 )
    public Date getDeleteDateTime()
    {
        return this.deleteDateTime;
    }

    public void setDeleteDateTime(Date deleteDateTime)
    {
        updateBaseMap("deleteDateTime", this.deleteDateTime, deleteDateTime);
        this.deleteDateTime = deleteDateTime;
    }

    @Column( name = "EncryptionKeyID", length = 256 )
    public String getEncryptionKeyId()
    {
        return this.encryptionKeyId;
    }

    public void setEncryptionKeyId(String encryptionKeyId)
    {
        updateBaseMap("encryptionKeyId", this.encryptionKeyId, encryptionKeyId);
        this.encryptionKeyId = encryptionKeyId;
    }

    @Column( name = "Honorific", length = 256 )
    public String getHonorific()
    {
        return this.honorific;
    }

    public void setHonorific(String honorific)
    {
        updateBaseMap("honorific", this.honorific, honorific);
        this.honorific = honorific;
    }

    // The doubled prefix makes the bean property name isDuplicatedLoginAllowed, the same as the
    // field. The other boolean getters follow the same pattern.
    @Column( name = "IsDuplicatedLoginAllowed", nullable = false )
    public boolean isIsDuplicatedLoginAllowed()
    {
        return this.isDuplicatedLoginAllowed;
    }

    public void setIsDuplicatedLoginAllowed(boolean isDuplicatedLoginAllowed)
    {
        updateBaseMap("isDuplicatedLoginAllowed", this.isDuplicatedLoginAllowed, isDuplicatedLoginAllowed);
        this.isDuplicatedLoginAllowed = isDuplicatedLoginAllowed;
    }

    @Column( name = "IsEnabled", nullable = false )
    public boolean isIsEnabled()
    {
        return this.isEnabled;
    }

    public void setIsEnabled(boolean isEnabled)
    {
        updateBaseMap("isEnabled", this.isEnabled, isEnabled);
        this.isEnabled = isEnabled;
    }

    @Column( name = "IsDeleted", nullable = false )
    public boolean isIsDeleted()
    {
        return this.isDeleted;
    }

    public void setIsDeleted(boolean isDeleted)
    {
        updateBaseMap("isDeleted", this.isDeleted, isDeleted);
        this.isDeleted = isDeleted;
    }

    @Column( name = "IsVirtualUser", nullable = false )
    public boolean isIsVirtualUser()
    {
        return this.isVirtualUser;
    }

    public void setIsVirtualUser(boolean isVirtualUser)
    {
        updateBaseMap("isVirtualUser", this.isVirtualUser, isVirtualUser);
        this.isVirtualUser = isVirtualUser;
    }

    // Non-null and at most 128 characters in the schema. @NotEmpty also rejects an empty string
    // when the entity is validated.
    @Column( name = "LoginName", nullable = false, length = 128 )
    @NotEmpty
    public String getLoginName()
    {
        return this.loginName;
    }

    public void setLoginName(String loginName)
    {
        updateBaseMap("loginName", this.loginName, loginName);
        this.loginName = loginName;
    }

    @Column( name = "ManagerName", length = 256 )
    public String getManagerName()
    {
        return this.managerName;
    }

    public void setManagerName(String managerName)
    {
        updateBaseMap("managerName", this.managerName, managerName);
        this.managerName = managerName;
    }

    @Column( name = "RecordedName" )
    public byte[] getRecordedName()
    {
        return this.recordedName;
    }

    public void setRecordedName(byte[] recordedName)
    {
        // The array is stored by reference, so a caller who changes the array after this call
        // changes the stored recording too.
        updateBaseMap("recordedName", this.recordedName, recordedName);
        this.recordedName = recordedName;
    }

    // The column holds at most 32 characters. It is set only through this setter or the full
    // constructor.
    @Column( name = "salt", length = 32 )
    public String getSalt()
    {
        return this.salt;
    }

    public void setSalt(String salt)
    {
        updateBaseMap("salt", this.salt, salt);
        this.salt = salt;
    }

    @Column( name = "TimeZone", length = 256 )
    public String getTimeZone()
    {
        return this.timeZone;
    }

    public void setTimeZone(String timeZone)
    {
        updateBaseMap("timeZone", this.timeZone, timeZone);
        this.timeZone = timeZone;
    }

    // UserName is non-null in the schema. Only the minimal and full constructors set it, so users
    // built by the other two must have it set before saving.
    @Column( name = "UserName", nullable = false, length = 128 )
    public String getUserName()
    {
        return this.userName;
    }

    public void setUserName(String userName)
    {
        updateBaseMap("userName", this.userName, userName);
        this.userName = userName;
    }

    @Column( name = "UserPassword", length = 256 )
    public String getUserPassword()
    {
        return this.userPassword;
    }

    public void setUserPassword(String userPassword)
    {
        updateBaseMap("userPassword", this.userPassword, userPassword);
        this.userPassword = userPassword;
    }

    @ManyToOne( fetch = FetchType.EAGER )
    @JoinColumn( name = "UserStatusID", nullable = false )
    public CsUserStatusEnum getCsUserStatusEnum()
    {
        return this.csUserStatusEnum;
    }

    public void setCsUserStatusEnum(CsUserStatusEnum csUserStatusEnum)
    {
        updateBaseMap("csUserStatusEnum", this.csUserStatusEnum, csUserStatusEnum);
        this.csUserStatusEnum = csUserStatusEnum;
    }

    // Lazy many-to-many through CSUserAttributeSetAssign. Its join columns are not updatable, so
    // rows are only inserted or removed, never rewritten in place.
    @ManyToMany( fetch = FetchType.LAZY )
    @JoinTable( name = "CSUserAttributeSetAssign", joinColumns ={ @JoinColumn( name = "CSUserID", nullable = false, updatable = false) }, inverseJoinColumns ={ @JoinColumn( name = "CSAttributeSetID", nullable = false, updatable = false) } )
    public Set<CsAttributeSet> getCsAttributeSets()
    {
        return this.csAttributeSets;
    }

    public void setCsAttributeSets(Set<CsAttributeSet> csAttributeSets)
    {
        // Collection setters replace the reference without calling updateBaseMap, so swapping a
        // whole set is not recorded the way scalar changes are.
        this.csAttributeSets = csAttributeSets;
    }

    // mappedBy csUser means each CsCommProfileSet's csUser property holds the foreign key. A
    // profile set added here must point back at this user to be stored against it. DELETE_ORPHAN
    // deletes a profile set once it leaves this collection.
    @OneToMany( cascade = { CascadeType.ALL }, fetch = FetchType.EAGER, mappedBy = "csUser" )
    @Cascade( { org.hibernate.annotations.CascadeType.DELETE_ORPHAN } )
    @NotEmpty
    public Set<CsCommProfileSet> getCsCommProfileSets()
    {
        return this.csCommProfileSets;
    }

    public void setCsCommProfileSets(Set<CsCommProfileSet> csCommProfileSets)
    {
        // Hibernate rejects a delete-orphan collection that a managed entity has dropped by
        // reference. On a loaded user, clear and refill the existing set rather than pass a new
        // one.
        this.csCommProfileSets = csCommProfileSets;
    }

    // The default profile set has its own foreign key column, DefaultCommProfileSetID, with full
    // cascade. The object it holds is normally also a member of csCommProfileSets.
    @OneToOne( cascade = { CascadeType.ALL }, fetch = FetchType.EAGER )
    @JoinColumn( name = "DefaultCommProfileSetID" )
    public CsCommProfileSet getDefaultCsCommProfileSet()
    {
        return this.defaultCsCommProfileSet;
    }

    public void setDefaultCsCommProfileSet(CsCommProfileSet defaultCsCommProfileSet)
    {
        updateBaseMap("defaultCsCommProfileSet", this.defaultCsCommProfileSet, defaultCsCommProfileSet);
        this.defaultCsCommProfileSet = defaultCsCommProfileSet;
    }

    // Lazy link to contact lists the user is associated with but does not own. Ownership is the
    // separate owner-mapped set below.
    @ManyToMany( fetch = FetchType.LAZY )
    @JoinTable( name = "CSUserContactListAssign", joinColumns ={ @JoinColumn( name = "CSUserID", nullable = false, updatable = false) }, inverseJoinColumns ={ @JoinColumn( name = "CSContactListID", nullable = false, updatable = false) } )
    public Set<CsContactList> getAssociatedCsContactLists()
    {
        return this.associatedCsContactLists;
    }

    public void setAssociatedCsContactLists(Set<CsContactList> associatedCsContactLists)
    {
        this.associatedCsContactLists = associatedCsContactLists;
    }

    // Removing a contact from this set deletes it, because of DELETE_ORPHAN. The contact's owner
    // property carries the link.
    @OneToMany( cascade = { CascadeType.ALL }, fetch = FetchType.LAZY, mappedBy = "owner" )
    @Cascade( { org.hibernate.annotations.CascadeType.DELETE_ORPHAN } )
    public Set<CsContact> getOwnedCsContacts()
    {
        return this.ownedCsContacts;
    }

    public void setOwnedCsContacts(Set<CsContact> ownedCsContacts)
    {
        this.ownedCsContacts = ownedCsContacts;
    }

    // This set has cascade ALL but no DELETE_ORPHAN. Removing a list from it leaves the list's row
    // in place, while deleting the user still cascades to every owned list.
    @OneToMany( cascade = { CascadeType.ALL }, fetch = FetchType.LAZY, mappedBy = "owner" )
    public Set<CsContactList> getOwnedCsContactLists()
    {
        return this.ownedCsContactLists;
    }

    public void setOwnedCsContactLists(Set<CsContactList> ownedCsContactLists)
    {
        this.ownedCsContactLists = ownedCsContactLists;
    }

    // Loaded lazily. isAdminUser reads it, so that check needs an open session or an
    // already-initialized set.
    @ManyToMany( fetch = FetchType.LAZY )
    @JoinTable( name = "CSUserRoleAssign", joinColumns ={ @JoinColumn( name = "CSUserID", nullable = false, updatable = false) }, inverseJoinColumns ={ @JoinColumn( name = "CSRoleID", nullable = false, updatable = false) } )
    public Set<Csrole> getCsRoles()
    {
        return this.csRoles;
    }

    public void setCsRoles(Set<Csrole> csRoles)
    {
        this.csRoles = csRoles;
    }

    @OneToMany( cascade = { CascadeType.ALL }, fetch = FetchType.LAZY, mappedBy = "csUser" )
    public Set<CsSecurityIdentity> getCsSecurityIdentities()
    {
        return this.csSecurityIdentities;
    }

    public void setCsSecurityIdentities(Set<CsSecurityIdentity> csSecurityIdentities)
    {
        this.csSecurityIdentities = csSecurityIdentities;
    }

    @OneToMany( cascade = { CascadeType.ALL }, fetch = FetchType.LAZY, mappedBy = "csUser" )
    public Set<CsUserExt> getCsUserExts()
    {
        return this.csUserExts;
    }

    public void setCsUserExts(Set<CsUserExt> csUserExts)
    {
        this.csUserExts = csUserExts;
    }

    // Fetched eagerly with the user, and cascade ALL makes sessions follow the user's saves and
    // deletes.
    @OneToMany( cascade = { CascadeType.ALL }, fetch = FetchType.EAGER, mappedBy = "csUser" )
    public Set<CsUserLoginSession> getCsUserLoginSessions()
    {
        return this.csUserLoginSessions;
    }

    public void setCsUserLoginSessions(Set<CsUserLoginSession> csUserLoginSessions)
    {
        this.csUserLoginSessions = csUserLoginSessions;
    }

    // Eager many-to-many through CSUserUserTypeAssign, so user types are always present on a
    // loaded user.
    @ManyToMany( fetch = FetchType.EAGER )
    @JoinTable( name = "CSUserUserTypeAssign", joinColumns ={ @JoinColumn( name = "CSUserID", nullable = false, updatable = false) }, inverseJoinColumns ={ @JoinColumn( name = "CSUserTypeID", nullable = false, updatable = false) } )
    public Set<CsUserTypeEnum> getCsUserTypeEnums()
    {
        return this.csUserTypeEnums;
    }

    public void setCsUserTypeEnums(Set<CsUserTypeEnum> csUserTypeEnums)
    {
        this.csUserTypeEnums = csUserTypeEnums;
    }

    @Column( name = "UserUpdateDateTime", nullable = false, length = 0 )
    public Date getUserUpdateDateTime()
    {
        return this.userUpdateDateTime;
    }

    public void setUserUpdateDateTime(Date userUpdateDateTime)
    {
        updateBaseMap("userUpdateDateTime", this.userUpdateDateTime, userUpdateDateTime);
        this.userUpdateDateTime = userUpdateDateTime;
    }

    @Override
    @Transient
    public String getAuthorizationId() throws Exception
    {
        // Returns the login name as this object's authorization id. It is null when no login name
        // is set.
        return this.getLoginName();
    }

    @Transient
    public boolean isAdminUser()
    {
        // Throws NullPointerException if the role set was set to null. On a detached user with
        // uninitialized roles, Hibernate fails when the loop starts.
        Set<Csrole> roles = this.getCsRoles();
        for (Csrole role : roles)
        {
            // Exact, case-sensitive match on the role name. A role named "system administrator"
            // makes this return false, and the first exact match returns true without checking the
            // rest.
            if ("System Administrator".equals(role.getName())) { return true; }
        }
        return false;
    }

    // Not persisted. A freshly loaded user starts with the empty set from the field initializer,
    // so whatever fills it must do so per instance.
    @Transient
    public Set<Csgroup> getCsGroups()
    {
        return this.csGroups;
    }

    public void setCsGroups(Set<Csgroup> csGroups)
    {
        this.csGroups = csGroups;
    }

    // Entries link back through their presentity property. DELETE_ORPHAN deletes an entry once it
    // leaves this set.
    @OneToMany( cascade = { CascadeType.ALL }, fetch = FetchType.LAZY, mappedBy = "presentity" )
    @Cascade( { org.hibernate.annotations.CascadeType.DELETE_ORPHAN } )
    public Set<CsPresUserACLEntry> getCsPresUserACLs()
    {
        return this.csPresUserACLs;
    }

    public void setCsPresUserACLs(Set<CsPresUserACLEntry> csPresUserACLs)
    {
        this.csPresUserACLs = csPresUserACLs;
    }

    @OneToMany( cascade = { CascadeType.ALL }, fetch = FetchType.LAZY, mappedBy = "presentity" )
    @Cascade( { org.hibernate.annotations.CascadeType.DELETE_ORPHAN } )
    public Set<CsPresEnforcedUserACLEntry> getCsPresEnforcedUserACLs()
    {
        // The field name csPresEnforcedUsersACLs has an extra s compared with the property name.
        // Code that uses reflection on field names must use the field spelling.
        return this.csPresEnforcedUsersACLs;
    }

    public void setCsPresEnforcedUserACLs(Set<CsPresEnforcedUserACLEntry> csPresEnforcedUserACLs)
    {
        this.csPresEnforcedUsersACLs = csPresEnforcedUserACLs;
    }

    @OneToOne( cascade = { CascadeType.ALL }, fetch = FetchType.LAZY, mappedBy = "presentity" )
    public CsPresUserDefault getCsPresUserDefault()
    {
        return this.csPresUserDefault;
    }

    public void setCsPresUserDefault(CsPresUserDefault csPresUserDefault)
    {
        // Locks the inherited updatedValues map for the put. ValuesPair.from receives the incoming
        // value first and the current one second, and this setter skips updateBaseMap.
        synchronized(this.updatedValues)
        {
            this.updatedValues.put("csPresUserDefault", ValuesPair.from(csPresUserDefault,this.csPresUserDefault));
        }
        this.csPresUserDefault = csPresUserDefault;
    }

    @OneToMany( cascade = { CascadeType.ALL }, fetch = FetchType.LAZY, mappedBy = "owner" )
    @Cascade( { org.hibernate.annotations.CascadeType.DELETE_ORPHAN } )
    public Set<CsPrivateContactInfo> getCsPrivateContactInfoRecords()
    {
        return this.csPrivateContactInfoRecords;
    }

    public void setCsPrivateContactInfoRecords(Set<CsPrivateContactInfo> csPrivateContactInfoRecords)
    {
        this.csPrivateContactInfoRecords = csPrivateContactInfoRecords;
    }

    @OneToOne( cascade = { CascadeType.ALL }, fetch = FetchType.LAZY, mappedBy = "presentity" )
    public CsPresUserCLDefault getCsPresUserCLDefault()
    {
        return this.csPresUserCLDefault;
    }

    public void setCsPresUserCLDefault(CsPresUserCLDefault csPresUserCLDefault)
    {
        synchronized(this.updatedValues)
        {
            // Same locked put as setCsPresUserDefault, under the key csPresUserCLDefault, with the
            // incoming value passed before the current one.
            this.updatedValues.put("csPresUserCLDefault", ValuesPair.from(csPresUserCLDefault, this.csPresUserCLDefault));
        }
        this.csPresUserCLDefault = csPresUserCLDefault;
    }

    /**
     * Two users are equal when they have the same login name (ignoring case) and the same deleted flag.
     */
    @Override
    public boolean equals(Object other)
    {
        // Same reference returns true before any field is read. Null and non-CsUser arguments
        // return false, so a CsContact never equals a user.
        if (this == other) return true;
        if ((other == null)) return false;
        if (other instanceof CsUser)
        {
            // Delegates to compareTo. For example, "Alice" and "alice", both not deleted, are
            // equal, while "alice" deleted and "alice" not deleted are not.
            return this.compareTo((CsUser) other) == 0;
        }
        else
            return false;
    }

    @Override
    public int hashCode()
    {
        // Hashes the same two inputs equals compares. A null login name on a user that is not
        // deleted gives 37 * (37 * 17 + 0) + 0 = 23273, and the deleted copy gives 23274. Changing
        // the login name or the deleted flag while the user sits in a hash-based set leaves it in
        // its old bucket.
        int result = 17;
        // lower-cased to stay consistent with the case-insensitive compareTo used by equals
        result = 37 * result + (getLoginName() == null ? 0 : this.getLoginName().toLowerCase().hashCode());
        result = 37 * result + (this.isDeleted ? 1 : 0);
        return result;
    }

    @Override
    public int compareTo(CsPerson otherPerson)
    {
        // A null argument sorts before this user, giving 1. The same reference gives 0.
        if (otherPerson == null)
        { return 1; }
        else if (this == otherPerson) { return 0; }

        // This user sorts before any CsContact. Any other CsPerson is cast to CsUser below, so it
        // must be a user.
        if (otherPerson instanceof CsContact)
            return -1;

        CsUser otherUser = (CsUser) otherPerson;

        int result = 0;
        // check loginName
        if (this.loginName == null)
        {
            // A null login name sorts before any non-null one, and two null names tie and fall
            // through to the deleted flag.
            result = ((otherUser.getLoginName() == null) ? 0 : -1);
        }
        else if (otherUser.getLoginName() == null)
        {
            result = 1;
        }
        else
        {
            // Both names are lowercased with the default locale before comparing. For example,
            // "bob" against "Alice" compares "bob" with "alice" and gives a positive result, so
            // bob sorts after alice.
            String loginName1 = this.loginName.toLowerCase();
            String loginName2 = otherUser.getLoginName().toLowerCase();
            result = loginName1.compareTo(loginName2);
        }
        if (result == 0)
        {
            // On equal login names, a deleted user sorts after one that is not deleted, giving 1
            // or -1. When both flags match, the result is 0.
            result = this.isDeleted == otherUser.isIsDeleted() ? 0 : (this.isDeleted ? 1 : -1);
        }
        return result;
    }

    @Override
    public String toString()
    {
        // Falls back to a fixed text so printing a user without a login name never yields the word
        // null alone.
        if (this.loginName == null)
        {
            return "null loginName";
        }
        else
        {
            return this.loginName;
        }
    }

    // Eager, with the JPA cascade ALL plus explicit Hibernate cascades, including DELETE_ORPHAN.
    // Removing a localized name from the set deletes it.
    @OneToMany( cascade = { CascadeType.ALL }, fetch = FetchType.EAGER, mappedBy = "csUser" )
    @Cascade( { org.hibernate.annotations.CascadeType.SAVE_UPDATE, org.hibernate.annotations.CascadeType.DELETE, org.hibernate.annotations.CascadeType.MERGE, org.hibernate.annotations.CascadeType.PERSIST, org.hibernate.annotations.CascadeType.DELETE_ORPHAN } )
    public Set<CsLocalizedName> getCsLocalizedNames()
    {
        return this.csLocalizedNames;
    }

    public void setCsLocalizedNames(Set<CsLocalizedName> csLocalizedNames)
    {
        // Replacing this delete-orphan set on a loaded user falls under the same rule as
        // setCsCommProfileSets: refill the existing set instead.
        this.csLocalizedNames = csLocalizedNames;
    }

    @Column( name = "department", length = 256 )
    public String getDepartment()
    {
        return this.department;
    }

    public void setDepartment(String department)
    {
        // Unlike most scalar setters, department, organization and employeeNo assign without
        // calling updateBaseMap, so their changes are not recorded.
        this.department = department;
    }

    @Column( name = "organization", length = 256 )
    public String getOrganization()
    {
        return this.organization;
    }

    public void setOrganization(String organization)
    {
        this.organization = organization;
    }

    @Column( name = "employeeNo", length = 256 )
    public String getEmployeeNo()
    {
        return employeeNo;
    }

    public void setEmployeeNo(String employeeNo)
    {
        this.employeeNo = employeeNo;
    }

    // Not persisted, yet its setter still records the old and new sets through updateBaseMap.
    @Transient
    public Set<String> getAllRoles()
    {
        return allRoles;
    }

    public void setAllRoles(Set<String> allRoles)
    {
        updateBaseMap("allRoles", this.allRoles, allRoles);
        this.allRoles = allRoles;
    }

    // Lazy many-to-many through CSUserRuleAssign. Its join columns, like the other join tables,
    // are not updatable.
    @ManyToMany( fetch = FetchType.LAZY )
    @JoinTable( name = "CSUserRuleAssign", joinColumns ={ @JoinColumn( name = "CsUserID", nullable = false, updatable = false) }, inverseJoinColumns ={ @JoinColumn( name = "CsUserProvisioningRuleID", nullable = false, updatable = false) } )
    public Set<CsUserProvisioningRule> getCsUserProvisioningRules()
    {
        return csUserProvisioningRules;
    }

    public void setCsUserProvisioningRules(Set<CsUserProvisioningRule> csUserProvisioningRules)
    {
        this.csUserProvisioningRules = csUserProvisioningRules;
    }

    // Allows up to 1024 characters, four times the CommPassword column. Its setter records the
    // change like the other scalar setters.
    @Column( name = "oldCommPassword", length = 1024 )
    public String getOldCommPassword()
    {
        return this.oldCommPassword;
    }

    public void setOldCommPassword(String oldCommPassword)
    {
        updateBaseMap("oldCommPassword", this.oldCommPassword, oldCommPassword);
        this.oldCommPassword = oldCommPassword;
    }

    @Transient
    public Map<String, String> getDseAttributeMap()
    {
        // Not persisted, and the live map is returned, so a caller's puts change this user's map
        // directly without passing through the setter's updateBaseMap call.
        return dseAttributeMap;
    }

    public void setDseAttributeMap(Map<String, String> dseAttributeMap)
    {
        updateBaseMap("dseAttributeMap", this.dseAttributeMap, dseAttributeMap);
        this.dseAttributeMap = dseAttributeMap;
    }
}
