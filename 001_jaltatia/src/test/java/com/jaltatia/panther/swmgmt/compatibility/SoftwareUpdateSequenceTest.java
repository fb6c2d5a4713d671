/*
 * Tests the named query SoftwareUpdateSequence.getRootTypes. It persists two rows in an open
 * transaction: "app" depending on "db", and "db" with no dependency. It runs the query and keeps
 * only base types carrying this run's tag, then rolls back. It expects the single root "app" plus
 * the tag.
 */
package com.jaltatia.panther.swmgmt.compatibility;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import org.junit.Test;

/** The update sequence's named queries, run through the persistence unit. */
public class SoftwareUpdateSequenceTest
{
    /**
     * Builds an unsaved row; a null dependentOn stores a type with no dependency.
     */
    private static SoftwareUpdateSequence sequence(String base, String dependentOn)
    {
        SoftwareUpdateSequence sequence = new SoftwareUpdateSequence();
        sequence.setBaseAppSystemType(base);
        sequence.setDependentOnAppSystemType(dependentOn);
        return sequence;
    }

    @Test
    public void aTypeWithoutDependencyLeavesTheRootTypesFound()
    {
        EntityManagerFactory emf = Persistence.createEntityManagerFactory("jaltatia");
        EntityManager em = emf.createEntityManager();
        em.getTransaction().begin();
        // The tag ends every type name made here, so the filter on endsWith drops rows that
        // already exist in the database.
        String tag = String.valueOf(System.nanoTime());
        em.persist(sequence("app" + tag, "db" + tag));
        em.persist(sequence("db" + tag, null));
        List<String> roots = new ArrayList<String>();
        for (Object row : em.createNamedQuery("SoftwareUpdateSequence.getRootTypes").getResultList())
        {
            String base = ((SoftwareUpdateSequence) row).getBaseAppSystemType();
            if (base.endsWith(tag))
            {
                roots.add(base);
            }
        }
        // The rollback runs before the assertion, so neither persisted row is ever committed.
        em.getTransaction().rollback();
        em.close();
        emf.close();

        assertEquals(Arrays.asList("app" + tag), roots);
    }
}
