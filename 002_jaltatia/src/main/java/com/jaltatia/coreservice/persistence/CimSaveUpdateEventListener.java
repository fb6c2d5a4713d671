/*
 * Hibernate save-or-update listener that sets the update time of every BaseEntity it receives to
 * now, whether or not the entity has an id, unlike the cascaded persist listener.
 */
package com.jaltatia.coreservice.persistence;

import com.jaltatia.common.logging.client.Logger;

import java.util.Date;

import org.hibernate.HibernateException;
import org.hibernate.event.SaveOrUpdateEvent;
import org.hibernate.event.SaveOrUpdateEventListener;

public class CimSaveUpdateEventListener implements SaveOrUpdateEventListener {
    private static final Logger logger = Logger.getLogger(CimSaveUpdateEventListener.class);

    public CimSaveUpdateEventListener() {
        logger.info("CimSaveUpdateEventListener constructed");
    }

    /* (non-Javadoc)
     * @see org.hibernate.event.SaveOrUpdateEventListener#onSaveOrUpdate(org.hibernate.event.SaveOrUpdateEvent)
     */
    public void onSaveOrUpdate(SaveOrUpdateEvent event) throws HibernateException {
        Object o = event.getObject();
        if (o instanceof BaseEntity) {
            BaseEntity baseO = (BaseEntity) o;
            if (logger.isFineEnabled()) {
                logger.fine("onSaveOrUpdate() setting updatedatetime for entity with id: " + baseO.getId());
            }
            // The time is taken on each call, so an entity passed twice keeps the later time.
            baseO.setUpdateDateTime(new Date(System.currentTimeMillis()));
        }
    }

}
