/*
 * Checks the RBAC audit messages that arise when Csrole and Csoperation entities are written
 * through the "jaltatia" unit. Each write commits in a short EntityManager of its own from
 * inTransaction. The audit context (login, host, action and an optional before-image) is placed in
 * ThreadLocalStorage by request() just before that write. The handler on the RBAC audit logger
 * collects each message, and the tests compare the list with the exact expected strings.
 */
package com.jaltatia.mgmt.rbac.log;

import static org.junit.Assert.assertEquals;

import com.jaltatia.mgmt.rbac.persistence.Csoperation;
import com.jaltatia.mgmt.rbac.persistence.Csrole;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** RBAC audit events of entities inserted, updated and removed through the persistence unit. */
public class EntityEventListenerTest
{
    private static EntityManagerFactory emf;

    /**
     * Filled by the handler in the order the messages are published.
     */
    private final List<String> lines = new ArrayList<String>();

    private final Handler handler = new Handler() {
        public void publish(LogRecord record) { lines.add(record.getMessage()); }
        public void flush() { }
        public void close() { }
    };

    private final java.util.logging.Logger audit = java.util.logging.Logger.getLogger("com.jaltatia.mgmt.rbac.audit");

    @BeforeClass
    public static void open()
    {
        emf = Persistence.createEntityManagerFactory("jaltatia");
    }

    @AfterClass
    public static void close()
    {
        emf.close();
    }

    @Before
    public void listen()
    {
        // Attached per test and detached afterwards, so messages from other tests never reach
        // lines.
        audit.addHandler(handler);
    }

    @After
    public void stopListening()
    {
        audit.removeHandler(handler);
    }

    /** Starts a caller's request: the thread's audit map holds who does what, and the given snapshot. */
    private static void request(String oldKey, Object old)
    {
        ThreadLocalStorage.clearData();
        ThreadLocalStorage.addData(AuditLogConstants.LOGIN_ID, "admin");
        ThreadLocalStorage.addData(AuditLogConstants.HOST_NAME, "console");
        ThreadLocalStorage.addData(AuditLogConstants.ACTION_NAME, "Edit");
        // With a null key and value, no before-image is supplied for the write.
        ThreadLocalStorage.addData(oldKey, old);
    }

    /**
     * merge covers both new and detached instances. The returned managed copy becomes detached
     * once em closes, and the next call merges it again.
     */
    private <T> T inTransaction(T entity, boolean remove)
    {
        EntityManager em = emf.createEntityManager();
        em.getTransaction().begin();
        T managed = em.merge(entity);
        if (remove)
        {
            em.remove(managed);
        }
        em.getTransaction().commit();
        em.close();
        return managed;
    }

    @Test
    public void roleAddUpdateAndDeleteAreLogged()
    {
        String name = "role" + System.nanoTime();
        Csrole role = new Csrole();
        role.setName(name);
        role.setDescription("first");
        // Clears the thread's data left from an earlier test before the insert.
        request(null, null);
        role = inTransaction(role, false);

        Csrole old = new Csrole();
        old.setName(name);
        old.setDescription("first");
        role.setDescription("second");
        // The before-image supplies the old description "first", so the update message carries
        // both "first" and "second".
        request(AuditLogConstants.OLD_CSROLE, old);
        role = inTransaction(role, false);

        request(null, null);
        inTransaction(role, true);

        String type = Csrole.class.getName();
        // The codes 0055I, 0056I and 0057I mark the insert, update and delete of the same role, in
        // that order.
        assertEquals(Arrays.asList(
                "RBACS0055I [admin, console, Edit, SUCCESS, " + type + ", " + name + ", " + name + ", first]",
                "RBACS0056I [admin, console, Edit, SUCCESS, " + type + ", " + name + ", " + name + ", " + name + ", first, second]",
                "RBACS0057I [admin, console, Edit, SUCCESS, " + type + ", " + name + ", " + name + ", second]"), lines);
    }

    @Test
    public void operationUpdateIsLoggedOnceAsUpdatedWithOrWithoutSnapshot()
    {
        String id = "op" + System.nanoTime();
        Csoperation operation = new Csoperation();
        operation.setId(id);
        operation.setDisplayname("Op");
        operation.setDescription("first");
        request(null, null);
        operation = inTransaction(operation, false);
        // The insert's message is dropped, so only the two update messages remain to compare.
        lines.clear();

        Csoperation old = new Csoperation();
        old.setId(id);
        old.setDisplayname("Op");
        old.setDescription("first");
        operation.setDescription("second");
        request(AuditLogConstants.OLD_CSOPERATION, old);
        operation = inTransaction(operation, false);

        operation.setDescription("third");
        request(null, null);
        inTransaction(operation, false);

        // Both updates use 0059I. Without a before-image, the old and new values both show the
        // current description, "third, third".
        assertEquals(Arrays.asList(
                "RBACS0059I [admin, console, Edit, SUCCESS, Csoperation, Op, " + id + ", " + id + ", Op, Op, first, second]",
                "RBACS0059I [admin, console, Edit, SUCCESS, Csoperation, Op, " + id + ", " + id + ", Op, Op, third, third]"), lines);
    }
}
