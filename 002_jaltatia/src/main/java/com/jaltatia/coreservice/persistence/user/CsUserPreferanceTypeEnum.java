package com.jaltatia.coreservice.persistence.user;

import com.jaltatia.coreservice.persistence.BaseEnumEntity;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * user preferance type enum.
 * This is dbProvisioned data.
 *
 */
@Entity
@Table(name="CsUserPreferanceTypeEnum")
public class CsUserPreferanceTypeEnum extends BaseEnumEntity {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = -5336918133829975783L;

	/**
	 * No-argument constructor that JPA needs to create instances when loading rows from the
	 * provisioned table.
	 */
	public CsUserPreferanceTypeEnum() {
	}
	
	public CsUserPreferanceTypeEnum(String name) {
		super(name);
	}
}
