/*
 * Two priority levels; declaration order makes HIGH compare below LOW.
 */
package com.jaltatia.coreservice.persistence.presence;

public enum CsPresACPriority {
	HIGH,LOW;
}
