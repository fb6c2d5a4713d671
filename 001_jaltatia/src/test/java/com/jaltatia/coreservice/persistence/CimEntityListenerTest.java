/*
 * Checks that the entity listener stamps update times and hands auditable entities to the audit
 * logger named by class through CimEntityListener.setAuditLogFactoryName. RecordingFactory's
 * logger appends "operation [changed keys]" to the static calls list, so a test reads what was
 * logged and in what order. Each test runs inside one transaction that open() begins and close()
 * rolls back, so nothing written survives it. Each em.flush() is the point where the listener
 * runs, and the assertions follow each flush.
 */
package com.jaltatia.coreservice.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jaltatia.coreservice.persistence.attribute.CsAttributeCategory;
import com.jaltatia.coreservice.persistence.audit.AuditLogFactory;
import com.jaltatia.coreservice.persistence.audit.AuditLogger;
import com.jaltatia.coreservice.persistence.user.CsAuthenticationTypeEnum;
import com.jaltatia.coreservice.persistence.user.CsUser;
import com.jaltatia.coreservice.persistence.user.CsUserStatusEnum;
import com.jaltatia.panther.gls.service.entities.Cstenant;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class CimEntityListenerTest
{
    /** What the audit logger was handed: the operation and the recorded changes at the call. */
    static final List<String> calls = new ArrayList<String>();

    public static class RecordingFactory implements AuditLogFactory
    {
        public AuditLogger createAuditLogger()
        {
            return new AuditLogger()
            {
                public void createAuditLog(Object entity)
                {
                    BaseEntity baseEntity = (BaseEntity) entity;
                    calls.add(baseEntity.getUserOperation() + " " + baseEntity.getUpdatedValues().keySet());
                }
            };
        }
    }

    public static class OtherFactory implements AuditLogFactory
    {
        public AuditLogger createAuditLogger()
        {
            return null;
        }
    }

    private static EntityManagerFactory emf;
    private EntityManager em;

    @BeforeClass
    public static void openUnit()
    {
        // One factory for the "jaltatia" unit serves every test in the class and is closed once at
        // the end.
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
        // calls is static and outlives each test, so it is emptied before each test starts
        // counting.
        calls.clear();
    }

    @After
    public void close()
    {
        // Rolling back rather than committing drops every row the test wrote.
        em.getTransaction().rollback();
        em.close();
    }

    @Test
    public void auditableEntityIsStampedAndAuditedOnPersistUpdateAndRemove() throws Exception
    {
        // A later name replaces an earlier one.
        CimEntityListener.setAuditLogFactoryName(OtherFactory.class.getName());
        CimEntityListener.setAuditLogFactoryName(RecordingFactory.class.getName());
        Date start = new Date();
        CsAttributeCategory category = new CsAttributeCategory();
        // The nanoTime suffix keeps the name from matching a row left by an earlier run.
        category.setName("category" + System.nanoTime());
        // Persisted beside the category to show that an entity which is not auditable produces no
        // logger call.
        Cstenant notAuditable = new Cstenant();
        notAuditable.setName("tenant" + System.nanoTime());

        em.persist(category);
        em.persist(notAuditable);
        em.flush();
        // Two entities were flushed, but only the category reached the logger.
        assertEquals(1, calls.size());
        // The assertion message is the logged string itself, for example "add [name, ...]", so a
        // failure shows what was logged.
        assertTrue(calls.get(0), calls.get(0).startsWith("add ") && calls.get(0).contains("name"));
        // The map of changes is empty once it has been logged, so the next update reports only its
        // own fields.
        assertTrue(category.getUpdatedValues().isEmpty());
        Date persisted = category.getUpdateDateTime();
        // The stamp may equal start, so the check is "not before" rather than "after".
        assertTrue(!persisted.before(start));

        // A 5 ms pause makes the next stamp strictly later than persisted, even with a coarse
        // clock.
        Thread.sleep(5);
        category.setDescription("changed");
        em.flush();
        assertTrue(category.getUpdateDateTime().after(persisted));
        assertEquals(2, calls.size());
        assertTrue(calls.get(1), calls.get(1).contains("description"));
        em.flush();
        assertEquals("a flush with nothing changed updates nothing", 2, calls.size());

        // clear() detaches everything, so find() reads the row afresh and the loaded instance
        // starts with no recorded changes.
        em.clear();
        CsAttributeCategory loaded = em.find(CsAttributeCategory.class, category.getId());
        assertTrue(loaded.getUpdatedValues().isEmpty());
        em.remove(loaded);
        em.flush();
        // A removal with no pending changes logs an empty key list.
        assertEquals("delete []", calls.get(2));
    }

    @Test
    public void userTimesAreStampedTogetherUnlessTheUserTimeIsNewer() throws Exception
    {
        String unique = "" + System.nanoTime();
        CsAuthenticationTypeEnum authenticationType = new CsAuthenticationTypeEnum();
        authenticationType.setName("auth" + unique);
        CsUserStatusEnum status = new CsUserStatusEnum();
        status.setName("status" + unique);
        CsUser user = new CsUser(authenticationType, "User", "User", "Given", true, false, false, "login" + unique,
                "test", "key" + unique, "Surname", "user" + unique, "secret", status);
        em.persist(authenticationType);
        em.persist(status);
        em.persist(user);
        em.flush();
        Date persisted = user.getUpdateDateTime();
        // On persist, the entity update time and the user update time get the same value.
        assertEquals(persisted, user.getUserUpdateDateTime());

        Thread.sleep(5);
        user.setTitle("Dr");
        em.flush();
        Date updated = user.getUpdateDateTime();
        assertTrue(updated.after(persisted));
        assertEquals(updated, user.getUserUpdateDateTime());

        // Sets the user time one minute (60000 ms) past the last stamp. After the next flush both
        // times are left alone: the update time stays at updated and the user time at later.
        Date later = new Date(updated.getTime() + 60000);
        user.setUserUpdateDateTime(later);
        user.setTitle("Prof");
        em.flush();
        assertEquals(updated, user.getUpdateDateTime());
        assertEquals(later, user.getUserUpdateDateTime());
    }
}
