package com.jaltatia.coreservice.persistence;

import com.jaltatia.common.logging.client.Logger;

import org.hibernate.HibernateException;
import org.hibernate.event.FlushEntityEvent;
import org.hibernate.event.FlushEntityEventListener;

/**
 * Restores the update map parked by CimPreFlushEntityEventListener.
 */
public class CimPostFlushEntityEventListener implements FlushEntityEventListener {
    private static final Logger logger = Logger.getLogger(CimPostFlushEntityEventListener.class);

    public CimPostFlushEntityEventListener() {
        logger.info("CimPostFlushEntityEventListener constructed");
    }

    /* (non-Javadoc)
     * @see org.hibernate.event.FlushEntityEventListener#onFlushEntity(org.hibernate.event.FlushEntityEvent)
     */
    public void onFlushEntity(FlushEntityEvent event) throws HibernateException {
        Object o = event.getEntity();
        if (o instanceof BaseEntity) {
            BaseEntity baseO = (BaseEntity) o;
            if (logger.isFineEnabled()) {
                logger.fine("onPostFlushEntity() id: " + baseO.getId());
            }
            // Anything recorded during the flush is dropped. If the pre-flush step did not run for
            // this entity, the parked map is null and the update map becomes null.
            baseO.clearUpdatedValues();
            baseO.setUpdatedValues(baseO.getParkedUpdatedValues());
            baseO.setParkedUpdatedValues(null);
        }
    }

}
