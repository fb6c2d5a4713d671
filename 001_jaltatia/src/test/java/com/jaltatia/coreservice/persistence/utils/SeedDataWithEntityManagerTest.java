/*
 * Runs SeedDataWithEntityManager.main with the unit name and a seed file, checks the rows with
 * SeedDataTest.count, and then removes them through SeedData. A third argument naming a missing
 * classes file must stop the run before any row is written. For that case System.err is captured
 * and restored in the finally block, so the test can read the message printed there.
 */
package com.jaltatia.coreservice.persistence.utils;

import static com.jaltatia.coreservice.persistence.utils.SeedDataTest.SEED_FILE;
import static com.jaltatia.coreservice.persistence.utils.SeedDataTest.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class SeedDataWithEntityManagerTest
{
    @Test
    public void loadsTheSeedFileThroughTheUnit() throws Exception
    {
        SeedDataWithEntityManager.main(new String[] {"jaltatia", SEED_FILE});

        assertEquals(1, count("CsDomain", "e.domainName = 'seed.test' and e.csDomainTypeEnum.name = 'SeedTestType'"));
        assertEquals(1, count("Csuserpermcache", "e.pk.userloginid = 'seed-test-user'"));
        SeedData.main(new String[] {"-removeSeedData", SEED_FILE});
    }

    @Test
    public void aMissingClassesFileStopsBeforeSeeding() throws Exception
    {
        PrintStream err = System.err;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setErr(new PrintStream(captured, true));
        try
        {
            SeedDataWithEntityManager.main(new String[] {"jaltatia", SEED_FILE, "no-such-classes-file"});
        }
        finally
        {
            System.setErr(err);
        }
        assertTrue(captured.toString().contains("No seeding was done"));
        assertEquals(0, count("CsDomain", "e.domainName = 'seed.test'"));
    }
}
