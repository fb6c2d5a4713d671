/*
 * Maps a seedable, enumeration-style entity to the CSAuthenticationTypeEnum table and adds nothing
 * to BaseEnumEntity; the name constructor passes its value straight to the superclass.
 */
package com.jaltatia.coreservice.persistence.user;

import com.jaltatia.coreservice.persistence.BaseEnumEntity;
import com.jaltatia.coreservice.persistence.IsSeedable;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "CSAuthenticationTypeEnum")
public class CsAuthenticationTypeEnum extends BaseEnumEntity implements
		IsSeedable, Serializable {
	private static final long serialVersionUID = -5336918133829975743L;

	public CsAuthenticationTypeEnum() {
		super();
	}

	public CsAuthenticationTypeEnum(String name) {
		super(name);
	}

}
