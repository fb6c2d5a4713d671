/*
 * Persists one row assigning a long permissions value to a role on a resource of a given resource
 * type, keyed by role ID, resource ID and resource type ID through the embedded PK.
 * EntityEventListener is registered, so each insert, update and delete runs its audit callbacks.
 * Three read-only many-to-one links resolve the role, resource and resource type from those same
 * key columns, and a parentid string and two int flags are stored alongside.
 */
package com.jaltatia.mgmt.rbac.persistence;

import com.jaltatia.mgmt.rbac.log.EntityEventListener;
import com.jaltatia.panther.gls.service.entities.Csresource;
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
 * The persistent class for the csresourcerolepermassign database table.
 * 
 */
@Entity
@EntityListeners({EntityEventListener.class})
public class Csresourcerolepermassign implements Serializable {
	private static final long serialVersionUID = 1L;


	// The ID annotation on a field selects field access, so the provider maps isgroup by its field
	// name regardless of the isGroup and setGroup accessors.
	@EmbeddedId private PK pk;

	private Date updatedatetime;

	// Provider-managed optimistic lock counter: an update carrying an out-of-date value is
	// rejected rather than overwriting newer data.
	@Version
	private int version;
	private int isdynamicresource;
	private int isgroup;

	private String parentid;
	
	private long permissions;

	//many-to-one association to Csresource
	@ManyToOne
	@JoinColumn(name="resourceid", referencedColumnName="id", insertable=false, updatable=false)
	private Csresource csresource;

	//many-to-one association to Csrole
	@ManyToOne
	@JoinColumn(name="roleid", referencedColumnName="id", insertable=false, updatable=false)
	private Csrole csrole;

	//many-to-one association to Csresourcetype
	@ManyToOne
	@JoinColumn(name="resourcetypeid", referencedColumnName="id", insertable=false, updatable=false)
	private Csresourcetype csresourcetype;

	// No-argument constructor required by JPA for loading rows.
	public Csresourcerolepermassign() {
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

	/**
	 * setVersion
	 * @param version the version to set
	 */
	public void setVersion(int version) {
		this.version = version;
	}

	public int getIsdynamicresource() {
		return isdynamicresource;
	}

	public void setIsdynamicresource(int isdynamicresource) {
		this.isdynamicresource = isdynamicresource;
	}

	
	
	/**
	 * @return the isgroup
	 */
	public int isGroup() {
		return isgroup;
	}

	/**
	 * @param isgroup the isgroup to set
	 */
	public void setGroup(int isgroup) {
		this.isgroup = isgroup;
	}

	public String getParentid() {
		return parentid;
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

	public Csresource getCsResource() {
		return this.csresource;
	}

	public void setCsResource(Csresource resource) {
		// The resource link is read-only for its column, so this changes only the in-memory
		// reference; the stored resourceid comes from the PK.
		this.csresource = resource;
	}

	public Csrole getCsRole() {
		return this.csrole;
	}

	public void setCsRole(Csrole role) {
		this.csrole = role;
	}

	public Csresourcetype getCsResourceType() {
		return this.csresourcetype;
	}

	public void setCsResourceType(Csresourcetype resourcetype) {
		// The same holds for the resource type: resourcetypeid is written only through
		// PK.setResourceTypeId.
		this.csresourcetype = resourcetype;
	}


	/**
	 * The primary key class for the csresourcerolepermassign database table.
	 * 
	 */
	@Embeddable
	public static class PK implements Serializable {
		//default serial version id, required for serializable classes.
		private static final long serialVersionUID = 1L;

		private Long roleid;

		private Long resourceid;

		private Long resourcetypeid;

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
		 * @return the resourcetypeid
		 */
		public Long getResourceTypeId() {
			return resourcetypeid;
		}

		/**
		 * @param resourcetypeid the resourcetypeid to set
		 */
		public void setResourceTypeId(Long resourcetypeid) {
			this.resourcetypeid = resourcetypeid;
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
			// Each of the three IDs must be set, as each is dereferenced before comparison; two
			// keys are equal only when role, resource and resource type IDs all match.
			return this.roleid.equals(other.roleid) &&  this.resourceid.equals(other.resourceid) &&  this.resourcetypeid.equals(other.resourcetypeid) ;
		}

		/*
		 * (non-Javadoc)
		 * @see java.lang.Object#hashCode()
		 */
		public int hashCode() {
			// The Long hashes are combined with XOR, e.g. roleid 2, resourceid 3 and
			// resourcetypeid 1 give 2 ^ 3 ^ 1 = 0.
			return this.roleid.hashCode() ^ this.resourceid.hashCode() ^ this.resourcetypeid.hashCode();
		}
	}
}
