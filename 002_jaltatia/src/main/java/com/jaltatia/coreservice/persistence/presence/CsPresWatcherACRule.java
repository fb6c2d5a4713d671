/*
 * Contract for rules naming a watcher person: get or set it.
 */
package com.jaltatia.coreservice.persistence.presence;

import com.jaltatia.coreservice.persistence.user.CsPerson;

public interface CsPresWatcherACRule 
{
	public abstract CsPerson getWatcher();
	public abstract void setWatcher(CsPerson watcher);

}
