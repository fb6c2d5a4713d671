/*
 * Persists one assignment row holding a long permissions value for a user, keyed by attribute set
 * ID, resource ID and user ID through the embedded PK. No entity listener is declared, so unlike
 * the role-based assignment entities its inserts, updates and deletes do not reach
 * EntityEventListener. The user and resource links share the key columns read-only, so the PK
 * fields decide which rows are stored.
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
 * The persistent class for the csresattruserpermassign database table.
 * 
 */
@Entity

public class Csresattruserpermassign implements Serializable {
	private static final long serialVersionUID = 1L;


	/**
	 * With the ID on a field, the provider uses field access, so the isGroup and setGroup naming
	 * has no effect on the columns.
	 */
	@EmbeddedId private PK pk;

	/**
	 * Incremented by the provider on each update and checked against the stored value, so a stale
	 * copy fails to update.
	 */
	@Version
	private int version;

	/**
	 * The resource type name lives outside the key here and is declared NOT NULL, so it must be
	 * set before the row is inserted.
	 */
	@Column(name="resourcetypename", nullable=false)
	private String resourcetypename;

	private long permissions;

	private Date updatedatetime;

	private int isGroup;

	private int isdynamicresource;

	//many-to-one association to CsUser
    @ManyToOne
	@JoinColumn(name="userid", referencedColumnName="id", insertable=false, updatable=false)
	private CsUser csuser;

	//many-to-one association to Csresource
    @ManyToOne
	@JoinColumn(name="resourceid", referencedColumnName="id", insertable=false, updatable=false)
	private Csresource csresource;

	public Csresattruserpermassign() {
	}


	public PK getPk() {
		return this.pk;
	}

	public void setPk(PK pk) {
		this.pk = pk;
	}
	public int getVersion() {
		return this.version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public String getResourcetypename() {
		return this.resourcetypename;
	}

	public void setResourcetypename(String resourcetypename) {
		this.resourcetypename = resourcetypename;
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


	public CsUser getCsuser() {
		return this.csuser;
	}

	/**
	 * Setting the user does not write userid, since that join column is neither insertable nor
	 * updatable; the PK's userid is what gets stored.
	 */
	public void setCsuser(CsUser csuser) {
		this.csuser = csuser;
	}
	
	public Csresource getCsResource() {
		return this.csresource;
	}

	public void setCsResource(Csresource resource) {
		this.csresource = resource;
	}

	/**
	 * The primary key class for the csresattruserpermassign database table.
	 * 
	 */
	@Embeddable
	public static class PK implements Serializable {
		//default serial version id, required for serializable classes.
		private static final long serialVersionUID = 1L;

		public PK() {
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
		 * @return the userid
		 */
		public Long getUserid() {
			return userid;
		}

		/**
		 * @param userid the userid to set
		 */
		public void setUserid(Long userid) {
			this.userid = userid;
		}

		private String attributesetid;
		private Long   resourceid;
		private Long   userid;
		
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
			// All three fields must be non-null, as each is dereferenced; keys differing only in
			// the user ID are unequal.
			return this.attributesetid.equals(other.attributesetid) &&  this.resourceid.equals(other.resourceid) &&  this.userid.equals(other.userid) ;
		}

		/*
		 * (non-Javadoc)
		 * @see java.lang.Object#hashCode()
		 */
		public int hashCode() {
			// XOR of the three hashes, e.g. resourceid 7 and userid 7 cancel to 0 and leave only
			// the attribute set ID's hash.
			return this.attributesetid.hashCode() ^ this.resourceid.hashCode() ^ this.userid.hashCode();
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
