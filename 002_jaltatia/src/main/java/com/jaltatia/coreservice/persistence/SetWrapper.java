/*
 * Holds the added and deleted members recorded for one collection field in a BaseEntity update
 * map.
 */
package com.jaltatia.coreservice.persistence;

import java.util.Set;

public interface SetWrapper<T extends BaseEntity> {
    public Set<T> getAddedEntities();
    public Set<T> getDeletedEntities();
    public void addToAddedEntities(T entity);
    public void addToAddedEntities(Set<T> entities);
    public void addToDeletedEntities(Set<T> entities);
    public void addToDeletedEntities(T entity);
}
