package com.jaltatia.coreservice.persistence.utils;

import com.jaltatia.common.logging.client.Logger;

import java.util.Properties;

import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

/**
 * Convenience methods returning core components of the persistence module.
 *
 */
public class HibernateUtils
{
    //----------------------------- PRIVATE FIELDS ---------------------------

    /**
     * Logger.
     */
    private static Logger logger = Logger.getLogger ( HibernateUtils.class );

    /**
    * A configured session factory that we keep a hold of in case we initialize
    * it more than once.
    */
    private static SessionFactory sessionFactory;

    private static Properties hibernateProps;

    //----------------------------- PUBLIC METHODS ---------------------------

    /**
     * Returns hibernate SessionFactory built from the specified properties.
     *
     * @return SessionFactory
     */
    public static SessionFactory getSessionFactory ( Properties props ) {

        HibernateUtils.hibernateProps = props;
        // The factory is built only on the first call. Later calls return the cached factory, and
        // their properties are stored but not applied to it.
        if ( HibernateUtils.sessionFactory == null ) {

            logger.info ( "Obtaining Hibernate Session factory for the first time" );

            try {
                Configuration config = new Configuration().configure();

                // With null properties, the factory is built from Configuration's own defaults.
                // Each key and value must be a String, or the cast throws ClassCastException,
                // which is wrapped below.
                if ( hibernateProps != null ) {
                    for ( Object k: hibernateProps.keySet() ) {
                        config.setProperty ( (String) k , ( String ) hibernateProps.get ( k ) );
                    }
                }

                HibernateUtils.sessionFactory = config.buildSessionFactory();
            } catch ( Exception e ) {
                logger.error ( "Failed to get Session Factory: ", e );
                // A failed build leaves the field null, so the next call tries to build again.
                throw new RuntimeException ( e );
            }
        }

        return HibernateUtils.sessionFactory;
    }

}
