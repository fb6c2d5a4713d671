/*
 * Hibernate persist listener that sets the update time of each BaseEntity to now. The setter is a
 * no-op unless the subclass overrides it.
 */
package com.jaltatia.coreservice.persistence;

import com.jaltatia.common.logging.client.Logger;

import java.util.Date;
import java.util.Map;

import org.hibernate.HibernateException;
import org.hibernate.event.PersistEvent;
import org.hibernate.event.PersistEventListener;

public class CimPersistEventListener implements PersistEventListener {
    private static Logger logger = Logger.getLogger(CimPersistEventListener.class);

    public CimPersistEventListener() {
        logger.info("CimPersistEventListener constructed");
    }

    /* (non-Javadoc)
     * @see org.hibernate.event.PersistEventListener#onPersist(org.hibernate.event.PersistEvent)
     */
    public void onPersist(PersistEvent event) throws HibernateException {
        Object o = event.getObject();
        if (o instanceof BaseEntity) {
            BaseEntity baseO = (BaseEntity) o;
            if (logger.isFineEnabled()) {
                logger.fine("onPersist() setting updatedatetime for entity with id: " + baseO.getId());
            }
            // The top-level variant stamps the entity whether or not it already has an id.
            baseO.setUpdateDateTime(new Date(System.currentTimeMillis()));
        }
    }

    /* (non-Javadoc)
     * @see org.hibernate.event.PersistEventListener#onPersist(org.hibernate.event.PersistEvent, java.util.Map)
     */
    public void onPersist(PersistEvent event, Map alreadyCreated) throws HibernateException {
        Object o = event.getObject();
        if (o instanceof BaseEntity) {
            BaseEntity baseO = (BaseEntity) o;
            // In the cascaded variant, only entities whose id is still null are stamped, so a
            // persist cascading through children that already have ids leaves their times alone.
            if ( baseO.getId() == null ) {
                if (logger.isFineEnabled()) {
                    logger.fine("cascaded onPersist() setting updatedatetime for entity with id: " + baseO.getId());
                }
                baseO.setUpdateDateTime(new Date(System.currentTimeMillis()));
            }
        }
        
    }

}
