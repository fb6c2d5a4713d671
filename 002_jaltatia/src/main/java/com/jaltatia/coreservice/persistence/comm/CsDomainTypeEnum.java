/*
 * Maps domain types to the CSDomainTypeEnum table; this class adds no fields of its own, so
 * everything it stores and maps comes from BaseEnumEntity.
 */
package com.jaltatia.coreservice.persistence.comm;

import com.jaltatia.coreservice.persistence.BaseEnumEntity;
import com.jaltatia.coreservice.persistence.IsAuditable;
import com.jaltatia.coreservice.persistence.IsSeedable;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * CsDomainTypeEnum entity.
 */
@Entity
@Table(name = "CSDomainTypeEnum")
public class CsDomainTypeEnum extends BaseEnumEntity implements
		Serializable, IsSeedable, IsAuditable {

	private static final long serialVersionUID = 3481779388446137467L;

	public CsDomainTypeEnum() {
	}

	/**
	 * Passes the type name up to the BaseEnumEntity constructor.
	 */
	public CsDomainTypeEnum(String name) {
		super(name);
	}
}
