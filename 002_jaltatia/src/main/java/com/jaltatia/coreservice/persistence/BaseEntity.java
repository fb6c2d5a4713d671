/*
 * Base class for persistent entities that records pending changes in an update map, keyed by
 * property name or collection field name. Scalar changes enter through updateBaseMap as a
 * ValuesPair. Set membership changes go through addToSet and removeFromSet, which find the field
 * holding the set by reflection and keep a SetWrapper of added and deleted members under that
 * field's name. An add cancels an earlier delete of an equal entity, and the reverse. The
 * listeners in this package clear the map after load and after audited writes, and swap it out
 * around each flush through the package-private parked map.
 */
package com.jaltatia.coreservice.persistence;

import com.jaltatia.common.logging.client.Logger;
import com.jaltatia.coreservice.persistence.tuple.ValuesPair;
import com.jaltatia.coreservice.persistence.user.CsUser;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.persistence.Transient;

/**
 * The base class of all persistence objects.
 * 
 * Tracks changed properties and collection members in an update map.
 */

public abstract class BaseEntity extends BaseMappedClass implements Serializable {
    private static Logger logger = Logger.getLogger(BaseEntity.class);
    private static final long serialVersionUID = -7400188170462791208L;

    @Transient
    private Integer auditLogSessionId;

    @Transient
    private String userOperation;

    /**
     * Values are a ValuesPair for a scalar property or a SetWrapper for a collection field. Reads
     * and puts in this class synchronize on the map object itself, so replacing the map through
     * setUpdatedValues also changes the lock that later calls use.
     */
    protected Map<String, Object> updatedValues = new HashMap<String, Object>();

    /**
     * Holds the real update map while a flush runs: the pre-flush listener sets it and the
     * post-flush listener restores it.
     */
    private Map<String, Object> parkedUpdatedValues;

    private boolean selected;

    public Map<String, Object> getUpdatedValues() {
        return updatedValues;
    }

    /**
     * Stores the reference without copying. The merge listener uses this to share one map between
     * two entities. A null map makes later updateBaseMap or set calls throw, because their
     * synchronized blocks lock on it.
     */
    public void setUpdatedValues(Map<String, Object> updatedValues) {
        this.updatedValues = updatedValues;
    }

