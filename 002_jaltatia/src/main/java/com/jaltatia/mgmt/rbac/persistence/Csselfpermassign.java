/*
 * Maps the permissions a role holds for one attribute of a single resource, keyed by a string
 * resource id, role id and attribute name. Only the role is mapped as an association, read-only
 * over the roleid key column, so the PK determines which role the row belongs to. Lifecycle events
 * go to EntityEventListener and the version field provides optimistic locking.
 */
package com.jaltatia.mgmt.rbac.persistence;

import com.jaltatia.mgmt.rbac.log.EntityEventListener;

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
 * The persistent class for the csselfpermassign database table.
 * 
 */
@Entity
@EntityListeners(EntityEventListener.class)
public class Csselfpermassign implements Serializable {
  @EmbeddedId
  private Csselfpermassign.PK pk;
  /**
   * Managed by JPA; an update from an outdated copy fails rather than overwriting newer data.
   */
  @Version
  private int version;
  private long permissions;
  private Date updatedatetime;

  private static final long serialVersionUID = 1L;

  /**
   * Neither insertable nor updatable, so set roleid on the PK to attach the row to a role.
   */
  @ManyToOne
  @JoinColumn(name = "roleid", referencedColumnName = "id", insertable = false, updatable = false)
  private Csrole csrole;

  public Csselfpermassign() {
    super();
  }

  public Csselfpermassign.PK getPk() {
    return this.pk;
  }

  public void setPk(Csselfpermassign.PK pk) {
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
   * The primary key class for the csselfpermassign database table.
   * 
   */
  @Embeddable
  public static class PK implements Serializable {
    /**
     * Held as a string, unlike the numeric ids in the other assignment keys, and compared with
     * String.equals.
     */
    private String resourceid;
    private Long roleid;
    private String attributename;
    private static final long serialVersionUID = 1L;

    public PK() {
    }

    public String getResourceid() {
      return this.resourceid;
    }

    public void setResourceid(String resourceid) {
      this.resourceid = resourceid;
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
      if (!(o instanceof Csselfpermassign.PK)) {
        return false;
      }
      Csselfpermassign.PK other = (Csselfpermassign.PK) o;
      // All three parts must be non-null; a key with any of them unset cannot be compared.
      return this.resourceid.equals(other.resourceid)
          && this.roleid.equals(other.roleid)
          && this.attributename.equals(other.attributename);
    }

    public int hashCode() {
      // XOR of the three parts' hashes; equal keys always produce equal results.
      return resourceid.hashCode() ^ roleid.hashCode()
          ^ attributename.hashCode();
    }
  }

  public Csrole getCsrole() {
    return csrole;
  }

  public void setCsrole(Csrole csrole) {
    this.csrole = csrole;
  }
}
