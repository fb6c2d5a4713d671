package com.jaltatia.coreservice.um.domain.jpa;

import com.jaltatia.coreservice.persistence.BaseEntity;

import java.io.Serializable;
import java.util.Set;
import java.util.TreeSet;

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
import javax.persistence.Transient;
import javax.persistence.UniqueConstraint;

import org.hibernate.annotations.Cascade;

/**
 * The Class Upm_DataSource.
 */
@Entity
@Table(name = "upm_datasource", uniqueConstraints = { @UniqueConstraint(columnNames = "dataSourceName") })
@SequenceGenerator(name = "SEQUENCE", sequenceName = "CsDataSourceSeq")
public class Upm_DataSource extends BaseEntity implements
		Comparable<Upm_DataSource>, Serializable {
	private static final long serialVersionUID = 1229518654319146263L;
	private Long id;
	private String dataSourceName;
	// Default used when no value is set, which keeps the non-null column filled.
	private String ldapSchemaAttribute = "inetOrgPerson";
	// Both sets order their elements with compareTo, which decides both order and duplicates.
	// Changing a compared field of an element already in a set leaves it misplaced. The setters
	// store the set as given, so the order holds only if the set passed in is sorted.
	private Set<Upm_ConnectionParameter> connectionParameters = new TreeSet<Upm_ConnectionParameter>();
	private Set<Upm_DataParameter> dataParameters = new TreeSet<Upm_DataParameter>();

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
	 * Gets the data source name.
	 *
	 * @return the dataSourceName
	 */
	@Column(name = "dataSourceName", length = 256, nullable = false)
	public String getDataSourceName() {
		return this.dataSourceName;
	}

	/**
	 * Sets the data source name.
	 *
	 * @param dataSourceName
	 *            the dataSourceName to set
	 */
	public void setDataSourceName(String dataSourceName) {
		this.dataSourceName = dataSourceName;
	}

	/**
	 * Gets the ldap schema attribute.
	 *
	 * @return the ldapSchemaAttribute
	 */
	@Column(name = "ldapSchemaAttribute", length = 256, nullable = false)
	public String getLdapSchemaAttribute() {
		return this.ldapSchemaAttribute;
	}

	/**
	 * Sets the ldap schema attribute.
	 *
	 * @param ldapSchemaAttribute
	 *            the ldapSchemaAttribute to set
	 */
	public void setLdapSchemaAttribute(String ldapSchemaAttribute) {
		this.ldapSchemaAttribute = ldapSchemaAttribute;
	}

	/**
	 * Gets the connection parameters.
	 *
	 * @return the connectionParameters
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, mappedBy = "umDataSource")
	@Cascade({ org.hibernate.annotations.CascadeType.DELETE_ORPHAN })
	public Set<Upm_ConnectionParameter> getConnectionParameters() {
		// Cascade ALL persists and deletes parameters with this data source, and DELETE_ORPHAN
		// deletes a parameter row once its element is removed from the set.
		return this.connectionParameters;
	}

	/**
	 * Sets the connection parameters.
	 *
	 * @param connectionParameters
	 *            the connectionParameters to set
	 */
	public void setConnectionParameters(
			Set<Upm_ConnectionParameter> connectionParameters) {
		this.connectionParameters = connectionParameters;
	}

	/**
	 * Gets the data parameters.
	 *
	 * @return the dataParameters
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, mappedBy = "umDataSource")
	@Cascade({ org.hibernate.annotations.CascadeType.DELETE_ORPHAN })
	public Set<Upm_DataParameter> getDataParameters() {
		return this.dataParameters;
	}

	/**
	 * Sets the data parameters.
	 *
	 * @param dataParameters
	 *            the dataParameters to set
	 */
	public void setDataParameters(Set<Upm_DataParameter> dataParameters) {
		this.dataParameters = dataParameters;
	}

	/**
	 * Gets the connection parameter value.
	 *
	 * @param connectionParameterName the connection parameter name
	 * @return the connection parameter value
	 */
	@Transient
	public Upm_ConnectionParameter getConnectionParameterValue(String connectionParameterName) {
		// Linear scan that returns the first name match, or null if none matches. Each element's
		// name must be non-null because equals is called on it. A null argument matches nothing.
		// The table's unique constraint allows at most one stored row per name for a data source.
		for (Upm_ConnectionParameter connectionParameter : connectionParameters) {
			if (connectionParameter.getName().equals(connectionParameterName)) {
				return connectionParameter;
			}
		}
		return null;
	}
	
	/**
	 * To string.
	 *
	 * @return the string
	 */
	@Override
	public String toString() {
		// Only the names checked below are printed, in set order, each followed by ", "; any other
		// name is left out.
		String returnString = "";
		for (Upm_ConnectionParameter connectionParameter : connectionParameters) {
			if (connectionParameter.getName().equals(
					"address")) {
				returnString = returnString + "Host:" + connectionParameter.getValue() + ", ";
			}
			if (connectionParameter.getName().equals(
					"principal")) {
				returnString = returnString + "Principal:" + connectionParameter.getValue() + ", ";
			}
			if (connectionParameter.getName().equals(
					"port")) {
				returnString = returnString + "Port:" + connectionParameter.getValue() + ", ";
			}
			if (connectionParameter.getName().equals(
					"base")) {
				returnString = returnString + "Base Distinguished Name:" + connectionParameter.getValue() + ", ";
			}
			if (connectionParameter.getName().equals(
					"filter")) {
				returnString = returnString + "Search Filter:" + connectionParameter.getValue() + ", ";
			}
			if (connectionParameter.getName().equals(
					"ssl")) {
				returnString = returnString + "Use SSL:" + connectionParameter.getValue() + ", ";
			}
			if (connectionParameter.getName().equals(
					"allowDeletions")) {
				returnString = returnString + "Allow Deletions:" + connectionParameter.getValue() + ", ";
			}
		}
		return "[" + "DataSourceName:" + this.dataSourceName + ", "
				+ "LDAPUserSchema:" + this.ldapSchemaAttribute + ", "
				+ returnString + "\n"
				+ this.dataParameters.toString() + "]";
	}

	/**
	 * {@inheritDoc}.
	 */
	@Override
	public int compareTo(Upm_DataSource upmDataSource) {
		// A null name sorts first. The argument must not be null.
		if (this.dataSourceName == null && upmDataSource.dataSourceName != null)
			return -1;
		if (this.dataSourceName != null && upmDataSource.dataSourceName == null)
			return 1;
		if (this.dataSourceName != null)
			return this.dataSourceName
					.compareTo(upmDataSource.dataSourceName);
		// Two sources that both lack a name compare as 0, as their hash codes match too.
		return 0;
	}

	/**
	 * {@inheritDoc}.
	 */
	@Override
	public int hashCode() {
		// Built from dataSourceName alone, matching equals. A null name gives 31 * 1 + 0 = 31.
		final int prime = 31;
		int result = 1;
		result = prime
				* result
				+ ((this.dataSourceName == null) ? 0 : this.dataSourceName
						.hashCode());
		return result;
	}

	/**
	 * {@inheritDoc}.
	 */
	@Override
	public boolean equals(Object objDataSource) {
		if (this == objDataSource)
			return true;
		if (objDataSource == null)
			return false;
		if (!(objDataSource instanceof Upm_DataSource))
			return false;
		Upm_DataSource upmDataSource = (Upm_DataSource) objDataSource;
		return this.compareTo(upmDataSource) == 0;
	}
}
