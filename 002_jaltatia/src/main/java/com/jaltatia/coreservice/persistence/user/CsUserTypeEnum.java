package com.jaltatia.coreservice.persistence.user;

import com.jaltatia.coreservice.persistence.BaseEnumEntity;
import com.jaltatia.coreservice.persistence.IsSeedable;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * This is Users type table.
 * Data is dynamic.
 */
@Entity
@Table(name = "CSUserTypeEnum")
public class CsUserTypeEnum extends BaseEnumEntity implements IsSeedable, Serializable {
	
	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 709010614507862733L;
	
	/** The update date time. */
	private Date updateDateTime;
	
	/** The source. */
	private String source;
	
	/**
	 * Optional; up to 1024 characters.
	 */
	private String description;

	/**
	 * Instantiates a new CS user type enum.
	 */
	public CsUserTypeEnum() {
		// Leaves updateDateTime and source null. Both columns are NOT NULL, so both must be set
		// before persisting.
		super();
	}
	/**
	 * Leaves description null, which the nullable Description column accepts.
	 */
	public CsUserTypeEnum(String name, Date updateDateTime, String source) {
        super(name);
        this.updateDateTime = updateDateTime;
        this.source = source;
    }
	/**
	 * Instantiates a new CS user type enum.
	 * 
	 * @param name
	 *            the name
	 * @param updateDateTime
	 *            the update date time
	 * @param source
	 *            the source
	 * @param description
	 *            the description
	 */
	public CsUserTypeEnum(String name, Date updateDateTime, String source, String description) {
		super(name);
		this.updateDateTime = updateDateTime;
		this.source = source;
		this.description = description;
	}
	
	/**
	 * Gets the update date time.
	 * 
	 * @return the update date time
	 */
	@Column(name = "UpdateDateTime", nullable = false, length = 0)
	public Date getUpdateDateTime() {
		return updateDateTime;
	}

	/**
	 * Sets the update date time.
	 * 
	 * @param updateDateTime
	 *            the new update date time
	 */
	@Override
	public void setUpdateDateTime(Date updateDateTime) {
		// Setters in this class assign the field directly and do not call updateBaseMap.
		this.updateDateTime = updateDateTime;
	}

	/**
	 * Gets the source.
	 * 
	 * @return the source
	 */
	@Column(name = "Source", nullable = false, length = 256)
	public String getSource() {
		// Required; up to 256 characters.
		return source;
	}

	/**
	 * Sets the source.
	 * 
	 * @param source
	 *            the new source
	 */
	public void setSource(String source) {
		this.source = source;
	}
	
	/**
	 * Gets the description.
	 * 
	 * @return the description
	 */
	@Column(name = "Description", length = 1024)
	public String getDescription() {
		return description;
	}

	/**
	 * Sets the description.
	 * 
	 * @param description
	 *            the new description
	 */
	public void setDescription(String description) {
		this.description = description;
	}
}
