/*
 * Hibernate pre-update listener that stamps each BaseEntity with the current time just before its
 * row update.
 */
package com.jaltatia.coreservice.persistence;

import com.jaltatia.common.logging.client.Logger;

import java.util.Arrays;
import java.util.Date;

import org.hibernate.event.PreUpdateEvent;
import org.hibernate.event.PreUpdateEventListener;

public class CimPreUpdateEventListener implements PreUpdateEventListener {
    private static final Logger logger = Logger.getLogger(CimPreUpdateEventListener.class);

    public CimPreUpdateEventListener() {
        logger.info("CimPreUpdateEventListener constructed");
    }

    /* (non-Javadoc)
     * @see org.hibernate.event.PreUpdateEventListener#onPreUpdate(org.hibernate.event.PreUpdateEvent)
     */
    public boolean onPreUpdate(PreUpdateEvent event) {
        Object o = event.getEntity();
        if (o instanceof BaseEntity) {
            BaseEntity baseO = (BaseEntity) o;
            if (logger.isFineEnabled()) {
                logger.fine("onPreUpdate() setting updatedatetime for entity with id: " + baseO.getId());
            }
            // The time goes on the entity object and into the event's state, which the UPDATE writes.
            Date currentTime = new Date(System.currentTimeMillis());
            baseO.setUpdateDateTime(currentTime);
            // The property is found by the exact name "updateDateTime". An entity whose mapped
            // property has any other name gets index -1 and receives only the setter call.
            int index = Arrays.asList(event.getPersister().getPropertyNames()).indexOf("updateDateTime");
            if (index >= 0) {
                event.getState()[index] = currentTime;
            }
        }
        // Returning false lets the update go ahead; true would veto it.
        return false;
    }

}
