/*
 * JPA lifecycle listener for BaseEntity objects. It stamps update times before persist and update,
 * and writes audit logs after persist, update and remove of entities that also implement
 * IsAuditable. After each of those audited callbacks it clears the entity's update map, and it
 * clears the map again after load. The audit logger is static and shared by all listener
 * instances. It stays null until setAuditLogFactoryName resolves a factory, and until then the
 * audit step is skipped while the maps are still cleared.
 */
package com.jaltatia.coreservice.persistence;

import com.jaltatia.common.logging.client.Logger;
import com.jaltatia.coreservice.persistence.audit.AuditLogFactory;
import com.jaltatia.coreservice.persistence.audit.AuditLogger;
import com.jaltatia.coreservice.persistence.user.CsUser;

import java.util.Date;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.persistence.PostLoad;
import javax.persistence.PostPersist;
import javax.persistence.PostRemove;
import javax.persistence.PostUpdate;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;

public class CimEntityListener {
    private static final Logger logger = Logger.getLogger(CimEntityListener.class);
    private static String auditLogFactoryName = null;
    private static AuditLogFactory auditLogFactory = null; 
    /**
     * The logger used by every callback. Only setAuditLogFactoryName replaces it, and only when a
     * factory is found.
     */
    private static AuditLogger auditLogger = null; 
  
    public CimEntityListener() {
        if (logger.isFineEnabled()) {
            logger.fine("CimEntityListener Constructed");
        }
    }
   
    @PostLoad
    public void postLoad(Object o) {
        // Loaded state counts as unchanged, so anything recorded before the load completes is
        // dropped.
        if (o instanceof BaseEntity) {
            BaseEntity baseO = (BaseEntity) o;
            if (logger.isFineEnabled()) {
                logger.fine("onPostLoad() clearing updateMap for entity with id: " + baseO.getId());
            }
            baseO.clearUpdatedValues();
        }
    }

    @PreUpdate 
    public void preUpdate(Object o) {
        if (o instanceof BaseEntity) {
            BaseEntity baseO = (BaseEntity) o;
            if (logger.isFineEnabled()) {
                logger.fine("onPreUpdate() setting updatedatetime for entity with id: " + baseO.getId());
            }
            Date currentTime = new Date(System.currentTimeMillis());
            if(o instanceof CsUser) {
                CsUser user = (CsUser)baseO;
                // For a CsUser, both times move only when userUpdateDateTime is not later than
                // updateDateTime. Example: user 10:00 and update 10:05 sets both to now, while
                // user 10:10 and update 10:05 leaves both as they are. Both getters must return
                // non-null, or getTime throws.
                if(user.getUserUpdateDateTime().getTime() <= user.getUpdateDateTime().getTime()) {
                    user.setUpdateDateTime(currentTime);
                    user.setUserUpdateDateTime(currentTime);
                }
            }
            else {
                baseO.setUpdateDateTime(currentTime);
            }
        }
    }
    
    @PrePersist
    public void prePersist(Object o) {
        if (o instanceof BaseEntity) {
            BaseEntity baseO = (BaseEntity) o;
            if (logger.isFineEnabled()) {
                logger.fine("onPersist() setting updatedatetime for entity with id: " + baseO.getId());
            }
            Date currentTime = new Date(System.currentTimeMillis());
            // A new CsUser gets the same value in both fields, so the comparison in preUpdate
            // starts out equal.
            baseO.setUpdateDateTime(currentTime);
            if(baseO instanceof CsUser) {
                ((CsUser)baseO).setUserUpdateDateTime(currentTime);
            }
        }
    }
    
    
    @PostPersist
    public void postPersist(Object o) {
        if (o instanceof BaseEntity && o instanceof IsAuditable) {
            BaseEntity baseO = (BaseEntity) o;
            if (logger.isFineEnabled()) {
                logger.fine("onPostPersist() IsAuditable, writing audit log for entity with id:" + baseO.getId());
            }
            if(auditLogger != null) {
                // The operation is set before createAuditLog receives the entity. The map is
                // cleared afterwards even when no logger is set, so changes made before the insert
                // do not carry into a later update.
                baseO.setUserOperation("add");
                auditLogger.createAuditLog(o);
            }    
            if (logger.isFineEnabled()) {
                logger.fine("onPostPersist() clearing updated values: " + baseO.getId());
            }
            baseO.clearUpdatedValues();
        }
    }
 
