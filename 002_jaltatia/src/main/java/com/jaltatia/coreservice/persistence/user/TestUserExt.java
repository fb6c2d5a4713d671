package com.jaltatia.coreservice.persistence.user;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Test derived class for extension derviced CsUserExt row.
 *
 */
@Entity
@Table(name = "TestUserExt")
public class TestUserExt extends CsUserExt {

	/** Test data field for the test extended row*/
	private String userExtData;
	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 4688113077405697846L;

	/**
	 * @return the userExtData
	 */
	@Column(name = "UserExtData", nullable = false, length = 256)
	public String getUserExtData() {
		// UserExtData is NOT NULL, so a TestUserExt row cannot be inserted until this value is
		// set.
		return userExtData;
	}

	/**
	 * @param userExtData the userExtData to set
	 */
	public void setUserExtData(String userExtData) {
		this.userExtData = userExtData;
	}

	
}
