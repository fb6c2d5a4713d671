package com.jaltatia.coreservice.um.domain.jpa;

import com.jaltatia.coreservice.persistence.BaseEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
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
 * The Class Upm_DataParameter.
 */
@Entity
@Table(name = "upm_dataparameter", uniqueConstraints = { @UniqueConstraint(columnNames = { "umDataSourceID",
        "ldapParameter", "upmParameter" }) })
@SequenceGenerator(name = "SEQUENCE", sequenceName = "CsDataSourceSeq")
public class Upm_DataParameter extends BaseEntity implements
		Comparable<Upm_DataParameter>, Serializable {

	private static final long serialVersionUID = 217402870418689279L;
	// Mapping annotations sit on the getters, so JPA uses property access through the accessors.
	private Upm_DataSource umDataSource;
	private Long id;
	private String ldapParameter;
	private String upmParameter;
	private ParameterType parameterType;
	private boolean binaryType;
	private boolean mandatory;
	// Writing this public field directly skips the updateBaseMap call made in setIndex.
	public int index;

	/**
	 * The Enum ParameterType.
	 */
	public enum ParameterType {
		/**
		 * Stored by name in a 32-character column, so renaming a constant no longer matches
		 * existing rows. Declaration order is the order compareTo uses: ALL before MAP_UPM before
		 * MAP_ENTERPRISE before UNMATCHED.
		 */
		ALL, MAP_UPM, MAP_ENTERPRISE, UNMATCHED
	}

	/**
	 * Instantiates a new upm_ data parameter.
	 */
	public Upm_DataParameter() {
	}

	/**
	 * Instantiates a new upm_ data parameter.
	 *
	 * @param ldapParameter            the ldap parameter
	 * @param upmParameter            the upm parameter
	 * @param parameterType            the parameter type
	 * @param umDataSource            the um data source
	 * @param binaryType            the binary type
	 * @param mandatory            the mandatory
	 * @param index            the index
	 */
	public Upm_DataParameter(String ldapParameter, String upmParameter,
			ParameterType parameterType, Upm_DataSource umDataSource,
			boolean binaryType, boolean mandatory, int index) {
		// The constructor assigns fields directly and records nothing through updateBaseMap.
		this.ldapParameter = ldapParameter;
		this.upmParameter = upmParameter;
		this.parameterType = parameterType;
		this.umDataSource = umDataSource;
		this.binaryType = binaryType;
		this.mandatory = mandatory;
		this.index = index;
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
	 * @param id
	 *            the new id
	 */
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * Gets the um data source.
	 *
	 * @return the um_DataSource
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "umDataSourceID", nullable = false)
	public Upm_DataSource getUmDataSource() {
		return this.umDataSource;
	}

	/**
	 * Sets the um data source.
	 *
	 * @param umDataSource
	 *            the um_DataSource to set
	 */
	public void setUmDataSource(Upm_DataSource umDataSource) {
		this.umDataSource = umDataSource;
	}

	/**
	 * Gets the ldap parameter.
	 *
	 * @return the ldapParameter
	 */
	@Column(name = "ldapParameter", length = 256, nullable = false)
	public String getLdapParameter() {
		return this.ldapParameter;
	}

	/**
	 * Sets the ldap parameter.
	 *
	 * @param ldapParameter
	 *            the ldapParameter to set
	 */
	public void setLdapParameter(String ldapParameter) {
		// If you are updating this entity, track down the changed value in
		// the Base Map.
		updateBaseMap("ldapParameter", this.ldapParameter, ldapParameter);
		// Assign only after updateBaseMap has been handed the old value still held in the field;
		// the other tracked setters follow the same order.
		this.ldapParameter = ldapParameter;
	}

	/**
	 * Gets the upm parameter.
	 *
	 * @return the upmParameter
	 */
	@Column(name = "upmParameter", length = 256, nullable = false)
	public String getUpmParameter() {
		return this.upmParameter;
	}

	/**
	 * Sets the upm parameter.
	 *
	 * @param upmParameter
	 *            the upmParameter to set
	 */
	public void setUpmParameter(String upmParameter) {
		// If you are updating this entity, track down the changed value in
		// the Base Map.
		updateBaseMap("upmParameter", this.upmParameter, upmParameter);
		this.upmParameter = upmParameter;
	}

	/**
	 * Gets the parameter type.
	 *
	 * @return the parameterType
	 */
	@Column(name = "parameterType", length = 32, nullable = false)
	@Enumerated(EnumType.STRING)
	public ParameterType getParameterType() {
		return this.parameterType;
	}

	/**
	 * Sets the parameter type.
	 *
	 * @param parameterType
	 *            the parameterType to set
	 */
	public void setParameterType(ParameterType parameterType) {
		// If you are updating this entity, track down the changed value in
		// the Base Map.
		updateBaseMap("parameterType", this.parameterType, parameterType);
		this.parameterType = parameterType;
	}

	/**
	 * Checks if is binary type.
	 *
	 * @return the binaryType
	 */
	@Column(name = "binaryType", nullable = false)
	public boolean isBinaryType() {
		return this.binaryType;
	}

	/**
	 * Sets the binary type.
	 *
	 * @param binaryType
	 *            the binaryType to set
	 */
	public void setBinaryType(boolean binaryType) {
		// If you are updating this entity, track down the changed value in
		// the Base Map.
		updateBaseMap("binaryType", this.binaryType, binaryType);
		this.binaryType = binaryType;
	}

	/**
	 * Checks if is mandatory.
	 *
	 * @return the mandatory
	 */
	@Column(name = "mandatory", nullable = false)
	public boolean isMandatory() {
		return this.mandatory;
	}

	/**
	 * Sets the mandatory.
	 *
	 * @param mandatory
	 *            the mandatory to set
	 */
	public void setMandatory(boolean mandatory) {
		// If you are updating this entity, track down the changed value in
		// the Base Map.
		updateBaseMap("mandatory", this.mandatory, mandatory);
		this.mandatory = mandatory;
	}

	/**
	 * Gets the index.
	 * 
	 * @return the index
	 */
	@Column(name = "index", nullable = false)
	public int getIndex() {
		return this.index;
	}

	/**
	 * Sets the index.
	 * 
	 * @param index
	 *            the index to set
	 */
	public void setIndex(int index) {
		// If you are updating this entity, track down the changed value in
		// the Base Map.
		updateBaseMap("index", this.index, index);
		this.index = index;
	}

	
	/**
	 * To string.
	 *
	 * @return the string
	 */
	@Override
	public String toString() {
		// The data source is left out: Upm_DataSource.toString prints this set, so including it
		// would recurse.
		return "[LDAPParameter:" + ldapParameter + ", UPMParameter:"
				+ upmParameter + ", " + "ParameterType:" + parameterType + ", "
				+ "BinaryType:" + binaryType + "]";
	}

	/**
	 * Compares data parameters first by index, then by LDAP parameter,
	 * UPM parameter, parameter type and data source.
	 */
	@Override
	public int compareTo(Upm_DataParameter upmDataParameter) {
		// A null argument sorts before this one.
		if (upmDataParameter == null) {
			return 1;
		}
		// Index decides first; the remaining fields only break ties.
		if (this.index != upmDataParameter.index) {
			// Compares rather than subtracts, which could overflow: Integer.MAX_VALUE - (-1) wraps
			// to Integer.MIN_VALUE and would give the wrong sign.
			return this.index > upmDataParameter.index ? 1 : -1;
		}
		// At each field, null sorts before any non-null value.
		if (this.ldapParameter == null) {
			if (upmDataParameter.ldapParameter != null) {
				return -1;
			}
		} else if (upmDataParameter.ldapParameter == null) {
			return 1;
		} else if (!this.ldapParameter
				.equals(upmDataParameter.ldapParameter)) {
			return this.ldapParameter
					.compareTo(upmDataParameter.ldapParameter);
		}
		if (this.upmParameter == null) {
			if (upmDataParameter.upmParameter != null) {
				return -1;
			}
		} else if (upmDataParameter.upmParameter == null) {
			return 1;
		} else if (!this.upmParameter
				.equals(upmDataParameter.upmParameter)) {
			return this.upmParameter
					.compareTo(upmDataParameter.upmParameter);
		}
		if (this.parameterType == null) {
			if (upmDataParameter.parameterType != null) {
				return -1;
			}
		} else if (upmDataParameter.parameterType == null) {
			return 1;
		} else if (!this.parameterType.equals(upmDataParameter.parameterType)) {
			return this.parameterType.compareTo(upmDataParameter.parameterType);
		}
		// Data sources are ordered by Upm_DataSource.compareTo, that is, by data source name.
		if (this.umDataSource == null) {
			if (upmDataParameter.umDataSource != null) {
				return -1;
			}
		} else if (upmDataParameter.umDataSource == null) {
			return 1;
		} else if (!this.umDataSource.equals(upmDataParameter.umDataSource)) {
			return this.umDataSource
					.compareTo(upmDataParameter.umDataSource);
		}
		// binaryType and mandatory take no part, so two parameters differing only in those compare
		// as 0 and count as one element in the TreeSet of Upm_DataSource.
		return 0;
	}

	/**
	 * {@inheritDoc}.
	 */
	@Override
	public int hashCode() {
		// A value shared by every instance keeps hashCode consistent with equals, which follows
		// compareTo over mutable fields.
		return 101;
	}

	/**
	 * {@inheritDoc}.
	 */
	@Override
	public boolean equals(Object objDataParameter) {
		if (this == objDataParameter)
			return true;
		if (objDataParameter == null)
			return false;
		// Uses instanceof, so a subclass instance can be equal to an instance of this class.
		if (!(objDataParameter instanceof Upm_DataParameter))
			return false;
		Upm_DataParameter upmDataParameter = (Upm_DataParameter) objDataParameter;
		return this.compareTo(upmDataParameter) == 0;
	}
}
