/*
 * Hibernate merge listener that hands the recorded changes of the original entity to the merge
 * result, so those changes count for the merged entity. Both onMerge variants delegate to
 * moveUpdateMap.
 */
package com.jaltatia.coreservice.persistence;

import com.jaltatia.common.logging.client.Logger;

import java.util.HashMap;
import java.util.Map;

import org.hibernate.HibernateException;
import org.hibernate.LazyInitializationException;
import org.hibernate.event.MergeEvent;
import org.hibernate.event.MergeEventListener;

public class CimPostMergeEventListener implements MergeEventListener {
	private static final Logger logger = Logger.getLogger(CimPostMergeEventListener.class);

	public CimPostMergeEventListener() {
		logger.info("CimPostMergeEventListener constructed");
	}

    /* (non-Javadoc)
     * @see org.hibernate.event.MergeEventListener#onMerge(org.hibernate.event.MergeEvent)
     */
    public void onMerge(MergeEvent event) throws HibernateException {
        moveUpdateMap(event);
    }

    /* (non-Javadoc)
     * @see org.hibernate.event.MergeEventListener#onMerge(org.hibernate.event.MergeEvent, java.util.Map)
     */
    public void onMerge(MergeEvent event, Map copiedAlready) throws HibernateException {
        moveUpdateMap(event);
    }

    /**
     * Copies the update map of the original entity to the merge result.
     * 
     * @param event
     */
    private void moveUpdateMap(MergeEvent event) {
        Object originalO = event.getOriginal();
		if (originalO instanceof BaseEntity) {
			BaseEntity originalBaseO = (BaseEntity) originalO;
			BaseEntity resultBaseO = (BaseEntity) event.getResult();
			
			// A null result is skipped.
			if(resultBaseO != null) {
    			if (logger.isFineEnabled()) {
    				logger.fine("Setting update map from original entity with id: " + originalBaseO.getId());
    			}
    			try {
    				// Shares the same map object rather than copying it, so later edits or clears
    				// through either entity affect both. If reading the original's map throws
    				// LazyInitializationException, the result gets an empty map instead.
    				resultBaseO.setUpdatedValues(originalBaseO.getUpdatedValues());
    			} catch (LazyInitializationException e) {
    				if(logger.isFineEnabled()) {
    					logger.fine("Trying to merge a proxied object: "+e.getLocalizedMessage(), e);
    				}
    				resultBaseO.setUpdatedValues(new HashMap<String, Object>());
    			}
			}
		}
    }

}
