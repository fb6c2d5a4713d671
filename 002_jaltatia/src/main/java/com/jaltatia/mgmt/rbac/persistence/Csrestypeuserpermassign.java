/*
 * Maps the permissions a single user holds on a resource type for one named attribute, parallel to
 * the role-based row but keyed by user id. The key fields resource type id, user id and attribute
 * name set the identity, and the resourcetype and csuser associations share those columns and are
 * read-only. Permissions and update time are the stored data, and the version field gives
 * optimistic locking.
 */
package com.jaltatia.mgmt.rbac.persistence;

import com.jaltatia.coreservice.persistence.user.CsUser;
import com.jaltatia.panther.gls.service.entities.Csresourcetype;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Embeddable;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Version;

/**
 * The persistent class for the csrestypeuserpermassign database table.
 * 
 */
@Entity
public class Csrestypeuserpermassign implements Serializable {

  @EmbeddedId
  private Csrestypeuserpermassign.PK pk;

  /**
   * JPA bumps this on every update and fails a write made from a stale copy.
   */
  @Version
  private int version;

  private long permissions;
  private Date updatedatetime;

  private static final long serialVersionUID = 1L;

  /**
   * Loaded from resourcetypeid; because it is neither insertable nor updatable, set the id on the
   * PK to change it.
   */
  @ManyToOne
  @JoinColumn(name = "resourcetypeid", referencedColumnName = "id", insertable = false, updatable = false)
  private Csresourcetype resourcetype;

  @ManyToOne
  @JoinColumn(name = "userid", referencedColumnName = "id", insertable = false, updatable = false)
  private CsUser csuser;

  public Csrestypeuserpermassign() {
    super();
  }

  public Csrestypeuserpermassign.PK getPk() {
    return this.pk;
  }

  public void setPk(Csrestypeuserpermassign.PK pk) {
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
   * The primary key class for the csrestypeuserpermassign database table.
   * 
   */
  @Embeddable
  public static class PK implements Serializable {
    private Long resourcetypeid;
    private Long userid;
    /**
     * Part of the key, so one user can have a distinct row per attribute of the same resource
     * type.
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

    public Long getUserid() {
      return this.userid;
    }

    public void setUserid(Long userid) {
      this.userid = userid;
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
      if (!(o instanceof Csrestypeuserpermassign.PK)) {
        return false;
      }
      Csrestypeuserpermassign.PK other = (Csrestypeuserpermassign.PK) o;
      // Requires all three key parts to be non-null on both keys.
      return this.resourcetypeid.equals(other.resourcetypeid)
          && this.userid.equals(other.userid)
          && this.attributename.equals(other.attributename);
    }

    public int hashCode() {
      // For resource type 4, user 4 and attribute name "a", the two ids cancel (4 ^ 4 = 0) and the
      // hash equals "a".hashCode(), which is 97.
      return resourcetypeid.hashCode() ^ userid.hashCode()
          ^ attributename.hashCode();
    }
  }

  /**
   * Loaded from userid in the key; setting it has no effect on the stored row.
   */
  public CsUser getCsUser() {
    return csuser;
  }

  public void setCsUser(CsUser csuser) {
    this.csuser = csuser;
  }

  public Csresourcetype getResourcetype() {
    return resourcetype;
  }

  public void setResourcetype(Csresourcetype resourcetype) {
    this.resourcetype = resourcetype;
  }
}
