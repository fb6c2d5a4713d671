/*
 * Seedable JPA enumeration entity holding one contact-address category name, with no fields beyond
 * what BaseEnumEntity provides.
 */
package com.jaltatia.coreservice.persistence.contactlist;

import com.jaltatia.coreservice.persistence.BaseEnumEntity;
import com.jaltatia.coreservice.persistence.IsSeedable;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "CSContactCategoryEnum")
public class CsContactCategoryEnum extends BaseEnumEntity implements IsSeedable, Serializable {
	private static final long serialVersionUID = 3896706445992819001L;

	public CsContactCategoryEnum() {
    }
	
	public CsContactCategoryEnum(String name) {
		super(name);
	}
}
