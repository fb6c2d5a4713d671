/*
 * Persists contact types as rows of CSContactTypeEnum on top of BaseEnumEntity, with a no-argument
 * constructor for the persistence provider and one that hands a name to the base class.
 */
package com.jaltatia.coreservice.persistence.contactlist;

import com.jaltatia.coreservice.persistence.BaseEnumEntity;
import com.jaltatia.coreservice.persistence.IsSeedable;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "CSContactTypeEnum")
public class CsContactTypeEnum extends BaseEnumEntity
		implements
			IsSeedable,
			Serializable {

	private static final long serialVersionUID = 6181767921133911117L;

	public CsContactTypeEnum() {
	}

	public CsContactTypeEnum(String name) {
		super(name);
	}

}
