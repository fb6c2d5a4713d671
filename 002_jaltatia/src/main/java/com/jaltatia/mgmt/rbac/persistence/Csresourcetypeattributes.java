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
 * The persistent class for the csresourcetypeattributes database table.
 * 
 */
@Entity
@EntityListeners({EntityEventListener.class})
public class Csresourcetypeattributes implements Serializable {
	// Registered with EntityEventListener, so each insert, update and remove writes an audit
	// entry.
	private static final long serialVersionUID = 1L;


	// The id annotation sits on a field, so JPA uses field access, and accessor names do not
	// affect the mapping.
	@EmbeddedId private PK pk;

    // The provider manages this for optimistic locking and raises it on each update. Merging a
    // stale value causes an OptimisticLockException.
    @Version	
    private int version;

    //many-to-one association to Csresourcetype
	@ManyToOne
	@JoinColumn(name="resourcetypeid", referencedColumnName="id", insertable=false, updatable=false)
	private Csresourcetype resourcetype;
	
	public Csresourcetypeattributes() {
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
	
	

	/**
	 * The primary key class for the csresourcetypeattributes database table.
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
		 * @return the resourcetypeid
		 */
		public Long getResourcetypeid() {
			return resourcetypeid;
		}
	
		/**
		 * @param resourcetypeid the resourcetypeid to set
		 */
		public void setResourcetypeid(Long resourcetypeid) {
			this.resourcetypeid = resourcetypeid;
		}
	
		private String attributesetid;
		private Long   resourcetypeid;
	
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
			// Both key fields must be non-null before two keys are compared or hashed.
			return this.attributesetid.equals(other.attributesetid) &&  this.resourcetypeid.equals(other.resourcetypeid) ;
		}
	
		/*
		 * (non-Javadoc)
		 * @see java.lang.Object#hashCode()
		 */
		public int hashCode() {
			// Example: the string hash is XORed with the Long hash, and Long 4 hashes to 4.
			return this.attributesetid.hashCode() ^ this.resourcetypeid.hashCode();
		}
	}

	/**
	 * @return the resourcetype
	 */
	public Csresourcetype getResourcetype() {
		return resourcetype;
	}

	/**
	 * @param resourcetype the resourcetype to set
	 */
	public void setResourcetype(Csresourcetype resourcetype) {
		this.resourcetype = resourcetype;
	}
}
