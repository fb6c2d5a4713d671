/*
 * Maps one row linking a resource type to a permission, keyed by the pair of ids held in the
 * nested PK. The two ManyToOne associations read the same columns as the key but are neither
 * insertable nor updatable, so only the PK values decide what is stored and the associations act
 * as loaded views. JPA lifecycle events for each row are delivered to EntityEventListener, and the
 * version field enables optimistic locking.
 */
package com.jaltatia.mgmt.rbac.persistence;

import com.jaltatia.mgmt.rbac.log.EntityEventListener;
import com.jaltatia.panther.gls.service.entities.Csresourcetype;

import java.io.Serializable;

import javax.persistence.Embeddable;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Version;

/**
 * The persistent class for the csresourcetypepermissions database table.
 * 
 */
@Entity
@EntityListeners(EntityEventListener.class)
public class Csresourcetypepermissions implements Serializable {
  @EmbeddedId
  private Csresourcetypepermissions.PK pk;
  /**
   * JPA increments this on each update and rejects an update whose version no longer matches the
   * stored row.
   */
  @Version
  private int version;

  /**
   * Read-only view of the permission row; assigning it does not change permissionid, which must be
   * set on the PK instead.
   */
  @ManyToOne
  @JoinColumn(name = "permissionid", referencedColumnName = "id", insertable = false, updatable = false)
  private Cspermission permission;

  @ManyToOne
  @JoinColumn(name = "resourcetypeid", referencedColumnName = "id", insertable = false, updatable = false)
  private Csresourcetype resourcetype;

  private static final long serialVersionUID = 1L;

  public Csresourcetypepermissions() {
    super();
  }

  public Csresourcetypepermissions.PK getPk() {
    return pk;
  }

  public void setPk(Csresourcetypepermissions.PK pk) {
    this.pk = pk;
  }

  public int getVersion() {
    return version;
  }

  public void setVersion(int version) {
    this.version = version;
  }

  public Cspermission getPermission() {
    return permission;
  }

  public void setPermission(Cspermission permission) {
    this.permission = permission;
  }

  public Csresourcetype getResourcetype() {
    return resourcetype;
  }

  public void setResourcetype(Csresourcetype resourcetype) {
    this.resourcetype = resourcetype;
  }

  /**
   * The primary key class for the csresourcetypepermissions database table.
   * 
   */
  @Embeddable
  public static class PK implements Serializable {
    private Long resourcetypeid;
    private Long permissionid;
    private static final long serialVersionUID = 1L;

    public PK() {
    }

    public Long getResourcetypeid() {
      return this.resourcetypeid;
    }

    public void setResourcetypeid(Long resourcetypeid) {
      this.resourcetypeid = resourcetypeid;
    }

    public Long getPermissionid() {
      return this.permissionid;
    }

    public void setPermissionid(Long permissionid) {
      this.permissionid = permissionid;
    }

    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof Csresourcetypepermissions.PK)) {
        return false;
      }
      Csresourcetypepermissions.PK other = (Csresourcetypepermissions.PK) o;
      // Both ids must be non-null on either key, because they are dereferenced without checks.
      return this.resourcetypeid.equals(other.resourcetypeid)
          && this.permissionid.equals(other.permissionid);
    }

    public int hashCode() {
      // The shift-and-XOR term is how Long computes its hash, so this equals the two ids' hashes
      // XORed together; for resourcetypeid 3 and permissionid 5 the result is 3 ^ 5 = 6.
      return resourcetypeid.hashCode()
          ^ (int) (permissionid ^ (permissionid >>> 32));
    }
  }

}
