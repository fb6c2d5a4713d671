/*
 * Hibernate post-load listener that empties a BaseEntity's update map once it has loaded. It does
 * the same job as CimEntityListener.postLoad on Hibernate's native event path.
 */
package com.jaltatia.coreservice.persistence;

import com.jaltatia.common.logging.client.Logger;

import org.hibernate.event.PostLoadEvent;
import org.hibernate.event.PostLoadEventListener;

public class CimPostLoadEventListener implements PostLoadEventListener {
    private static final Logger logger = Logger.getLogger(CimPostLoadEventListener.class);

    public CimPostLoadEventListener() {
        logger.info("CimPostLoadEventListener constructed");
    }

    public void onPostLoad(PostLoadEvent event) {
        Object o = event.getEntity();
        if (o instanceof BaseEntity) {
            BaseEntity baseO = (BaseEntity) o;
            if (logger.isFineEnabled()) {
                logger.fine("onPostLoad() clearing update map for entity with id: " + baseO.getId());
            }
            baseO.clearUpdatedValues();
        }

    }

}
