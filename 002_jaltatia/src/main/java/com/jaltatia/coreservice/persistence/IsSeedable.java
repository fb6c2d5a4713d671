/*
 * Marker interface with no members, usable to tag classes by type.
 */
package com.jaltatia.coreservice.persistence;

public interface IsSeedable {
}
