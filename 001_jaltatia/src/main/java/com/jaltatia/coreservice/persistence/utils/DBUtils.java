/*
 * Builds two database views through the JDBC connection of a Hibernate session, and can drop them
 * again. createViews works in two batches on the same connection: first it drops any tables named
 * CSHandleDomain and CSCommProfileHandle, then it creates or replaces views with those names.
 * dropViews runs a single batch that drops the views. Each method prefixes object names with the
 * schema from getSchema plus a dot. SQL errors are logged and never rethrown, so callers cannot
 * tell from the call whether the views exist.
 */
package com.jaltatia.coreservice.persistence.utils;

import com.jaltatia.common.logging.client.Logger;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import org.hibernate.Session;

public class DBUtils
{
    // - [ LOGGING ] ----------------------------------------------------------
    private static final Logger logger = Logger.getLogger ( DBUtils.class );


    // - [ CREATE VIEWS ] ----------------------------------------------------------
    public static void createViews ( Session session ) {
        logger.info ( "Creating views: " );
        // getSchema returns "", so no prefix is added and names stay unqualified; a schema of
        // "app" would instead give "app." and "DROP TABLE app.CSHandleDomain".
        String namespace = getSchema();

        if ( namespace != null && !namespace.equals ( "" ) ) {
            namespace += ".";
        }
        logger.info ( "namespace: " + namespace );

        // The connection belongs to the session and is not closed here; only the statements
        // created below are closed, each in its own finally block.
        Connection connection = session.connection();
        // This variable is reused for both batches, so each finally block must close the statement
        // its try created before the next createStatement.
        Statement statement = null;

        String dropTableCSHandleDomain = null;
        String dropTableCSCommProfileHandle = null;

        try {
            statement = connection.createStatement ();

            // Dropping tables that carry the view names comes first because a leftover table under
            // either name would stop the CREATE OR REPLACE VIEW statements below.
            dropTableCSHandleDomain = "DROP TABLE " + namespace + "CSHandleDomain";
            dropTableCSCommProfileHandle = "DROP TABLE " + namespace + "CSCommProfileHandle";

            statement.addBatch ( dropTableCSHandleDomain );
            statement.addBatch ( dropTableCSCommProfileHandle );

            // On a database with no such tables this batch throws. The catch only logs a warning,
            // and view creation still runs afterwards.
            statement.executeBatch ();

        }catch ( SQLException e ) {
            logger.warn ( "Unable to delete tables: " + e.getLocalizedMessage (), e );
        } finally {
            try {
                if ( statement != null ) {
                    statement.close ();
                }
            } catch ( SQLException e ) {
                logger.error ( "Unable to close statement: "
                        + e.getLocalizedMessage (), e );
            }
        }

        String sql1 = null;
        String sql2 = null;

        try{           
            // A fresh statement is needed here because the one from the drop batch was closed in
            // the finally block above.
            statement = connection.createStatement ();

            sql1 = "CREATE OR REPLACE VIEW " + namespace + "CSHandleDomain " +
                "AS SELECT " +
                    "CSUser.ID, " +
                    "CSHandle.Handle || '@' || CSDomain.DomainName AS address, " +
                    "CASE CSHandle.PrimaryDomainID WHEN CSDomain.ID THEN true " +
                        " ELSE false END " +                
                "FROM " + namespace + "CSUser " +
                    "Inner Join " + namespace + "CSCommProfile " +
                    "On CSUser.ID = CSCommProfile.CSUserID " +
                    "Inner Join " + namespace + "CSHandle " +
                    "On CSCommProfile.ID = CSHandle.CSCommProfileID " +
                    "Inner Join " + namespace + "CSHandleDomainAssign " +
                    "On CSHandle.ID = CSHandleDomainAssign.CSHandleID " +
                    "Inner Join " + namespace + "CSDomain " +
                    "On CSHandleDomainAssign.CSDomainID = CSDomain.ID";

            // LEFT JOINs keep every CSUser row even when it has no profile, handle, domain,
            // foreign address or subsystem, and the missing columns come back null.
            // CSForeignAddress is matched on its own ID equal to the profile ID.
            sql2 = "CREATE OR REPLACE VIEW " + namespace + "CSCommProfileHandle " +
                "AS SELECT " +
                    "CSUser.LoginName, " +
                    "CSUser.UpdateDateTime AS UserLastUpdate, " +
                    "CSHandle.Handle, " +
                    "CSHandleTypeEnum.HandleTypeName, " +
                    "CSDomain.DomainName, " +
                    "CSForeignAddress.ContactAddress, " +
                    "CSForeignAddress.ContactPassword, " +
                    "CSContactTypeEnum.ContactTypeName, " +
                    "CSCommSubsystem.ID AS SubsystemId " +                  
               "FROM " + namespace + "CSUser " +
                    "LEFT JOIN " + namespace + "CSCommProfile " +
                    "ON CSUser.ID = CSCommProfile.CSUserID " +
                    "LEFT JOIN " + namespace + "CSHandle " +
                    "ON CSCommProfile.ID = CSHandle.CSCommProfileID " +
                    "LEFT JOIN " + namespace + "CSHandleTypeEnum " +
                    "ON CSHandle.CSHandleTypeID = CSHandleTypeEnum.ID " +
                    "LEFT JOIN " + namespace + "CSHandleDomainAssign " +
                    "ON CSHandle.ID = CSHandleDomainAssign.CSHandleID " +
                    "LEFT JOIN " + namespace + "CSDomain " +
                    "ON CSHandleDomainAssign.CSDomainID = CSDomain.ID " +
                    "LEFT JOIN " + namespace + "CSForeignAddress " +
                    "ON CSCommProfile.ID = CSForeignAddress.ID " +
                    "LEFT JOIN " + namespace + "CSContactTypeEnum " +
                    "ON CSForeignAddress.CsContactTypeId = CSContactTypeEnum.ID " +
                    "LEFT JOIN " + namespace + "CSCommSubsystem " +
                    "ON CSCommProfile.CsCommSubsystemId = CSCommSubsystem.ID ";


            
            // Both view definitions go in one batch, and "Views created successfully" is logged
            // only if executeBatch returns without throwing.
            statement.addBatch ( sql1 );
            statement.addBatch ( sql2 );
            statement.executeBatch ();
            logger.info ( "Views created successfully ");

        }catch ( SQLException e ) {
            logger.warn ( "Unable to create views: " + e.getLocalizedMessage (), e );
        } finally {
            try {
                if ( statement != null ) {
                    statement.close ();
                }
            } catch ( SQLException e ) {
                logger.error ( "Unable to close statement: "
                        + e.getLocalizedMessage (), e );
            }
        }
    }
    
