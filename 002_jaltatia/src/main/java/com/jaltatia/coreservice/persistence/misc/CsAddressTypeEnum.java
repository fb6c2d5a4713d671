package com.jaltatia.coreservice.persistence.misc;

import com.jaltatia.coreservice.persistence.BaseEnumEntity;
import com.jaltatia.coreservice.persistence.IsAuditable;
import com.jaltatia.coreservice.persistence.IsSeedable;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Enumeration for JPA representing a address type
 * 
 */
@Entity
@Table(name = "CSAddressTypeEnum")
public class CsAddressTypeEnum extends BaseEnumEntity implements
		IsSeedable, Serializable, IsAuditable {

	private static final long serialVersionUID = 4421909267367269917L;

	/**
	 * minimal
	 * */
	public CsAddressTypeEnum() {
		// JPA needs a no-argument constructor to create instances when loading rows.
		super();
	}

	/**
	 * @param name
	 *            the name of this address type
	 * */
	public CsAddressTypeEnum(String name) {
		// The name is kept by BaseEnumEntity; each CsAddress must refer to one of these rows
		// through CSAddressTypeID.
		super(name);
	}
}
