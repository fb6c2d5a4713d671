/*
 * Join entity linking one Csresource to one Csgroup, keyed by the pair of their ids through the
 * embedded PK. There is no @Table, so it maps to the default table named after the entity.
 * EntityEventListener receives its lifecycle callbacks. The two @ManyToOne links read the same
 * resourceid and groupid columns but never write them, so the PK values decide what is stored.
 */
package com.jaltatia.panther.gls.service.entities;

import com.jaltatia.panther.gls.service.log.EntityEventListener;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Embeddable;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

@Entity
@EntityListeners(EntityEventListener.class)
public class Csresourcegroupassign implements Serializable {

	/**
	 * Created eagerly so that callers can set its ids right away; both ids must be filled before
	 * persist, because the provider does not generate them.
	 */
	@EmbeddedId
	private PK pk = new PK();
	private Date updatedatetime;
	/**
	 * insertable and updatable are false because the PK already writes these columns; setting only
	 * the association leaves the column empty, so the matching PK id must also be set.
	 */
	@ManyToOne
	@JoinColumn(name = "resourceid", nullable = false, insertable = false, updatable = false)
	private Csresource resourceid;
	@ManyToOne
	@JoinColumn(name = "groupid", nullable = false, insertable = false, updatable = false)
	private Csgroup groupid;

	private static final long serialVersionUID = 1L;

	public Csresourcegroupassign() {
		super();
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

	public Csresource getResourceid() {
		return this.resourceid;
	}

	public void setResourceid(Csresource csresource) {
		this.resourceid = csresource;
	}

	public Csgroup getGroupid() {
		return this.groupid;
	}

	public void setGroupid(Csgroup csgroup) {
		this.groupid = csgroup;
	}

	/**
	 * Composite key; JPA matches rows by its equals and hashCode, and both depend on the two ids
	 * being non-null.
	 */
	@Embeddable
	static public class PK implements Serializable {
		public Long resourceid;
		public Long groupid;

		public Long getResourceid() {
			return this.resourceid;
		}

		public void setResourceid(Long resourceid) {
			this.resourceid = resourceid;
		}

		public Long getGroupid() {
			return this.groupid;
		}

		public void setGroupid(Long groupid) {
			this.groupid = groupid;
		}

		private static final long serialVersionUID = 1L;

		@Override
		public boolean equals(Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof PK)) {
				return false;
			}
			PK other = (PK) obj;
			// Both ids are dereferenced directly, so calling this with either id still null throws
			// NullPointerException.
			return this.resourceid.equals(other.resourceid) && this.groupid.equals(other.groupid);
		}

		@Override
		public int hashCode() {
			// XOR of the two hashes: resourceid 5 and groupid 3 give 5 ^ 3 = 6. Swapping them to 3
			// and 5 also gives 6, but equals tells the two keys apart.
			return this.resourceid.hashCode() ^ this.groupid.hashCode();
		}
	}
}
