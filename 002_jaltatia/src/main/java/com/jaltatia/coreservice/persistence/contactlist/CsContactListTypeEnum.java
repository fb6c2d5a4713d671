/*
 * Persists the available contact list types as rows of CSContactListTypeEnum on top of
 * BaseEnumEntity, with a no-argument constructor for the persistence provider and one that passes
 * a name to the base class; CsContactList requires one such row.
 */
package com.jaltatia.coreservice.persistence.contactlist;

import com.jaltatia.coreservice.persistence.BaseEnumEntity;
import com.jaltatia.coreservice.persistence.IsSeedable;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "CSContactListTypeEnum")
public class CsContactListTypeEnum extends BaseEnumEntity
		implements
			IsSeedable,
			Serializable {

	private static final long serialVersionUID = -6600468301914820920L;

	public CsContactListTypeEnum() {

	}

	public CsContactListTypeEnum(String name) {
		super(name);
	}
}
