/*
 * Exercises DBUtils.createViews and dropViews on the Hibernate Session behind a JPA EntityManager.
 * The anonymous handler is attached to the DBUtils logger for each test and keeps the messages of
 * WARNING level and above in warnings. Each test runs in a transaction that close() rolls back, so
 * the schema, tables and views made in the second test disappear with it. View presence is read
 * from the PostgreSQL pg_views catalogue for the current schema.
 */
package com.jaltatia.coreservice.persistence.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import org.hibernate.Session;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class DBUtilsTest
{
    private static final String VIEW_COUNT = "SELECT count(*) FROM pg_views WHERE schemaname = current_schema()"
            + " AND viewname IN ('cshandledomain', 'cscommprofilehandle')";

    private static EntityManagerFactory emf;
    private EntityManager em;
    private Session session;
    private final List<String> warnings = new ArrayList<String>();
    private final Handler handler = new Handler()
    {
        public void publish(LogRecord record)
        {
            // Compares numeric levels, so SEVERE records are kept along with WARNING ones, while
            // INFO and lower are dropped.
            if (record.getLevel().intValue() >= java.util.logging.Level.WARNING.intValue()) {
                warnings.add(record.getMessage());
            }
        }

        public void flush()
        {
        }

        public void close()
        {
        }
    };

    @BeforeClass
    public static void openUnit()
    {
        emf = Persistence.createEntityManagerFactory("jaltatia");
    }

    @AfterClass
    public static void closeUnit()
    {
        emf.close();
    }

    @Before
    public void open()
    {
        em = emf.createEntityManager();
        em.getTransaction().begin();
        // The cast relies on Hibernate being the provider behind the "jaltatia" unit.
        session = (Session) em.getDelegate();
        Logger.getLogger(DBUtils.class.getName()).addHandler(handler);
    }

    @After
    public void close()
    {
        Logger.getLogger(DBUtils.class.getName()).removeHandler(handler);
        em.getTransaction().rollback();
        em.close();
    }

    @Test
    public void onTheMappedSchemaTheViewsAreNotMade()
    {
        DBUtils.createViews(session);
        // createViews returns instead of throwing, and its failure shows only as the last warning.
        // The whole list is used as the assertion message.
        assertTrue(warnings.toString(), warnings.get(warnings.size() - 1).startsWith("Unable to create views"));
    }

    @Test
    public void whereTheTablesExistBothViewsAreCreatedAndDropped() throws SQLException
    {
        Statement statement = session.connection().createStatement();
        // SET LOCAL lasts only to the end of this transaction, so the rollback in close() also
        // removes the schema and restores the search path.
        statement.execute("CREATE SCHEMA dbutils_views");
        statement.execute("SET LOCAL search_path TO dbutils_views");
        // The tables exist only so that createViews can build its views in this schema.
        statement.execute("CREATE TABLE CSUser (ID bigint, LoginName text, UpdateDateTime timestamp)");
        statement.execute("CREATE TABLE CSCommProfile (ID bigint, CSUserID bigint, CsCommSubsystemId bigint)");
        statement.execute("CREATE TABLE CSHandle (ID bigint, Handle text, PrimaryDomainID bigint,"
                + " CSCommProfileID bigint, CSHandleTypeID bigint)");
        statement.execute("CREATE TABLE CSHandleTypeEnum (ID bigint, HandleTypeName text)");
        statement.execute("CREATE TABLE CSHandleDomainAssign (CSHandleID bigint, CSDomainID bigint)");
        statement.execute("CREATE TABLE CSDomain (ID bigint, DomainName text)");
        statement.execute("CREATE TABLE CSForeignAddress (ID bigint, ContactAddress text, ContactPassword text,"
                + " CsContactTypeId bigint)");
        statement.execute("CREATE TABLE CSContactTypeEnum (ID bigint, ContactTypeName text)");
        statement.execute("CREATE TABLE CSCommSubsystem (ID bigint)");
        statement.execute("CREATE TABLE CSHandleDomain (ID bigint)");
        statement.execute("CREATE TABLE CSCommProfileHandle (ID bigint)");
        statement.close();

        DBUtils.createViews(session);
        // Both views exist after createViews, and dropViews removes both, taking the count from 2
        // to 0.
        assertEquals(2L, ((Number) em.createNativeQuery(VIEW_COUNT).getSingleResult()).longValue());
        DBUtils.dropViews(session);
        assertEquals(0L, ((Number) em.createNativeQuery(VIEW_COUNT).getSingleResult()).longValue());
    }
}
