/*
 * Checks the RTS audit messages written by the entity callbacks when entities are committed
 * through a factory built fresh for each test. open() persists a host and an application system
 * type inside a transaction that request() began. The handler is attached afterwards, yet the
 * type's ADD still appears, because the messages come out when the transaction commits. request()
 * commits whatever is pending and begins the next transaction, so each step's messages appear at
 * the following request() or explicit commit. The thread's data is never cleared here, so keys
 * such as PRE_UPDATE remain until overwritten.
 */
package com.jaltatia.panther.config.rts.service.common.entity;

import static org.junit.Assert.assertEquals;

import com.jaltatia.panther.config.rts.service.common.ThreadLocalStorage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** RTS audit events of the entity callbacks, for entities written through the persistence unit. */
public class AuditCallbacksTest
{
    private final List<String> lines = new ArrayList<String>();

    private final Handler handler = new Handler() {
        public void publish(LogRecord record) { lines.add(record.getMessage()); }
        public void flush() { }
        public void close() { }
    };

    private final java.util.logging.Logger audit = java.util.logging.Logger.getLogger("com.jaltatia.panther.config.rts.audit");

    private EntityManagerFactory emf;

    private EntityManager em;

    private HostEntity host;

    private ApplicationSystemTypeEntity type;

    @Before
    public void open()
    {
        // A new factory per test, closed in close().
        emf = Persistence.createEntityManagerFactory("jaltatia");
        em = emf.createEntityManager();
        request();
        host = new HostEntity();
        em.persist(host);
        type = new ApplicationSystemTypeEntity();
        type.setName("type");
        type.setTypeVersion("1");
        type.setHostValidation("none");
        em.persist(type);
        audit.addHandler(handler);
    }

    @After
    public void close()
    {
        audit.removeHandler(handler);
        em.close();
        emf.close();
    }

    /** Commits the last request and starts the next: the thread's audit map holds who works from where. */
    private void request()
    {
        if (em.getTransaction().isActive())
        {
            em.getTransaction().commit();
        }
        // Adds the user and client host to the thread's data without clearing older keys.
        ThreadLocalStorage.addData("LOGIN", "admin");
        ThreadLocalStorage.addData("ClientHost", "console");
        em.getTransaction().begin();
    }

    /**
     * Persists an application system on the shared host and type. Its messages come out at the
     * next commit.
     */
    private ApplicationSystemEntity system(String name)
    {
        ApplicationSystemEntity system = new ApplicationSystemEntity();
        system.setName(name);
        system.setHost_id(host.getId());
        system.setApplicationSystemTypeId(type.getId());
        em.persist(system);
        return system;
    }

    /**
     * Reads alternating key and value arguments. For example, values("NAME", "as1", "DESC", null)
     * gives {NAME=as1, DESC=null}. An odd count fails on pairs[i + 1].
     */
    private static Map<String, Object> values(Object... pairs)
    {
        Map<String, Object> map = new HashMap<String, Object>();
        for (int i = 0; i < pairs.length; i += 2)
        {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    @Test
    public void applicationSystemCreateUpdateAndDeleteAreLogged()
    {
        ApplicationSystemEntity first = system("as0"); // so that as1's id is not its type's
        ApplicationSystemEntity system = system("as1");

        // This commit writes the type and both systems, producing the three ADD messages.
        request();
        // The before-image holds DESC as null, which the update message prints as an empty old
        // value before "lab".
        ThreadLocalStorage.addData("PRE_UPDATE", values("NAME", "as1", "DESC", null, "HOST_ID", host.getId()));
        system.setDescription("lab");

        // Commits the description change, producing the UPDATE message.
        request();
        em.remove(system);
        em.getTransaction().commit();

        String head = "[admin, console, ";
        String tail = ", SUCCESS, ApplicationSystemEntity, as1, " + system.getId();
        // Expected in commit order: three adds from the first commit, then the update, then the
        // delete. The HostEntity insert yields no message.
        assertEquals(Arrays.asList(
                "RTS_AUD_2003 " + head + "ADD, SUCCESS, ApplicationSystemTypeEntity, type, " + type.getId() + "]",
                "RTS_AUD_2003 " + head + "ADD, SUCCESS, ApplicationSystemEntity, as0, " + first.getId() + "]",
                "RTS_AUD_2003 " + head + "ADD" + tail + "]",
                "RTS_AUD_2001 " + head + "UPDATE" + tail + ", DESC: Old Value= ; New Value= lab , ]",
                "RTS_AUD_2002 " + head + "DELETE" + tail + "]"), lines);
    }

    @Test
    public void assignUpdateIsLoggedWithItsOwnChange()
    {
        ApplicationSystemAssignTypeEntity assignType = new ApplicationSystemAssignTypeEntity();
        em.persist(assignType);
        ApplicationSystemAssignEntity assign = new ApplicationSystemAssignEntity();
        assign.setName("link");
        assign.setSourceApplicationSystemId(system("source").getId());
        assign.setTargetApplicationSystemId(system("target").getId());
        assign.setApplicationSystemAssignTypeEntity(assignType);
        assign.setPriority(1);
        em.persist(assign);

        // This commit writes the setup rows, whose messages are then cleared.
        request();
        ThreadLocalStorage.addData("ObjectName", "link");
        ThreadLocalStorage.addData("ObjectId", assign.getId());
        // Of the three values in the before-image, only PRIORITY differs from the entity, so it is
        // the only change in the message.
        ThreadLocalStorage.addData("PRE_UPDATE", values("SRC_ID", assign.getSourceApplicationSystemId(),
                "TARGET_ID", assign.getTargetApplicationSystemId(), "PRIORITY", 1));
        lines.clear();
        assign.setPriority(2);
        em.getTransaction().commit();

        assertEquals(Arrays.asList("RTS_AUD_2001 [admin, console, UPDATE, SUCCESS, ApplicationSystemAssignEntity, link, "
                + assign.getId() + ", PRIORITY: Old Value= 1; New Value= 2 , ]"), lines);
    }

    @Test
    public void updatesOfVersionedEntitiesCountTheirVersion()
    {
        DiscoverySubnetEntity subnet = new DiscoverySubnetEntity();
        subnet.setName("subnet" + System.nanoTime());
        em.persist(subnet);
        DiscoveryProfileEntity profile = new DiscoveryProfileEntity();
        profile.setName("profile" + System.nanoTime());
        em.persist(profile);
        ServiceTypeEntity serviceType = new ServiceTypeEntity();
        serviceType.setName("service" + System.nanoTime());
        serviceType.setDisplayKey("service");
        em.persist(serviceType);

        // Each of the three entities below is changed once in the same transaction. After the
        // commit each version reads 1.
        request();
        subnet.setMask("255.255.255.0");
        profile.setUpdateDateTime(new Date());
        serviceType.setDescription("changed");
        em.getTransaction().commit();

        assertEquals(Arrays.asList(1, 1, 1), Arrays.asList(subnet.getVersion(), profile.getVersion(), serviceType.getVersion()));
    }
}
