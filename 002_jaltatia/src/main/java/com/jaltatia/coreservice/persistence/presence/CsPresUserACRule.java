/*
 * Contract for access rules bound to one presentity user: get or set it.
 */
package com.jaltatia.coreservice.persistence.presence;

import com.jaltatia.coreservice.persistence.user.CsUser;

public interface CsPresUserACRule
{
	public abstract CsUser getPresentity();
	public abstract void setPresentity(CsUser presentity);
}
