/*
 * Tests GLSPersistenceUtil.getGroupMembership against rows written inside one transaction that is
 * always rolled back. It persists a tenant, a resource type, a live resource "100", a resource
 * "200" flagged deleted, and three groups, then links them through Csresourcegroupassign rows. It
 * expects the live resource's groups in assignment order. It expects an empty list for the deleted
 * resource and for an unknown native id. It expects an IllegalArgumentException for an empty type,
 * an empty native id or a type with no row.
 */
package com.jaltatia.panther.gls.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.jaltatia.panther.gls.service.entities.Csgroup;
import com.jaltatia.panther.gls.service.entities.Csresource;
import com.jaltatia.panther.gls.service.entities.Csresourcegroupassign;
import com.jaltatia.panther.gls.service.entities.Csresourcetype;
import com.jaltatia.panther.gls.service.entities.Cstenant;

import java.util.Arrays;
import java.util.Date;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import org.junit.Test;

public class GLSPersistenceUtilTest
{
    @Test
    public void groupsOfAResourceInAssignmentOrder()
    {
        EntityManagerFactory emf = Persistence.createEntityManagerFactory("jaltatia");
        EntityManager em = emf.createEntityManager();
        em.getTransaction().begin();
        try {
            // The nanoTime suffix gives this run a resource type name and tenant name that no
            // existing row carries, so the lookups see only the rows made here.
            String type = "phone" + System.nanoTime();
            Cstenant tenant = new Cstenant();
            tenant.setName("tenant-" + type);
            em.persist(tenant);
            Csresourcetype resourceType = new Csresourcetype(type, 0, 0, new Date(), "bundle", (short) 0);
            em.persist(resourceType);
            Csresource resource = resource(em, resourceType, "100", (short) 0);
            Csresource deleted = resource(em, resourceType, "200", (short) 1);
            Csgroup first = group(em, tenant, "first");
            Csgroup second = group(em, tenant, "second");
            Csgroup third = group(em, tenant, "third");
            // Flushing writes the resources and groups before assign reads their getId() values
            // into the composite key of each assignment.
            em.flush();
            // Assignment order third, first, second differs from both creation order and name
            // order, so the expected list can only match if results follow assignment order.
            assign(em, resource, third);
            assign(em, resource, first);
            assign(em, resource, second);
            // The deleted resource gets a group too, so its empty result comes from its isdeleted
            // flag of 1 and not from having no assignments.
            assign(em, deleted, first);

            assertEquals(Arrays.asList(third, first, second), GLSPersistenceUtil.getGroupMembership(type, "100", em));
            assertTrue(GLSPersistenceUtil.getGroupMembership(type, "200", em).isEmpty());
            assertTrue(GLSPersistenceUtil.getGroupMembership(type, "300", em).isEmpty());
            // Each pair is an empty type, an empty native id, or a type with no row; fail is
            // reached only if the call returns normally instead of throwing
            // IllegalArgumentException.
            for (String[] typeAndId : new String[][] { { "", "100" }, { type, "" }, { type + "-unknown", "100" } }) {
                try {
                    GLSPersistenceUtil.getGroupMembership(typeAndId[0], typeAndId[1], em);
                    fail("no exception for " + Arrays.asList(typeAndId));
                } catch (IllegalArgumentException expected) {
                }
            }
        } finally {
            // Rolling back in finally discards every row persisted above, even when an assertion
            // fails.
            em.getTransaction().rollback();
            em.close();
            emf.close();
        }
    }

    /**
     * Builds and persists a resource of the given type; the test passes 0 for the live resource
     * and 1 for the one it expects to be left out.
     */
    private static Csresource resource(EntityManager em, Csresourcetype type, String nativeId, short isDeleted)
    {
        Csresource resource = new Csresource();
        resource.setResourcetypeid(type);
        resource.setNativeid(nativeId);
        resource.setIsdeleted(isDeleted);
        resource.setUpdatedatetime(new Date());
        em.persist(resource);
        return resource;
    }

    /**
     * The group's fully qualified name is set to its plain name, and each group belongs to the
     * test tenant.
     */
    private static Csgroup group(EntityManager em, Cstenant tenant, String name)
    {
        Csgroup group = new Csgroup();
        group.setName(name);
        group.setFullyqualifiedname(name);
        group.setCstenantid(tenant);
        group.setUpdatedatetime(new Date());
        em.persist(group);
        return group;
    }

    /**
     * Sets the composite key ids and the two relations to the same resource and group, so key
     * columns and links agree; the ids must already be assigned when this runs.
     */
    private static void assign(EntityManager em, Csresource resource, Csgroup group)
    {
        Csresourcegroupassign assignment = new Csresourcegroupassign();
        assignment.getPk().setResourceid(resource.getId());
        assignment.getPk().setGroupid(group.getId());
        assignment.setResourceid(resource);
        assignment.setGroupid(group);
        em.persist(assignment);
    }
}
