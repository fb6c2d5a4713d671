/*
 * Persists one assignment row holding a long permissions value, keyed by resource ID, role ID,
 * resource type name and attribute set ID through the embedded PK. EntityEventListener is
 * registered, so each insert, update and delete runs its audit callbacks. The resource and role
 * links read the same key columns but never write them, so the PK fields decide which rows are
 * referenced.
 */
package com.jaltatia.mgmt.rbac.persistence;

import com.jaltatia.mgmt.rbac.log.EntityEventListener;
import com.jaltatia.panther.gls.service.entities.Csresource;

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
 * The persistent class for the csresattrrolepermassign database table.
 * 
 */
@Entity
@EntityListeners({EntityEventListener.class})
public class Csresattrrolepermassign implements Serializable {
	private static final long serialVersionUID = 1L;


	// Because the ID annotation sits on a field, the provider reads and writes fields directly, so
	// accessor names such as isGroup and setGroup do not affect the mapping.
	@EmbeddedId private PK pk;

	private Date updatedatetime;

    // Optimistic lock counter maintained by the provider; an update whose version no longer
    // matches the stored row fails instead of overwriting it.
    @Version	
	private int version;
	private long permissions;
	private int isGroup;
	private int isdynamicresource;
	
	//many-to-one association to Csresource
	@ManyToOne
	@JoinColumn(name="resourceid", referencedColumnName="id", insertable=false, updatable=false)
	private Csresource csresource;

	//many-to-one association to Csrole
	@ManyToOne
	@JoinColumn(name="roleid", referencedColumnName="id", insertable=false, updatable=false)
	private Csrole csrole;

	// JPA needs this no-argument constructor to instantiate rows it loads.
	public Csresattrrolepermassign() {
	}


	public PK getPk() {
		return this.pk;
	}

	public void setPk(PK pk) {
		this.pk = pk;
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

	public long getPermissions() {
		return this.permissions;
	}

	public void setPermissions(long permissions) {
		this.permissions = permissions;
	}

	public Csresource getCsResource() {
		return this.csresource;
	}

	// Changing the linked resource does not change the stored resourceid, because the join column
	// is neither insertable nor updatable; set the ID on the PK instead.
	public void setCsResource(Csresource resource) {
		this.csresource = resource;
	}

	public Csrole getCsRole() {
		return this.csrole;
	}

	public void setCsRole(Csrole role) {
		this.csrole = role;
	}


	/**
	 * The primary key class for the csresattrrolepermassign database table.
	 * 
	 */
	@Embeddable
	public static class PK implements Serializable {
		//default serial version id, required for serializable classes.
		private static final long serialVersionUID = 1L;

		
		private Long resourceid;
		private Long roleid;
		private String resourceTypeName;
		private String attributesetid;
		
		public PK() {
		}
	
		/**
		 * @return the resourceid
		 */
		public Long getResourceid() {
			return resourceid;
		}
	
		/**
		 * @param resourceid the resourceid to set
		 */
		public void setResourceid(Long resourceid) {
			this.resourceid = resourceid;
		}
	
		/**
		 * @return the roleid
		 */
		public Long getRoleid() {
			return roleid;
		}
	
		/**
		 * @param roleid the roleid to set
		 */
		public void setRoleid(Long roleid) {
			this.roleid = roleid;
		}
		
		/**
		 * @return the attributesetid
		 */
		public String getAttributesetid() {
			return attributesetid;
		}
	
		/**
		 * @param attributesetid the attributesetid to set
		 */
		public void setAttributesetid(String attributesetid) {
			this.attributesetid = attributesetid;
		}
	
	
		public String getResourceTypeName() {
			return resourceTypeName;
		}
	
	
		public void setResourceTypeName(String resourceTypeName) {
			this.resourceTypeName = resourceTypeName;
		}
	
	
		/*
		 * (non-Javadoc)
		 * @see java.lang.Object#equals(java.lang.Object)
		 */
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (!(o instanceof PK)) {
				return false;
			}
			PK other = (PK) o;
			// All four fields must be non-null on this key, as each is dereferenced; a null or
			// non-PK argument has already returned false above.
			return this.resourceid.equals(other.resourceid) &&  this.roleid.equals(other.roleid) &&  this.attributesetid.equals(other.attributesetid) &&  this.resourceTypeName.equals(other.resourceTypeName);
		}
	
		/*
		 * (non-Javadoc)
		 * @see java.lang.Object#hashCode()
		 */
		public int hashCode() {
			// Combines the four hashes with XOR, e.g. resourceid 3 and roleid 5 contribute 3 ^ 5 =
			// 6; swapping the two IDs gives the same hash, which equals still tells apart.
			return this.resourceid.hashCode() ^ this.roleid.hashCode() ^ this.attributesetid.hashCode() ^ this.resourceTypeName.hashCode();
		}
	}


	public int isGroup() {
		return isGroup;
	}


	public void setGroup(int isGroup) {
		this.isGroup = isGroup;
	}


	public int getIsdynamicresource() {
		return isdynamicresource;
	}


	public void setIsdynamicresource(int isdynamicresource) {
		this.isdynamicresource = isdynamicresource;
	}
}
