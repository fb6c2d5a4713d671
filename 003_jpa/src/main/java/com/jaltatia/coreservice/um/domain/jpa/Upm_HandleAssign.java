package com.jaltatia.coreservice.um.domain.jpa;

import com.jaltatia.coreservice.persistence.BaseEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

/**
 * The Class Upm_HandleAssign.
 */
@Entity
@Table(name = "upm_handleassign", uniqueConstraints = { @UniqueConstraint(columnNames = { "csHandleId" }) })
@SequenceGenerator(name = "SEQUENCE", sequenceName = "UPMHandleSeq")
public class Upm_HandleAssign extends BaseEntity implements Serializable {

	private static final long serialVersionUID = 9071096291161425210L;

	// The table allows one row per csHandleId.
	private String csHandleId;
	// Stored as a plain string column; nothing in this mapping ties it to an Upm_DataParameter
	// row.
	private String dataParameterId;
	// Ids come from UPMHandleSeq, not the CsDataSourceSeq shared by the other entities here.
	private Long id;


	/**
	 * Gets the csHandleId.
	 *
	 * @return the csHandleId
	 */
	@Column(name = "csHandleId")
	public String getCsHandleId() {
		return this.csHandleId;
	}

	/**
	 * Sets the csHandleId.
	 *
	 * @param csHandleId
	 *            the csHandleId to set
	 */
	public void setCsHandleId(String csHandleId) {
		this.csHandleId = csHandleId;
	}

	/**
	 * Gets the dataParameterId.
	 *
	 * @return the dataParameterId 
	 */
	@Column(name = "dataParameterId")
	public String getDataParameterId() {
		return this.dataParameterId;
	}

	/**
	 * Sets the dataParameterId.
	 *
	 * @param dataParameterId 
	 *            the dataParameterId to set
	 */
	public void setDataParameterId(String dataParameterId) {
		this.dataParameterId = dataParameterId;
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

}
