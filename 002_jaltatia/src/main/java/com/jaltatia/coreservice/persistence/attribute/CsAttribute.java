package com.jaltatia.coreservice.persistence.attribute;

import com.jaltatia.coreservice.persistence.BaseEntity;
import com.jaltatia.coreservice.persistence.IsAuditable;
import com.jaltatia.coreservice.persistence.IsSeedable;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.persistence.Version;

/**
 * An individual attribute belonging to an attribute set.
 */
@Entity
@Table(name = "CSAttribute")
@SequenceGenerator(name = "SEQUENCE", sequenceName = "CSAttributeSeq")
public class CsAttribute extends BaseEntity implements IsSeedable, IsAuditable,
		Serializable {

	private static final long serialVersionUID = -5866000080859425208L;
	private Long id;
	private int version;
	private CsAttributeSet csAttributeSet;
	private CsAttributeMetadata csAttributeMetadata;
	private String value;
	private byte[] lvalue;
	private Date updateDateTime;
	private boolean isForced;

	/** default constructor */
	public CsAttribute() {
	}

	/**
	 * Minimal constructor.
	 *
	 * @param csAttributeMetadata
	 *            csAttributeMetadata
	 * @param updateDateTime
	 *            updateDateTime
	 * @param isForced
	 *            isForced
	 */
	public CsAttribute(final CsAttributeMetadata csAttributeMetadata,
			final Date updateDateTime, final boolean isForced) {
		// Leaves csAttributeSet, value and lvalue null; getAuthorizationId throws
		// NullPointerException until an attribute set is assigned.
		this.csAttributeMetadata = csAttributeMetadata;
		this.updateDateTime = updateDateTime;
		this.isForced = isForced;
	}

	/**
	 * Constructor using all fields.
	 *
	 * @param csAttributeSet
	 *            csAttributeSet
	 * @param csAttributeMetadata
	 *            csAttributeMetadata
	 * @param value
	 *            value
	 * @param lvalue
	 *            lvalue
	 * @param updateDateTime
	 *            updateDateTime
	 * @param isForced
	 *            isForced
	 */
	public CsAttribute(final CsAttributeSet csAttributeSet,
			final CsAttributeMetadata csAttributeMetadata, final String value,
			final byte[] lvalue, final Date updateDateTime,
			final boolean isForced) {
		// Fields are assigned directly, bypassing updateBaseMap, and the lvalue array is kept
		// without copying.
		this.csAttributeSet = csAttributeSet;
		this.csAttributeMetadata = csAttributeMetadata;
		this.value = value;
		this.lvalue = lvalue;
		this.updateDateTime = updateDateTime;
		this.isForced = isForced;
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
	 * get csAttributeSet.
	 *
	 * @return csAttributeSet
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CSAttributeSetID")
	public CsAttributeSet getCsAttributeSet() {
		return this.csAttributeSet;
	}

	/**
	 * set csAttributeSet.
	 *
	 * @param csAttributeSet
	 *            csAttributeSet
	 */
	public void setCsAttributeSet(final CsAttributeSet csAttributeSet) {
		updateBaseMap("csAttributeSet", this.csAttributeSet, csAttributeSet);
		this.csAttributeSet = csAttributeSet;
	}

	/**
	 * get csAttributeMetadata.
	 *
	 * @return csAttributeMetadata
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CSAttributeMetaDataID", nullable = false)
	public CsAttributeMetadata getCsAttributeMetadata() {
		// Required: the join column is not nullable, so metadata must be set before persisting. It
		// is loaded lazily on first use.
		return this.csAttributeMetadata;
	}

	/**
	 * set csAttributeMetadata.
	 *
	 * @param csAttributeMetadata
	 *            csAttributeMetadata
	 */
	public void setCsAttributeMetadata(
			final CsAttributeMetadata csAttributeMetadata) {
		updateBaseMap("csAttributeMetadata", this.csAttributeMetadata,
				csAttributeMetadata);
		this.csAttributeMetadata = csAttributeMetadata;
	}

	/**
	 * get value.
	 *
	 * @return value
	 */
	@Column(name = "Value", length = 64000)
	public String getValue() {
		return this.value;
	}

	/**
	 * set value.
	 *
	 * @param value
	 *            value
	 */
	public void setValue(final String value) {
		updateBaseMap("value", this.value, value);
		this.value = value;
	}

	/**
	 * get lvalue.
	 *
	 * @return lvalue
	 */
	@Column(name = "LValue")
	public byte[] getLvalue() {
		// Returns the stored array itself; changing its contents alters the entity without passing
		// through setLvalue or updateBaseMap.
		return this.lvalue;
	}

	/**
	 * set lvalue.
	 *
	 * @param lvalue
	 *            lvalue
	 */
	public void setLvalue(final byte[] lvalue) {
		updateBaseMap("lvalue", this.lvalue, lvalue);
		this.lvalue = lvalue;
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
	 * get isForced.
	 *
	 * @return isForced
	 */
	@Column(name = "IsForced", nullable = false)
	public boolean isIsForced() {
		// The getter name isIsForced yields the bean property isForced, matching the name passed
		// to updateBaseMap; renaming the getter changes the mapped property.
		return this.isForced;
	}

	/**
	 * set isForced.
	 *
	 * @param isForced
	 *            isForced
	 */
	public void setIsForced(final boolean isForced) {
		updateBaseMap("isForced", this.isForced, isForced);
		this.isForced = isForced;
	}

	/**
	 * implementation of to String.
	 *
	 * @return the metadata's string form
	 */
	@Override
	public String toString() {
		// Without metadata this returns a fixed message instead of throwing. Otherwise the lazily
		// loaded metadata may be fetched by this call.
		if (this.csAttributeMetadata == null) {
			return "no metadata for this attribute";
		}
		return this.csAttributeMetadata.toString();
	}

	/**
	 * Access the AuthorizationId.
	 *
	 * @exception Exception
	 *                All exceptions
	 * @return Authorization Id
	 */
	@Override
	@Transient
	public String getAuthorizationId() throws Exception {
		// Delegates to the owning attribute set, loading it if it is lazy; with no set assigned
		// this throws NullPointerException.
		return getCsAttributeSet().getAuthorizationId();
	}
}
