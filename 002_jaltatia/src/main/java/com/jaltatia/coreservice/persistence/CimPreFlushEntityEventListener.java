/*
 * Hibernate flush-entity listener that runs before each BaseEntity is flushed. It parks the
 * entity's update map and gives it an empty one, so anything recorded during the flush goes into
 * the temporary map. CimPostFlushEntityEventListener then discards that map and restores the
 * parked one.
 */
package com.jaltatia.coreservice.persistence;

import com.jaltatia.common.logging.client.Logger;

import java.util.HashMap;

import org.hibernate.HibernateException;
import org.hibernate.event.FlushEntityEvent;
import org.hibernate.event.FlushEntityEventListener;

public class CimPreFlushEntityEventListener implements FlushEntityEventListener {
    private static final Logger logger = Logger.getLogger(CimPreFlushEntityEventListener.class);

    public CimPreFlushEntityEventListener() {
        logger.info("CimPreFlushEntityEventListener constructed");
    }

    /* (non-Javadoc)
     * @see org.hibernate.event.FlushEntityEventListener#onFlushEntity(org.hibernate.event.FlushEntityEvent)
     */
    public void onFlushEntity(FlushEntityEvent event) throws HibernateException {
        Object o = event.getEntity();
        if (o instanceof BaseEntity) {
            BaseEntity baseO = (BaseEntity) o;
            if (logger.isFineEnabled()) {
                logger.fine("onPreFlushEntity() id: " + baseO.getId());
            }
            // Parks the map and gives the entity an empty one for the flush; the post-flush
            // listener puts the parked map back.
            baseO.setParkedUpdatedValues(baseO.getUpdatedValues());
            // Running this twice without the post-flush step in between would park the empty map
            // and lose the original.
            baseO.setUpdatedValues(new HashMap<String, Object>());
        }
    }

}
