/*
 * JPA entity that stores one permissions string for each combination of resource type name,
 * resource native id and user login id. Those three strings form an embedded composite key. A
 * version counter supports optimistic locking, and a timestamp goes with each row.
 */
package com.jaltatia.mgmt.rbac.persistence;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Embeddable;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Version;

@Entity
public class Csuserpermcache implements Serializable {
	/**
	 * The row's identity is all three PK fields together, so lookups and merges depend on
	 * PK.equals and PK.hashCode agreeing.
	 */
	@EmbeddedId
	private PK pk;
	
	/**
	 * JPA raises this counter on every update and fails a flush whose version no longer matches
	 * the stored row, so callers normally leave setVersion to the provider.
	 */
	@Version
	private int version;

  private Date updatedatetime;
  private String permissions;
  private static final long serialVersionUID = 1L;

  public Csuserpermcache() {
  }

  public PK getPk() {
    return this.pk;
  }

  public void setPk(PK pk) {
    this.pk = pk;
  }

  public int getVersion() {
	return version;
  }

  public void setVersion(int version) {
	this.version = version;
  }

  public Date getUpdatedatetime() {
    return this.updatedatetime;
  }

  public void setUpdatedatetime(Date updatedatetime) {
    this.updatedatetime = updatedatetime;
  }

  public String getPermissions() {
    return this.permissions;
  }

  public void setPermissions(String permissions) {
    this.permissions = permissions;
  }

  @Embeddable
  public static class PK implements Serializable {
    private String resourcetypename;
    private String resourcenativeid;
    private String userloginid;
    private static final long serialVersionUID = 1L;

    public PK() {
      super();
    }

    public String getResourcetypename() {
    	return resourcetypename;
    }
    
    public void setResourcetypename(String resourcetypename) {
    	this.resourcetypename = resourcetypename;
    }
    
    public String getResourcenativeid() {
    	return resourcenativeid;
    }
    
    public void setResourcenativeid(String resourcenativeid) {
    	this.resourcenativeid = resourcenativeid;
    }
    
    public String getUserloginid() {
    	return userloginid;
    }
    
    public void setUserloginid(String userloginid) {
    	this.userloginid = userloginid;
    }
    
    /**
     * Compares all three key fields by value. Each field is dereferenced directly, so all three
     * must be non-null before equals is called.
     */
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof PK)) {
        return false;
      }
      PK other = (PK) o;
      return this.resourcetypename.equals(other.resourcetypename)
          && this.resourcenativeid.equals(other.resourcenativeid)
          && this.userloginid
              .equals(other.userloginid);
    }

    /**
     * XORs the three string hashes, so keys with equal fields always hash alike, which keeps this
     * consistent with equals; any null field throws here too.
     */
    public int hashCode() {
      return resourcetypename.hashCode() ^ resourcenativeid.hashCode()
          ^ userloginid.hashCode();
    }
  }
}