    /**
     * Always returns the empty string, so both createViews and dropViews use unqualified object
     * names.
     */
    public static String getSchema()
	{
		return "";
	}


    // - [ DROP VIEWS ] ----------------------------------------------------------
    public static void dropViews ( Session session ) {
        // Drops views, whereas the first batch in createViews drops tables with the same names; a
        // failure, such as a view that is missing, is only logged.
        logger.info ( "Dropping views: " );
        String namespace = getSchema();

        if ( namespace != null && !namespace.equals ( "" ) ) {
            namespace += ".";
        }
        logger.info ( "namespace: " + namespace );

        Connection connection = session.connection();
        Statement statement = null;

        String dropViewCSHandleDomain = null;
        String dropViewCSCommProfileHandle = null;

        try {
            statement = connection.createStatement ();

            dropViewCSHandleDomain = "DROP VIEW " + namespace + "CSHandleDomain";
            dropViewCSCommProfileHandle = "DROP VIEW " + namespace + "CSCommProfileHandle";

            statement.addBatch ( dropViewCSHandleDomain );
            statement.addBatch ( dropViewCSCommProfileHandle );

            statement.executeBatch ();

        }catch ( SQLException e ) {
            logger.warn ( "Unable to drop views: " + e.getLocalizedMessage (), e );
        } finally {
            try {
                if ( statement != null ) {
                    statement.close ();
                }
            } catch ( SQLException e ) {
                logger.error ( "Unable to close statement: "
                        + e.getLocalizedMessage (), e );
            }
        }
    }   

}
