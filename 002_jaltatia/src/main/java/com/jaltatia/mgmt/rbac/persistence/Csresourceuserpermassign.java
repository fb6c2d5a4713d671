/*
 * Maps one per-user assignment on a single resource, keyed by user id and resource id, with a
 * stored permissions value, a parent id, the resource type name and two int flags. Its user and
 * resource associations share columns with the key and are read-only, so the PK fixes which user
 * and resource the row belongs to. Field access applies because the id annotation sits on a field,
 * so the accessor names isGroup and setGroup do not affect the mapping.
 */
package com.jaltatia.mgmt.rbac.persistence;

import com.jaltatia.coreservice.persistence.user.CsUser;
import com.jaltatia.panther.gls.service.entities.Csresource;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Version;

/**
 * The persistent class for the csresourceuserpermassign database table.
 * 
 */
@Entity
public class Csresourceuserpermassign implements Serializable {
  @EmbeddedId
  private Csresourceuserpermassign.PK pk;
  private String parentid;
  private long permissions;
  private Date updatedatetime;
  /**
   * Used by JPA for optimistic locking; an update made from a stale copy fails instead of
   * overwriting.
   */
  @Version
  private int version;
  /**
   * Mapped as non-null, so it must be set before the row is flushed.
   */
  @Column(name = "resourcetypename", nullable = false)
  private String resourcetypename;
  private int isGroup;
  private int isdynamicresource;
  
  /**
   * Neither insertable nor updatable, so assigning a user here leaves userid unchanged; set the id
   * on the PK instead.
   */
  @ManyToOne
  @JoinColumn(name = "userid", referencedColumnName = "id", insertable = false, updatable = false)
  private CsUser csuser;

  @ManyToOne
  @JoinColumn(name = "resourceid", referencedColumnName = "id", insertable = false, updatable = false)
  private Csresource csresource;

  private static final long serialVersionUID = 1L;

  public Csresourceuserpermassign() {
    super();
  }
  

  public Csresourceuserpermassign.PK getPk() {
    return this.pk;
  }

  public void setPk(Csresourceuserpermassign.PK pk) {
    this.pk = pk;
  }

  public String getParentid() {
    return this.parentid;
  }

  public void setParentid(String parentid) {
    this.parentid = parentid;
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

  public int getVersion() {
    return this.version;
  }

  public void setVersion(int version) {
    this.version = version;
  }

  public CsUser getCsuser() {
    return csuser;
  }

  public void setCsuser(CsUser csuser) {
    this.csuser = csuser;
  }

  public Csresource getCsResource() {
    return csresource;
  }

  public void setCsResource(Csresource resource) {
    this.csresource = resource;
  }

  /**
   * The primary key class for the csresourceuserpermassign database table.
   * 
   */
  @Embeddable
  public static class PK implements Serializable {
    private Long userid;
    private Long resourceid;
    private static final long serialVersionUID = 1L;

    public PK() {
    }

    public Long getUserid() {
      return this.userid;
    }

    public void setUserid(Long userid) {
      this.userid = userid;
    }

    public Long getResourceid() {
      return this.resourceid;
    }

    public void setResourceid(Long resourceid) {
      this.resourceid = resourceid;
    }

    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof Csresourceuserpermassign.PK)) {
        return false;
      }
      Csresourceuserpermassign.PK other = (Csresourceuserpermassign.PK) o;
      // Both ids must be set before keys are compared.
      return this.userid.equals(other.userid)
          && this.resourceid.equals(other.resourceid);
    }

    public int hashCode() {
      // XOR makes the hash symmetric: user 1 on resource 2 and user 2 on resource 1 both hash to
      // 3, and equal ids give 0; equals still tells such keys apart.
      return userid.hashCode() ^ resourceid.hashCode();
    }
  }

  /**
   * Returns the stored int as is; the name follows the field rather than the boolean getter
   * convention.
   */
  public int isGroup() {
    return isGroup;
  }

  public void setGroup(int isGroup) {
    this.isGroup = isGroup;
  }

  public String getResourcetypename() {
    return resourcetypename;
  }

  public void setResourcetypename(String resourcetypename) {
    this.resourcetypename = resourcetypename;
  }

public int getIsdynamicresource() {
	return isdynamicresource;
}

public void setIsdynamicresource(int isdynamicresource) {
	this.isdynamicresource = isdynamicresource;
}
}
