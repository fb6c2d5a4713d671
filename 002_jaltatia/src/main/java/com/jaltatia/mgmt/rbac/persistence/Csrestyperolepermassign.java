/*
 * Maps the permissions a role holds on a resource type for one named attribute, keyed by resource
 * type id, role id and attribute name. The permissions value and update time are the stored data;
 * the resource type and role associations reuse the key columns and are read-only, so the PK alone
 * sets them. Lifecycle events go to EntityEventListener and the version field provides optimistic
 * locking.
 */
package com.jaltatia.mgmt.rbac.persistence;

import com.jaltatia.mgmt.rbac.log.EntityEventListener;
import com.jaltatia.panther.gls.service.entities.Csresourcetype;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Embeddable;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Version;

/**
 * The persistent class for the csrestyperolepermassign database table.
 * 
 */
@Entity
@EntityListeners(EntityEventListener.class)
public class Csrestyperolepermassign implements Serializable {
  @EmbeddedId
  private Csrestyperolepermassign.PK pk;
  /**
   * Incremented by JPA on each update; an update carrying an older value is rejected.
   */
  @Version
  private int version;
  private long permissions;
  private Date updatedatetime;

  private static final long serialVersionUID = 1L;

  @ManyToOne
  @JoinColumn(name = "resourcetypeid", referencedColumnName = "id", insertable = false, updatable = false)
  private Csresourcetype resourcetype;

  /**
   * Also the target of the mappedBy collection in Csrole; since roleid comes from the PK, change
   * the key, not this field, to move the row to another role.
   */
  @ManyToOne
  @JoinColumn(name = "roleid", referencedColumnName = "id", insertable = false, updatable = false)
  private Csrole csrole;


  public Csrestyperolepermassign() {
    super();
  }

  public Csrestyperolepermassign.PK getPk() {
    return this.pk;
  }

  public void setPk(Csrestyperolepermassign.PK pk) {
    this.pk = pk;
  }

  public int getVersion() {
    return this.version;
  }

  public void setVersion(int version) {
    this.version = version;
  }

  public long getPermissions() {
    return this.permissions;
  }

  public void setPermissions(long permissions) {
    this.permissions = permissions;
  }

  public Date getUpdatedatetime() {
    return this.updatedatetime;
  }

  public void setUpdatedatetime(Date updatedatetime) {
    this.updatedatetime = updatedatetime;
  }




  /**
   * The primary key class for the csrestyperolepermassign database table.
   * 
   */
  @Embeddable
  public static class PK implements Serializable {
    private Long resourcetypeid;
    private Long roleid;
    /**
     * Part of the identity, so the same role and resource type can hold separate rows per
     * attribute name.
     */
    private String attributename;
    private static final long serialVersionUID = 1L;

    public PK() {
    }

    public Long getResourcetypeid() {
      return this.resourcetypeid;
    }

    public void setResourcetypeid(Long resourcetypeid) {
      this.resourcetypeid = resourcetypeid;
    }

    public Long getRoleid() {
      return this.roleid;
    }

    public void setRoleid(Long roleid) {
      this.roleid = roleid;
    }

    public String getAttributename() {
      return this.attributename;
    }

    public void setAttributename(String attributename) {
      this.attributename = attributename;
    }

    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof Csrestyperolepermassign.PK)) {
        return false;
      }
      Csrestyperolepermassign.PK other = (Csrestyperolepermassign.PK) o;
      // All three key parts must be non-null; each is compared with equals.
      return this.resourcetypeid.equals(other.resourcetypeid)
          && this.roleid.equals(other.roleid)
          && this.attributename.equals(other.attributename);
    }

    public int hashCode() {
      // XOR of the three parts' hashes, consistent with equals since equal parts give equal
      // hashes; for example ids 2 and 2 cancel to 0, leaving only the attribute name's hash.
      return resourcetypeid.hashCode() ^ roleid.hashCode()
          ^ attributename.hashCode();
    }
}

public Csrole getCsrole() {
    return csrole;
}

public void setCsrole(Csrole csrole) {
    this.csrole = csrole;
}

public Csresourcetype getResourcetype() {
    return resourcetype;
}

public void setResourcetype(Csresourcetype resourcetype) {
    this.resourcetype = resourcetype;
}
}
