package com.jaltatia.coreservice.persistence;

import com.jaltatia.common.logging.client.Logger;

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
            // The time is set on the entity object only, not in the event's state array.
            baseO.setUpdateDateTime(new Date(System.currentTimeMillis()));
        }
        // Returning false lets the update go ahead; true would veto it.
        return false;
    }

}
