package com.jaltatia.coreservice.persistence.user;

import com.jaltatia.coreservice.persistence.BaseEnumEntity;
import com.jaltatia.coreservice.persistence.IsSeedable;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * This is users status table.
 * Data is dynamic.
 */
@Entity
@Table(name = "CSUserStatusEnum")
public class CsUserStatusEnum  extends BaseEnumEntity implements IsSeedable, Serializable {
	
	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 3858870434997675556L;

	/**
	 * Instantiates a new CS user status enum.
	 */
	public CsUserStatusEnum() {
		super();
	}
	/**
	 * Creates a status with the given name for seeding; the no-argument constructor stays for JPA
	 * loading.
	 */
	public CsUserStatusEnum(String name) {
		super(name);
	}
}