    /**
     * Empties the map in place, so any other entity holding the same map object, as after a merge,
     * sees it empty too.
     */
    public void clearUpdatedValues() {
        updatedValues.clear();
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getType() {
        return this.getClass().getName();
    }

    public abstract Long getId();

    public abstract void setId(Long id);

    /**
     * Returns -1 unless a subclass overrides it.
     */
    public int getVersion() {
        return -1;
    }

    /**
     * Does nothing here. The listeners call it on every BaseEntity, so the time is kept only by
     * subclasses that override it.
     */
    public void setUpdateDateTime(Date date) {

    }

    /**
     * Returns false without touching the set when aMember is not the exact object held in one of
     * this entity's fields.
     */
    public <T extends BaseEntity, S extends T> boolean addToSet(Set<T> aMember, S entity) {
        String name = getFieldName(aMember);
        if (name == null) {
            return false;
        }

        return addToSet(aMember, entity, name);
    }

    /**
     * Returns true once the field is found, even if some members were already present and were
     * skipped. Each member is added and recorded one at a time.
     */
    public <T extends BaseEntity, S extends T> boolean addToSet(Set<T> aMember, Set<S> aChanges) {
        String name = getFieldName(aMember);
        if (name == null) {
            return false;
        }
        for (S entity : aChanges) {
            addToSet(aMember, entity, name);
        }
        return true;
    }

    /**
     * Returns false when the set is not a field of this entity or the entity was not in it.
     */
    public <T extends BaseEntity, S extends T> boolean removeFromSet(Set<T> aMember, S entity) {
        String name = getFieldName(aMember);
        if (name == null) {
            return false;
        }
        return removeFromSet(aMember, entity, name);
    }

    /**
     * Returns true whenever the field is found, however many members were actually removed.
     */
    public <T extends BaseEntity, S extends T> boolean removeFromSet(Set<T> aMember, Set<S> aChanges) {
        String name = getFieldName(aMember);
        if (name == null) {
            return false;
        }
        for (S entity : aChanges) {
            removeFromSet(aMember, entity, name);
        }
        return true;
    }

    /**
     * Obtains the field name by traversing the fields defined in this class hierarchy
     * 
     * @param aField
     *            - The member name
     * @return - the field name (could be null if the field was not found)
     */
    public String getFieldName(Object aField) {
        // look for the field name
        String name = null;
        // The search walks from the runtime class up through each superclass and compares field
        // values by identity. A copy of the set, or an equal but distinct set, is not found. If
        // aField is null, the first field whose value is null matches.
        boolean found = false;
        Class aClass = getClass();
        while (!found && aClass != null) {
            Field f[] = aClass.getDeclaredFields();
            for (Field field : f) {
                try {
                    // Any failure while reading a field ends the whole search with null, not just
                    // the skipping of that field.
                    field.setAccessible(true);
                    Object o = field.get(this);
                    if (o == aField) {
                        name = field.getName();
                        found = true;
                        // The break only leaves the field loop. The found flag stops the climb to
                        // superclasses.
                        break;
                    }
                } catch (Exception e) {
                    logger.error("Unable to get field name");
                    
                    return null;
                }
            }
            
            aClass = aClass.getSuperclass();
        }
        return name;
    }    

    /**
     * Makes dest hold the same members as src. It first adds the members dest lacks, recording
     * them as added, then removes the members that src lacks, recording them as deleted. Example:
     * dest {A,B}, src {B,C} gives C added and A deleted, and dest ends as {B,C}.
     */
    public <T extends BaseEntity, S extends T> void setCollection(Set<T> dest, Set<S> src) {
        for (T entity : src) {
            if (!dest.contains(entity)) {
                addToSet(dest, entity);
            }
        }

        Iterator<T> i = dest.iterator();
        while(i.hasNext()) {
            T entity = i.next();
            if(!src.contains(entity)) {
                String name = getFieldName(dest);
                // Records the deletion directly and removes through the iterator, because calling
                // dest.remove while iterating would break the iterator.
                addToDeletedEntities(name, entity);
                i.remove();
            }
        }
    }
    
    /**
     * Package-private, so that only classes in this package can swap the maps around a flush.
     */
    Map<String, Object> getParkedUpdatedValues() {
        return parkedUpdatedValues;
    }

    void setParkedUpdatedValues(Map<String, Object> parkedUpdatedValues) {
        this.parkedUpdatedValues = parkedUpdatedValues;
    }
    
    /**
     * A deletion is recorded only if the set actually changed, so removing an absent entity leaves
     * the update map untouched.
     */
    private <T extends BaseEntity> boolean removeFromSet(Set<T> aMember, T entity, String name) {
        if (!aMember.remove(entity)) {
            logger.warn("Trying to remove from a collection "
                    + name
                    + " but the entity didn't "
                    + "exist. It's a noop. The entity has id: "
                    + entity.getId());
            return false;
        }

        addToDeletedEntities(name, entity);
        return true;
    }

    /**
     * Records the deleted entity in the SetWrapper stored in the update map under the given name.
     * If the entity was recorded as added, it is removed from the added entities instead.
     * 
     * @param name
     * @param entity
     */
    @SuppressWarnings("unchecked")
    private <T extends BaseEntity> void addToDeletedEntities(String name, T entity) {
        Object o;
        synchronized (updatedValues) {
            o = updatedValues.get(name);    
        }
        
        // No entry yet, so a new wrapper starts with this deletion.
        if (o == null) {
            SetWrapper<T> wrapper = new SetWrapperImpl<T>();
            wrapper.addToDeletedEntities(entity);
            synchronized (updatedValues) {
                updatedValues.put(name, wrapper);        
            }
        }
        else if (o instanceof SetWrapper) {
            SetWrapper<T> wrapper = (SetWrapper<T>) o;
            // An entity added since the last clear cancels out instead: it leaves the added set
            // and no deletion is recorded. Example: add X, then remove X, and the wrapper ends
            // with X in neither set.
            if (wrapper.getAddedEntities().contains(entity)) {
                wrapper.getAddedEntities().remove(entity);
            }
            else {
                wrapper.addToDeletedEntities(entity);
            }
        }
        else {
            // Any other value under this name, such as a ValuesPair stored under the same key by
            // updateBaseMap, is replaced by a new wrapper and lost.
            SetWrapper<T> wrapper = new SetWrapperImpl<T>();
            wrapper.addToDeletedEntities(entity);
            synchronized (updatedValues) {
                updatedValues.put(name, wrapper);
            }
        }
    }

    /**
     * Adds an entity to the set and records the addition in the update map.
     * 
     * @param aMember
     *            the set to add to.
     * @param entity
     *            the entity to be added
     * @param name
     *            the field name of the set
     * @return false if the entity was already in the set
     */
    @SuppressWarnings("unchecked")
    private <T extends BaseEntity> boolean addToSet(Set<T> aMember, T entity, String name) {
        // Nothing is recorded when the set already held the entity.
        if (!aMember.add(entity)) {
            logger.warn("Trying to add to a collection "
                    + name
                    + " but the entity to be added "
                    + "already exists. It's being dropped. The entity has id: "
                    + entity.getId());
            return false;
        }

        Object o;
        synchronized (updatedValues) {
             o = updatedValues.get(name);    
        }
        if (o == null) {
            SetWrapper<T> wrapper = new SetWrapperImpl<T>();
            wrapper.addToAddedEntities(entity);
            synchronized (updatedValues) {
                updatedValues.put(name, wrapper);
            }
        } else if (o instanceof SetWrapper) {
            SetWrapper<T> wrapper = (SetWrapper<T>) o;
            // A re-add of an entity deleted since the last clear cancels the delete. The new
            // object also takes the id of the equal deleted one. Example: delete X with id 5, then
            // add an equal X' with a null id, and X' gets id 5, the deleted set empties and the
            // added set stays unchanged.
            if (wrapper.getDeletedEntities().contains(entity)) {
                Set<T> deleted = wrapper.getDeletedEntities();
                for(T entity1 : deleted) {
                    if(entity.equals(entity1)) {
                        entity.setId(entity1.getId());
                        break;
                    }
                }
                
                wrapper.getDeletedEntities().remove(entity);
                
            } else {
                wrapper.addToAddedEntities(entity);
            }
        } else {
            SetWrapper<T> wrapper = new SetWrapperImpl<T>();
            wrapper.addToAddedEntities(entity);
            synchronized (updatedValues) {
                updatedValues.put(name, wrapper);
            }
        }
        return true;
    }

    /**
     * A change is recorded only when the values differ by equals: null to null and equal values
     * are ignored, while non-null to null is recorded. A later change to the same property
     * overwrites the pair. Example: ("name","a","b") stores ValuesPair.from("b","a"), with the new
     * value first.
     */
    public void updateBaseMap(String propName, Object oldValue, Object newValue) {
        if ((oldValue == null && newValue != null) || (oldValue != null && !oldValue.equals(newValue))) {
            synchronized (updatedValues) {
                updatedValues.put(propName, ValuesPair.from(newValue, oldValue));
            }
        }
    }

    /***
     * Return the loginName of the CsUser associated with this object.
     * 
     * @return - returns a csuser's loginName. Returns null if the associated CsUser is null.
     * @throws Exception if there is no getCsUser method or it cannot be invoked
     */
    public String getAuthorizationId() throws Exception {
        String ret = null;

        // look up the CsUser association via reflection
        Method csUserMth = this.getClass().getMethod("getCsUser", (Class[]) null);
        // getMethod finds only public methods, inherited ones included. A getCsUser that returns
        // something other than a CsUser fails at this cast with ClassCastException.
        CsUser user = (CsUser) csUserMth.invoke(this);
        if (user != null) {
            ret = user.getLoginName();
        }
        return ret;
    }

    public Integer getAuditLogSessionId() {
        return this.auditLogSessionId;
    }

    public void setAuditLogSessionId(Integer sessionId) {
        this.auditLogSessionId = sessionId;
    }

    public void setUserOperation(String userOperation) {
        this.userOperation = userOperation;
    }

    public String getUserOperation() {
        return this.userOperation;
    }
}