    @PostRemove
    public void postRemove(Object o) {
        if (o instanceof BaseEntity && o instanceof IsAuditable) {
            BaseEntity baseO = (BaseEntity) o;
            if (logger.isFineEnabled()) {
                logger.fine("onPostRemove() IsAuditable, writing audit log for entity with id:" + baseO.getId());
            }
            if(auditLogger != null) {
                // Same as postPersist, but the entity is marked "delete".
                baseO.setUserOperation("delete");
                auditLogger.createAuditLog(o);
            }
            if (logger.isFineEnabled()) {
                logger.fine("onPostRemove() clearing updated values: " + baseO.getId());
            }
            baseO.clearUpdatedValues();
        }
    }

    
    @PostUpdate
    public void postUpdate(Object o) {
        if (o instanceof BaseEntity && o instanceof IsAuditable) {
            BaseEntity baseO = (BaseEntity) o;
            if (logger.isFineEnabled()) {
                logger.fine("onPostUpdate() IsAuditable, writing audit log for entity with id:" + baseO.getId());
            }
            // Unlike persist and remove, no log is written when the map is empty, and
            // userOperation is not reset here. Example: an entity that is persisted and then
            // updated still carries "add" when its update is logged.
            if(auditLogger != null && baseO.getUpdatedValues().size() > 0) {
                auditLogger.createAuditLog(o);
            }
            if (logger.isFineEnabled()) {
                logger.fine("onPostUpdate() clearing updated values: " + baseO.getId());
            }
            baseO.clearUpdatedValues();
        }
    }
    /**
     * Set the class name or JNDI name of the AuditLogFactory object to be used
     */
    public static synchronized void setAuditLogFactoryName( String factoryName ) {
        // The factory of the old name is dropped, so the new name is looked up. If no factory is
        // found, the previous auditLogger stays in use.
        auditLogFactoryName = factoryName;
        // Dropping the cached factory forces getAuditLogFactory to resolve the new name rather
        // than return the old factory. A null name yields no factory and leaves auditLogger
        // unchanged.
        auditLogFactory = null;
        auditLogFactory = getAuditLogFactory();
        if(auditLogFactory != null) {
            auditLogger = auditLogFactory.createAuditLogger();
        }
     }
    
    /**
     * Get the class name or JNDI name of the AuditLogFactory object to be used
     */
   public static synchronized String getAuditLogFactoryName(){
      return auditLogFactoryName;
   }
   
   /**
    * Returns the cached factory when one is set. Otherwise it resolves auditLogFactoryName,
    * returning null when the name is null or resolution fails. It does not store its result;
    * setAuditLogFactoryName does.
    */
   protected static synchronized AuditLogFactory getAuditLogFactory(){
       AuditLogFactory factory = auditLogFactory;
       Class<AuditLogFactory> factoryClass = null;
       
       if( (auditLogFactory == null) && (auditLogFactoryName != null) ) {
          // Names starting with "java:" are looked up in JNDI. Any other name is loaded as a class
          // with a public no-arg constructor; a load failure is logged and leaves the factory null.
          if(auditLogFactoryName.startsWith("java:") == false) {
             
             try {
                factoryClass = (Class<AuditLogFactory>)
                Class.forName( auditLogFactoryName );
                if( factoryClass != null ) {
                   try {
                      // newInstance needs an accessible no-arg constructor. A named class that
                      // does not implement AuditLogFactory fails here with an uncaught
                      // ClassCastException.
                      factory = factoryClass.newInstance();
                   }
                   catch( InstantiationException ie ) {
                      logger.error("Could not create AuditLogFactory " + auditLogFactoryName, ie);
                   }
                   catch( IllegalAccessException ie2 ) {
                      logger.error("Could not create AuditLogFactory " + auditLogFactoryName, ie2);
                   }
                }
             }catch (ClassNotFoundException cnfe) { 
                logger.error("Could not load AuditLogFactory " + auditLogFactoryName, cnfe);
             }
          }  
          else
          { // Look inside the env context for this object
             Context initCtx = null;
             try        {
                initCtx = new InitialContext();
                                                                          
                // The name is split at its last slash. Example: "java:comp/env/audit/Factory"
                // gives env "java:comp/env/audit" and resource "Factory". A name without a slash
                // gives -1, and substring throws the IndexOutOfBoundsException caught below.
                int endIndex = auditLogFactoryName.lastIndexOf("/");
                String env = auditLogFactoryName.substring(0,endIndex);
                String resource = auditLogFactoryName.substring(endIndex+1,auditLogFactoryName.length());
                                                                                                                                                                         
                Context envContext  = (Context) initCtx.lookup(env);
                                                                                                                                                                         
                factory = (AuditLogFactory) envContext.lookup(resource);
             }
             catch (NamingException ne)
             {
                // JNDI failures are logged only at fine level, unlike class-loading failures,
                // which are logged as errors.
                if (logger.isFineEnabled())
                        logger.fine("Could not get AuditLogFactory from env context: " + ne.getLocalizedMessage());
             }
             catch(IndexOutOfBoundsException oobe)
             {
                if (logger.isFineEnabled())
                        logger.fine("Could not get AuditLogFactory from env context: " + oobe.getLocalizedMessage());
             }
          }
       }
       // Return the audit log factory
       return factory;
   }
}
