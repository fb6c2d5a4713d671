/*
 * Contract for rules that get and set an external watcher URI string.
 */
package com.jaltatia.coreservice.persistence.presence;

public interface CsPresExternalWatcherURIACRule {
	public String getExternalWatcherURI();
	public void setExternalWatcherURI(String externalWatcherURI);
}
