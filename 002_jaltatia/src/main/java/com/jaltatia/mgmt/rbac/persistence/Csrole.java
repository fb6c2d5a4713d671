/*
 * Maps a role row with a sequence-generated id, a unique non-null name, descriptive attributes and
 * int flag fields. Each role is the inverse side of four assignment collections and of the users'
 * role set, all loaded lazily and owned by the other entities, so relationships are changed
 * through those entities rather than through these sets. Equality is custom: equals compares id
 * and name when both roles have ids and only names when neither does, and hashCode depends on the
 * name alone so the two stay consistent. Lifecycle events go to EntityEventListener.
 */
package com.jaltatia.mgmt.rbac.persistence;

import com.jaltatia.coreservice.persistence.BaseEntity;
import com.jaltatia.coreservice.persistence.IsAuditable;
import com.jaltatia.coreservice.persistence.IsSeedable;
import com.jaltatia.coreservice.persistence.user.CsUser;
import com.jaltatia.mgmt.rbac.log.EntityEventListener;

import java.io.Serializable;
import java.util.Date;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToMany;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;
import javax.persistence.Version;

/**
 * The persistent class for the csrole database table.
 * 
 */
@Entity
@EntityListeners(EntityEventListener.class)
@Table(name="Csrole", uniqueConstraints=@UniqueConstraint (columnNames={"name"}))
@SequenceGenerator(name = "SEQUENCE", sequenceName = "CsroleSeq")
public class Csrole extends BaseEntity implements IsSeedable, IsAuditable, Serializable {

  // Role names held as constants; since the name column is unique, each identifies at most one
  // role.
  public static final String ROLE_SYSTEM_ADMINISTRATOR = "System Administrator";

  public static final String ROLE_NHI = "NHI";

  public static final String ROLE_END_USER = "End-User";

  // Assigned from the CsroleSeq sequence when the role is persisted, so it is null on a new role
  // until then, which changes which rule equals applies.
  @Id
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQUENCE" )
  @Column(name = "id", nullable = false)
  private Long id;

  private String commonname;
  // Optimistic-locking counter maintained by JPA and returned through the overridden getVersion.
  @Version
  private int version;
  private int servicesroleind;
  private int isdefaultrole;
  private Date updatedatetime;
  private int issharedrole;
  private int hasfullaccess;
  private String businesscategory;
  private String applicationid;
  // Non-null and unique by the table constraint, and the only input to hashCode.
  @Column(name = "name", nullable = false)
  private String name;
  private int operationsaccessind;
  private int isnhirole;
  private Date effectivedatetime;

  // Column sized for up to 1020 characters.
  @Column(name = "description", length=1020)
  private String description;

  // Inverse side: mappedBy means the csrole field on each assignment owns the link, so adding to
  // or removing from this set alone writes nothing. Lazy fetch loads it on first access rather
  // than with the role.
  @OneToMany(fetch = FetchType.LAZY, mappedBy = "csrole")
  private Set<Csresattrrolepermassign> csresourceattributesrolepermissionassignCollection;

  @OneToMany(fetch = FetchType.LAZY, mappedBy = "csrole")
  private Set<Csnhiroleassign> csnhiroleassignCollection;

  @OneToMany(fetch = FetchType.LAZY, mappedBy = "csrole")
  private Set<Csresourcerolepermassign> csresourcerolepermissionassignCollection;

  @OneToMany(fetch = FetchType.LAZY, mappedBy = "csrole")
  private Set<Csrestyperolepermassign> csresourcetyperolepermissionassignCollection;

  // Owned by the csRoles mapping on CsUser; change a user's roles there for the join rows to be
  // written.
  @ManyToMany(fetch = FetchType.LAZY, mappedBy = "csRoles")
  private Set<CsUser> csuserCollection;

  private static final long serialVersionUID = 1L;

  public Csrole() {
    super();
  }

  @Override
  public Long getId() {
    return this.id;
  }

  @Override
  public void setId(Long id) {
    this.id = id;
  }

  public String getCommonname() {
    return this.commonname;
  }

  public void setCommonname(String commonname) {
    this.commonname = commonname;
  }

  @Override
  public int getVersion() {
    return this.version;
  }

  public void setVersion(int version) {
    this.version = version;
  }

  public int getServicesroleind() {
    return this.servicesroleind;
  }

  public void setServicesroleind(int servicesroleind) {
    this.servicesroleind = servicesroleind;
  }

  public int getIsdefaultrole() {
    return this.isdefaultrole;
  }

  public void setIsdefaultrole(int isdefaultrole) {
    this.isdefaultrole = isdefaultrole;
  }




  public int getHasfullaccess() {
    return this.hasfullaccess;
  }

  public void setHasfullaccess(int hasfullaccess) {
    this.hasfullaccess = hasfullaccess;
  }

