/*
 * Holds two separate sets of entities, one for additions and one for deletions, each filled one
 * entity or one whole set at a time.
 */
package com.jaltatia.coreservice.persistence;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * Basic implementation of a SetWrapper wrapping just a Java Set of BaseEntities
 * The type of entity is parameterized by T.
 */
public class SetWrapperImpl<T extends BaseEntity> implements SetWrapper<T>, Serializable {
    private static final long serialVersionUID = -8118212492734710943L;

    /**
     * Both fields are HashSets, so an entity added twice is kept once, as judged by its equals and
     * hashCode.
     */
    private Set<T> deletedEntities;
    private Set<T> addedEntities;



    public SetWrapperImpl() {
        deletedEntities = new HashSet<T>();
        addedEntities = new HashSet<T>();
    }

    /**
     * Returns the field itself rather than a copy, so changes made by the caller show up in this
     * wrapper.
     */
    public Set<T> getAddedEntities() {
        return addedEntities;
    }


    public Set<T> getDeletedEntities() {
        return deletedEntities;
    }

    public void addToAddedEntities(final T entity) {
        addedEntities.add(entity);
    }


    public void addToDeletedEntities(final T entity) {
        deletedEntities.add(entity);
    }

    /**
     * Nothing removes an entity from the other set, so the same entity can sit in both added and
     * deleted.
     */
    public void addToAddedEntities(final Set<T> entities) {
        addedEntities.addAll(entities);
    }


    public void addToDeletedEntities(final Set<T> entities) {
        deletedEntities.addAll(entities);
    }


}
