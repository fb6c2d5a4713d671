/*
 * JPA entity for one seedable subtype name, linked to a required parent handle type through the
 * CSHandleTypeID column.
 */
package com.jaltatia.coreservice.persistence.comm;

import com.jaltatia.coreservice.persistence.BaseEnumEntity;
import com.jaltatia.coreservice.persistence.IsAuditable;
import com.jaltatia.coreservice.persistence.IsSeedable;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Seedable enumeration of handle subtypes, each belonging to a handle type.
 */
@Entity
@Table(name = "CSHandleSubTypeEnum")
public class CsHandleSubTypeEnum extends BaseEnumEntity implements IsSeedable,
		IsAuditable, Serializable {
	private static final long serialVersionUID = -9016200311151260420L;

	private CsHandleTypeEnum csHandleTypeEnum;
	
	public CsHandleSubTypeEnum() {		
	}
	
	public CsHandleSubTypeEnum(String name, CsHandleTypeEnum csHandleTypeEnum) {
		super(name);
		this.csHandleTypeEnum = csHandleTypeEnum;		
	}
	
	/**
     * @return csHandleTypeEnum of type CSHandleTypeEnum
     */
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "CSHandleTypeID", nullable = false)
	public CsHandleTypeEnum getCsHandleTypeEnum() {
		return csHandleTypeEnum;
	}

	/**
	 * This field owns the link to the parent type, so it is what gets written to CSHandleTypeID.
	 * Adding a subtype to the parent's set without setting it here stores no link. Unlike
	 * CsHandle, this setter does not call updateBaseMap.
	 */
	public void setCsHandleTypeEnum(CsHandleTypeEnum csHandleTypeEnum) {
		this.csHandleTypeEnum = csHandleTypeEnum;
	}
}
