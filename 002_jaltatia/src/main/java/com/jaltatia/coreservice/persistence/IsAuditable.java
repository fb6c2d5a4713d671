package com.jaltatia.coreservice.persistence;

/**
 * This is "marker" interface denoting that changes to the implementing class will be audited
 */
public interface IsAuditable {
}
