/*
 * Checks the GLS audit messages that arise when resource types, groups, lookup metadata and
 * resource-group assignments are written through the "jaltatia" unit. request() commits the
 * pending transaction, so the previous step's messages are published there. It then resets the
 * thread's data to the login, host and action and begins a new transaction. An update of a group
 * is described against a copy stored under PRE_UPDATE_GROUP plus the group id before the change.
 * The handler is attached before the factory is built and detached after it closes.
 */
package com.jaltatia.panther.gls.service.log;

import static org.junit.Assert.assertEquals;

import com.jaltatia.panther.gls.service.entities.Csgroup;
import com.jaltatia.panther.gls.service.entities.Csresource;
import com.jaltatia.panther.gls.service.entities.Csresourcegroupassign;
import com.jaltatia.panther.gls.service.entities.Csresourcelookupmetadata;
import com.jaltatia.panther.gls.service.entities.Csresourcetype;
import com.jaltatia.panther.gls.service.entities.Cstenant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** GLS audit events of entities inserted, updated and removed through the persistence unit. */
public class EntityEventListenerTest
{
    private final List<String> lines = new ArrayList<String>();

    private final Handler handler = new Handler() {
        public void publish(LogRecord record) { lines.add(record.getMessage()); }
        public void flush() { }
        public void close() { }
    };

    private final java.util.logging.Logger audit = java.util.logging.Logger.getLogger("com.jaltatia.panther.gls.audit");

    private EntityManagerFactory emf;

    private EntityManager em;

    @Before
    public void open()
    {
        audit.addHandler(handler);
        emf = Persistence.createEntityManagerFactory("jaltatia");
        em = emf.createEntityManager();
    }

    @After
    public void close()
    {
        em.close();
        emf.close();
        audit.removeHandler(handler);
    }

    /** Commits the last request and starts the next: the thread's audit map holds who does what. */
    private void request()
    {
        if (em.getTransaction().isActive())
        {
            em.getTransaction().commit();
        }
        ThreadLocalStorage.clearData();
        ThreadLocalStorage.addData(AuditLogConstants.LOGIN_ID, "admin");
        ThreadLocalStorage.addData(AuditLogConstants.HOST_NAME, "console");
        ThreadLocalStorage.addData(AuditLogConstants.ACTION_NAME, "Edit");
        em.getTransaction().begin();
    }

    /**
     * Copies only the name, fully qualified name and business category: the fields a group update
     * is reported against.
     */
    private static Csgroup copy(Csgroup group)
    {
        Csgroup copy = new Csgroup();
        copy.setName(group.getName());
        copy.setFullyqualifiedname(group.getFullyqualifiedname());
        copy.setBusinesscategory(group.getBusinesscategory());
        return copy;
    }

    /** Persists the group g of a new tenant, for resources of the given type. */
    private Csgroup group(Csresourcetype resourceType)
    {
        Cstenant tenant = new Cstenant();
        tenant.setName("tenant");
        em.persist(tenant);
        Csgroup group = new Csgroup();
        group.setName("g");
        group.setFullyqualifiedname(resourceType.getName() + "/g");
        group.setUpdatedatetime(new Date());
        group.setCstenantid(tenant);
        group.setResourcetypeid(resourceType);
        em.persist(group);
        return group;
    }

    @Test
    public void insertsUpdatesAndDeletesAreLogged()
    {
        String type = "type" + System.nanoTime();
        request();
        Csresourcetype resourceType = new Csresourcetype(type, 0, 0, new Date(), "bundle", (short) 1);
        em.persist(resourceType);
        Csgroup group = group(resourceType);
        Csresourcelookupmetadata metadata = new Csresourcelookupmetadata();
        metadata.setName("m");
        metadata.setCsresourcetypeid(resourceType);
        em.persist(metadata);

        request();
        // The copy is taken before setName, so it holds the old name "g".
        ThreadLocalStorage.addData(AuditLogConstants.PRE_UPDATE_GROUP + group.getId(), copy(group));
        group.setName("h");

        request();
        ThreadLocalStorage.addData(AuditLogConstants.PRE_UPDATE_GROUP + group.getId(), copy(group));
        // Marking the group deleted is reported as a 000003 message for group h, not as field
        // updates.
        group.setIsdeleted((short) 1);

        request();
        em.remove(metadata);
        em.getTransaction().commit();

        String head = "[admin, console, Edit, SUCCESS, ";
        String groupClass = Csgroup.class.getName();
        // A single rename produces three 000001 messages, one for each field of the copy, whether
        // or not the field changed.
        assertEquals(Arrays.asList(
                "GLS_AUD_000008 " + head + "Csresourcetype, " + type + "]",
                "GLS_AUD_000002 " + head + "Csgroup, g, " + type + "/g, " + type + "]",
                "GLS_AUD_000009 " + head + "Csresourcelookupmetadata, m, " + type + "]",
                "GLS_AUD_000001 " + head + groupClass + ", g, NAME, g, h]",
                "GLS_AUD_000001 " + head + groupClass + ", " + type + "/g, FULLY_QUALIFIED_NAME, " + type + "/g, " + type + "/g]",
                "GLS_AUD_000001 " + head + groupClass + ", null, BUSINESS_CATAGORY, null, null]",
                "GLS_AUD_000003 " + head + "Csgroup, h, " + type + "/g]",
                "GLS_AUD_000013 " + head + "Csresourcelookupmetadata, m, " + type + "]"), lines);
    }

    @Test
    public void anAssignmentWithoutItsResourceObjectIsLogged()
    {
        String type = "type" + System.nanoTime();
        request();
        Csresourcetype resourceType = new Csresourcetype(type, 0, 0, new Date(), "bundle", (short) 1);
        em.persist(resourceType);
        Csgroup group = group(resourceType);
        Csresource resource = new Csresource();
        resource.setNativeid("r");
        resource.setUpdatedatetime(new Date());
        resource.setResourcetypeid(resourceType);
        em.persist(resource);

        request();
        // The setup's insert messages are dropped, leaving only the assignment's insert and
        // removal.
        lines.clear();
        // Only the key names the resource: the assignment's resource object is left unset.
        Csresourcegroupassign assign = new Csresourcegroupassign();
        assign.setPk(new Csresourcegroupassign.PK());
        assign.getPk().setResourceid(resource.getId());
        assign.getPk().setGroupid(group.getId());
        assign.setUpdatedatetime(new Date());
        assign.setGroupid(group);
        em.persist(assign);

        request();
        em.remove(assign);
        em.getTransaction().commit();

        // The resource name is empty between the commas because only the key gives the resource;
        // the group's "<type>/g" still appears.
        String tail = " [admin, console, Edit, SUCCESS, Csresource, , " + type + "/g]";
        assertEquals(Arrays.asList("GLS_AUD_000006" + tail, "GLS_AUD_000007" + tail), lines);
    }
}
