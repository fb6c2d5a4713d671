package com.jaltatia.coreservice.um.domain.jpa;

import com.jaltatia.coreservice.persistence.BaseEntity;

import java.io.Serializable;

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
import javax.persistence.UniqueConstraint;

/**
 * The Class Upm_ConnectionParameter.
 */
@Entity
@Table(name = "upm_connectionparameter", uniqueConstraints = { @UniqueConstraint(columnNames = { "umDataSourceID",
        "name" }) })
@SequenceGenerator(name = "SEQUENCE", sequenceName = "CsDataSourceSeq")
public class Upm_ConnectionParameter extends BaseEntity implements Serializable,
		Comparable<Upm_ConnectionParameter> {

	private static final long serialVersionUID = 1377861440244364330L;
	// Mapping annotations sit on the getters, so JPA uses property access and reads and writes
	// these values through the accessors, not the fields.
	private Upm_DataSource umDataSource;
	private Long id;
	private String name;
	private String value;

	
	/**
	 * Instantiates a new upm_ connection parameter.
	 */
	public Upm_ConnectionParameter() {
	}
	
	/**
	 * Instantiates a new upm_ connection parameter.
	 *
	 * @param umDataSource the um data source
	 * @param name the name
	 * @param value the value
	 */
	public Upm_ConnectionParameter(Upm_DataSource umDataSource, String name,
			String value) {
		// Fields are set directly here; the setters of this class do the same, with no change
		// tracking.
		this.umDataSource = umDataSource;
		this.value = value;
		this.name = name;
	}

	/**
	 * Gets the id.
	 *
	 * @return the id
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQUENCE")
	@Column(name = "ID", nullable = false)
	public Long getId() {
		return this.id;
	}
	
	/**
	 * Sets the id.
	 *
	 * @param id the new id
	 */
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * Gets the um data source.
	 *
	 * @return the umDataSource
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "umDataSourceID", nullable = false)
	public Upm_DataSource getUmDataSource() {
		return this.umDataSource;
	}

	/**
	 * Sets the um data source.
	 *
	 * @param umDataSource the umDataSource to set
	 */
	public void setUmDataSource(Upm_DataSource umDataSource) {
		this.umDataSource = umDataSource;
	}

	/**
	 * Gets the name.
	 *
	 * @return the name
	 */
	@Column(name = "name", length = 256, nullable = false)
	public String getName() {
		return this.name;
	}

	/**
	 * Sets the name.
	 *
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Gets the value.
	 *
	 * @return the value
	 */
	@Column(name = "value", length = 256, nullable = false)
	public String getValue() {
		return this.value;
	}

	/**
	 * Sets the value.
	 *
	 * @param value the value to set
	 */
	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * {@inheritDoc}.
	 */
	@Override
	public int compareTo(Upm_ConnectionParameter upmConnectionParamater) {
		// Orders by name, then data source, then value, with null sorting first at each step. The
		// argument must not be null, since its fields are read without a check.
		if (this.name == null) {
			if (upmConnectionParamater.name != null)
				return -1;
		} else if (upmConnectionParamater.name == null) {
			return 1;
		} else if (!this.name.equals(upmConnectionParamater.name))
			return this.name.compareTo(upmConnectionParamater.name);
		
//		Compare the corresponding Data Source to which the connection parameter belongs
		if (this.umDataSource == null) {
			if (upmConnectionParamater.umDataSource != null)
				return -1;
		} else if (upmConnectionParamater.umDataSource == null) {
			return 1;
		} else if (!this.umDataSource.equals(upmConnectionParamater.umDataSource))
			return this.umDataSource.compareTo(upmConnectionParamater.umDataSource);
		// Reached only when names and data sources compare equal.
		if (this.value == null) {
			if (upmConnectionParamater.value != null)
				return -1;
		} else if (upmConnectionParamater.value == null) {
			return 1;
		} else if (!this.value.equals(upmConnectionParamater.value))
			return this.value.compareTo(upmConnectionParamater.getValue());
		// Upm_DataSource keeps these in a TreeSet, so two parameters with the same name, data
		// source and value count as one element.
		return 0;
	}

	/**
	 * {@inheritDoc}.
	 */
	@Override
	public int hashCode() {
		// A value shared by every instance keeps hashCode consistent with equals, whatever
		// compareTo compares and however the fields change.
		return 31;
	}

	/**
	 * {@inheritDoc}.
	 */
	@Override
	public boolean equals(Object objConnectionParameter) {
		if (this == objConnectionParameter)
			return true;
		if (objConnectionParameter == null)
			return false;
		// Requires an exact class match, so an instance of a subclass never equals an instance of
		// this class.
		if (getClass() != objConnectionParameter.getClass())
			return false;
		Upm_ConnectionParameter upmConnectionParamater = (Upm_ConnectionParameter) objConnectionParameter;
		return this.compareTo(upmConnectionParamater) == 0;
	}
	
}
