package com.jaltatia.coreservice.persistence.attribute;

import com.jaltatia.coreservice.persistence.BaseEntity;
import com.jaltatia.coreservice.persistence.IsAuditable;
import com.jaltatia.coreservice.persistence.IsSeedable;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;
import javax.persistence.Version;

/**
 * Metadata holder for attribute containers
 *
 *
 */
@Entity
@Table(name = "CSAttributeCategory", uniqueConstraints = @UniqueConstraint(columnNames = "Name"))
@SequenceGenerator(name = "SEQUENCE", sequenceName = "CSAttributeCategorySeq")
public class CsAttributeCategory extends BaseEntity implements IsSeedable, IsAuditable, Serializable {

	private static final long serialVersionUID = 3088995728945225773L;

	private Long id;

	private int version;

	private String name;

	private String description;

	private Date updateDateTime;

	private String application;

	/**
	 * Collection of Attribute Containers.
	 */
	private Set<CsAttributeContainerMetadata> csAttributeContainerMetadatas = new HashSet<CsAttributeContainerMetadata>(
			0);

	/** default constructor. */
	public CsAttributeCategory() {
	}

	/**
	 * Minimal constructor.
	 *
	 * @param name
	 *            name
	 * @param updateDateTime
	 *            updateDateTime
	 */
	public CsAttributeCategory(final String name, final Date updateDateTime) {
		// Sets the only non-null columns besides id and version; the container collection keeps
		// its empty default.
		this.name = name;
		this.updateDateTime = updateDateTime;
	}

	/**
	 * constructor using all fields.
	 *
	 * @param name
	 *            name
	 * @param description
	 *            description
	 * @param updateDateTime
	 *            updateDateTime
	 * @param application
	 *            application
	 * @param csAttributeContainerMetadatas
	 *            csAttributeContainerMetadatas
	 */
	public CsAttributeCategory(final String name, final String description,
			final Date updateDateTime, final String application,
			final Set<CsAttributeContainerMetadata> csAttributeContainerMetadatas) {
		this.name = name;
		this.description = description;
		this.updateDateTime = updateDateTime;
		this.application = application;
		// The given set is kept as is, so a null argument leaves the collection null.
		this.csAttributeContainerMetadatas = csAttributeContainerMetadatas;
	}

	/**
	 * get id.
	 *
	 * @return id
	 */
	@Override
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQUENCE")
	@Column(name = "ID", nullable = false)
	public Long getId() {
		return this.id;
	}

	/**
	 * set id.
	 *
	 * @param id
	 *            id
	 */
	@Override
	public void setId(final Long id) {
		updateBaseMap("id", this.id, id);
		this.id = id;
	}

	/**
	 * get version.
	 *
	 * @return version
	 */
	@Override
	@Version
	@Column(name = "Version", nullable = false)
	public int getVersion() {
		return this.version;
	}

	/**
	 * set version.
	 *
	 * @param version
	 *            version
	 */
	public void setVersion(final int version) {
		updateBaseMap("version", this.version, version);
		this.version = version;
	}

	/**
	 * get name.
	 *
	 * @return name
	 */
	@Column(name = "Name", nullable = false, length = 256)
	public String getName() {
		return this.name;
	}

	/**
	 * set name.
	 *
	 * @param name
	 *            name
	 */
	public void setName(final String name) {
		updateBaseMap("name", this.name, name);
		this.name = name;
	}

	/**
	 * get description.
	 *
	 * @return description
	 */
	@Column(name = "Description", length = 1024)
	public String getDescription() {
		return this.description;
	}

	/**
	 * set description.
	 *
	 * @param description
	 *            description
	 */
	public void setDescription(final String description) {
		updateBaseMap("description", this.description, description);
		this.description = description;
	}

	/**
	 * get updateDateTime.
	 *
	 * @return updateDateTime
	 */
	@Column(name = "UpdateDateTime", nullable = false, length = 0)
	public Date getUpdateDateTime() {
		return this.updateDateTime;
	}

	/**
	 * set updateDateTime.
	 *
	 * @param updateDateTime
	 *            updateDateTime
	 */
	@Override
	public void setUpdateDateTime(final Date updateDateTime) {
		updateBaseMap("updateDateTime", this.updateDateTime, updateDateTime);
		this.updateDateTime = updateDateTime;
	}

	/**
	 * get application.
	 *
	 * @return application
	 */
	@Column(name = "Application", length = 256)
	public String getApplication() {
		return this.application;
	}

	/**
	 * set application.
	 *
	 * @param application
	 *            application
	 */
	public void setApplication(final String application) {
		updateBaseMap("application", this.application, application);
		this.application = application;
	}

	/**
	 * get csAttributeContainerMetadatas.
	 *
	 * @return csAttributeContainerMetadatas
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "csAttributeCategory")
	public Set<CsAttributeContainerMetadata> getCsAttributeContainerMetadatas() {
		// The owning side is csAttributeCategory on each container, so adding to this set alone
		// does not set the foreign key. Cascade ALL carries persist, merge and remove from the
		// category to its containers.
		return this.csAttributeContainerMetadatas;
	}

	/**
	 * set csAttributeContainerMetadatas.
	 *
	 * @param csAttributeContainerMetadatas
	 *            csAttributeContainerMetadatas
	 */
	public void setCsAttributeContainerMetadatas(
			final Set<CsAttributeContainerMetadata> csAttributeContainerMetadatas) {
		// Unlike the other setters, replacing the collection is not passed to updateBaseMap.
		this.csAttributeContainerMetadatas = csAttributeContainerMetadatas;
	}

	/**
	 * determine whether the other is equal.
	 *
	 * @param other
	 *            other
	 * @return whether the other is equal
	 */
	@Override
	public boolean equals(final Object other) {
		if (this == other) {
			return true;
		}
		if (other == null) {
			return false;
		}
		if (!(other instanceof CsAttributeCategory)) {
			return false;
		}
		final CsAttributeCategory castOther = (CsAttributeCategory) other;
		// Equality rests on name alone, matching the unique constraint on Name; two categories
		// with null names are equal.
		return ((getName() == castOther.getName()) || (getName() != null
				&& castOther.getName() != null && getName().equals(
				castOther.getName())));
	}

	/**
	 * get hashcode.
	 *
	 * @return hashcode
	 */
	@Override
	public int hashCode() {
		// Must stay consistent with equals, so only name is hashed. A null name gives 37 * 17 + 0
		// = 629. Changing the name while the entity sits in a hash set leaves it under its old
		// hash.
		int result = 17;

		result = 37 * result
				+ (getName() == null ? 0 : this.getName().hashCode());
		return result;
	}

	/**
	 * implementation of to String
	 *
	 * @return name, if name is null return string "null name"
	 */
	@Override
	public String toString() {
		if (this.name == null) {
			return "null name";
		}
		return this.name;
	}

}
