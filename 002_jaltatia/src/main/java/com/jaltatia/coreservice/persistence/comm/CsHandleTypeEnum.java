/*
 * JPA entity for one seedable handle type name, together with the set of subtypes that point back
 * to it. The set is loaded eagerly, and every operation on the type cascades to its subtypes.
 */
package com.jaltatia.coreservice.persistence.comm;

import com.jaltatia.coreservice.persistence.BaseEnumEntity;
import com.jaltatia.coreservice.persistence.IsAuditable;
import com.jaltatia.coreservice.persistence.IsSeedable;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/** 
 * The CS handle type enum persistent entity class, owning its handle subtypes.
 */
@Entity
@Table(name = "CSHandleTypeEnum")
public class CsHandleTypeEnum extends BaseEnumEntity implements IsSeedable,
		IsAuditable, Serializable {
	private static final long serialVersionUID = 3489908867078114116L;

	/**
	 * Starts as an empty set, so getCsHandleSubTypeEnums() returns non-null unless a null is
	 * passed to a constructor or setter.
	 */
	private Set<CsHandleSubTypeEnum> csHandleSubTypeEnums = new HashSet<CsHandleSubTypeEnum>(0);
	
	public CsHandleTypeEnum() {		
	}
	
	public CsHandleTypeEnum(String name) {
		super(name);
	}
	
	public CsHandleTypeEnum(String name, Set<CsHandleSubTypeEnum> csHandleSubTypeEnums) {
		super(name);
		// The given set is kept as it is passed. The link for each subtype comes from its own
		// csHandleTypeEnum field, because the mapping is mappedBy.
		this.csHandleSubTypeEnums = csHandleSubTypeEnums;		
	}

	/**
     * @return csHandleSubTypeEnums of type set CSHandleSubTypeEnum
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, mappedBy = "csHandleTypeEnum")
	public Set<CsHandleSubTypeEnum> getCsHandleSubTypeEnums() {
		return csHandleSubTypeEnums;
	}

	public void setCsHandleSubTypeEnums(
			Set<CsHandleSubTypeEnum> csHandleSubTypeEnums) {
		this.csHandleSubTypeEnums = csHandleSubTypeEnums;
	}
	
}