  public Date getUpdatedatetime() {
    return this.updatedatetime;
  }

  public void setUpdatedatetime(Date updatedatetime) {
    this.updatedatetime = updatedatetime;
  }

  public int getIssharedrole() {
    return this.issharedrole;
  }

  public void setIssharedrole(int issharedrole) {
    this.issharedrole = issharedrole;
  }

  public String getBusinesscategory() {
    return this.businesscategory;
  }

  public void setBusinesscategory(String businesscategory) {
    this.businesscategory = businesscategory;
  }

  public String getApplicationid() {
    return this.applicationid;
  }

  public void setApplicationid(String applicationid) {
    this.applicationid = applicationid;
  }

  public String getName() {
    return this.name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public int getOperationsaccessind() {
    return this.operationsaccessind;
  }

  public void setOperationsaccessind(int operationsaccessind) {
    this.operationsaccessind = operationsaccessind;
  }

  public int getIsnhirole() {
    return this.isnhirole;
  }

  public void setIsnhirole(int isnhirole) {
    this.isnhirole = isnhirole;
  }

  public Date getEffectivedatetime() {
    return effectivedatetime;
  }

  public void setEffectivedatetime(Date effectivedatetime) {
    this.effectivedatetime = effectivedatetime;
  }

  public Set<Csresattrrolepermassign> getCsresourceattributesrolepermissionassignCollection() {
    return csresourceattributesrolepermissionassignCollection;
  }

  public void setCsresourceattributesrolepermissionassignCollection(
      Set<Csresattrrolepermassign> csresourceattributesrolepermissionassignCollection) {
    this.csresourceattributesrolepermissionassignCollection =
        csresourceattributesrolepermissionassignCollection;
  }

  public Set<Csnhiroleassign> getCsnhiroleassignCollection() {
    return csnhiroleassignCollection;
  }

  public void setCsnhiroleassignCollection(
      Set<Csnhiroleassign> csnhiroleassignCollection) {
    this.csnhiroleassignCollection = csnhiroleassignCollection;
  }

  public Set<Csresourcerolepermassign> getCsresourcerolepermissionassignCollection() {
    return csresourcerolepermissionassignCollection;
  }

  public void setCsresourcerolepermissionassignCollection(
      Set<Csresourcerolepermassign> csresourcerolepermissionassignCollection) {
    this.csresourcerolepermissionassignCollection =
        csresourcerolepermissionassignCollection;
  }

  public Set<Csrestyperolepermassign> getCsresourcetyperolepermissionassignCollection() {
    return csresourcetyperolepermissionassignCollection;
  }

  public void setCsresourcetyperolepermissionassignCollection(
      Set<Csrestyperolepermassign> csresourcetyperolepermissionassignCollection) {
    this.csresourcetyperolepermissionassignCollection =
        csresourcetyperolepermissionassignCollection;
  }

  public Set<CsUser> getCsuserCollection() {
    return csuserCollection;
  }

  public void setCsuserCollection(Set<CsUser> csuserCollection) {
    this.csuserCollection = csuserCollection;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }


  @Override
  public boolean equals(Object object) {
    // Starts false; every branch below that finds no match returns it unchanged.
    boolean result = false;
    if (object == null) {
      return result;
    }

    if (!(object instanceof Csrole)) {
      return result;
    }

    // The instanceof check above lets subclasses through, so a subclass instance can equal a plain
    // role.
    Csrole that = Csrole.class.cast(object);
    // catch same object
    if (this == that) {
      result = true;
      return result;
    }

    /*
     * with ids on both sides, ids and names must match; without ids on
     * both sides, names must match
     */
    if ((this.id != null) && (that.getId() != null)) {
      // Example: two roles with id 5 named "NHI" are equal, but id 5 "NHI" and id 5 "End-User" are
      // not; matching ids alone are not enough.
      if (this.id.equals(that.getId())) {
        if ((this.name != null) && (that.getName() != null)
            && (this.name.equals(that.getName()))) {
          result = true;
        }
      }
    }
    else if ((this.name != null) && (that.name != null)
        && (this.name.equals(that.getName()))
        && (this.id == null && that.getId() == null)) {
      // Reached only when at least one id is null; both must be null, so a saved role with id 7
      // and an unsaved one of the same name are not equal.
      result = true;
    }

    return result;
  }


  @Override
  public int hashCode() {
    // Uses only the name so that roles equal under either rule of equals hash alike. For name
    // "NHI" (string hash 77263) the result is 37 + 97 * 77263 = 7494548; a null name gives 37.
    // Renaming a role while it sits in a hashed set leaves it filed under its old hash.
    int hash = 37;
    if (this.name != null) {
      hash += 97 * this.name.hashCode();
    }
    return hash;
  }


  @Override
  public String toString() {
    // Returns the name alone, which is null when no name has been set.
    return name;
  }

}
