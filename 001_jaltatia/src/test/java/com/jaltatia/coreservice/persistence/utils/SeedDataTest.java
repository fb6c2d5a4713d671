/*
 * Drives SeedData through its command-line flags and its seedData method against the database of
 * the Hibernate session factory. Covers schema creation, seeding that is repeated without
 * duplicating rows, removal by seed file, full rollback on a bad reference, listener stamping,
 * collection fields and classes loaded by a given class loader. Unlike the JPA tests, these runs
 * commit, so each test either removes what it wrote or writes only unique names. count and
 * SEED_FILE are also used by SeedDataWithEntityManagerTest.
 */
package com.jaltatia.coreservice.persistence.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.jaltatia.coreservice.persistence.comm.CsDomain;
import com.jaltatia.coreservice.persistence.comm.CsDomainTypeEnum;

import java.io.File;
import java.io.FileWriter;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Date;

import javax.tools.ToolProvider;

import org.hibernate.Session;
import org.hibernate.Transaction;
import org.junit.Test;

public class SeedDataTest
{
    /**
     * Relative path, resolved against the working directory the tests run in.
     */
    static final String SEED_FILE = "src/test/resources/seed-test.xml";

    static long count(String entity, String where)
    {
        Session session = HibernateUtils.getSessionFactory(null).openSession();
        try
        {
            return (Long) session.createQuery("select count(*) from " + entity + " e where " + where).uniqueResult();
        }
        finally
        {
            session.close();
        }
    }

    /**
     * Replaces the file's contents with text and returns the same file for chaining.
     */
    static File write(File file, String text) throws Exception
    {
        FileWriter writer = new FileWriter(file);
        writer.write(text);
        writer.close();
        return file;
    }

    @Test
    public void createsTheSchemaSeedsMergesAndRemoves() throws Exception
    {
        SeedData.main(new String[] {"-createTables"});
        // Three runs of one file still leave one row of each kind, so seeding an existing row
        // merges into it instead of inserting again.
        for (int run = 0; run < 3; run++)
        {
            new SeedData().seedData(SEED_FILE, null, null, true, false, null);
        }

        assertEquals(1, count("CsDomain", "e.domainName = 'seed.test' and e.csDomainTypeEnum.name = 'SeedTestType'"));
        assertEquals(1, count("Csresource", "e.nativeid = 'seed-test-1' and e.resourcetypeid.name = 'SeedTestResourceType'"));
        assertEquals(1, count("Csuserpermcache", "e.pk.userloginid = 'seed-test-user' and e.pk.resourcenativeid = 'seed-test-1'"));
        assertEquals(1, count("CsDomainTypeEnum", "e.name = 'SeedTestType'"));

        // Removal deletes the rows of every table in the file, including the type enum the domain
        // depends on.
        SeedData.main(new String[] {"-removeSeedData", SEED_FILE});

        assertEquals(0, count("CsDomainTypeEnum", "e.name = 'SeedTestType'"));
        assertEquals(0, count("CsDomain", "e.domainName = 'seed.test'"));
        assertEquals(0, count("Csresource", "e.nativeid = 'seed-test-1'"));
        assertEquals(0, count("Csuserpermcache", "e.pk.userloginid = 'seed-test-user'"));
    }

    @Test
    public void aBadReferenceRollsTheWholeRunBack() throws Exception
    {
        // Each variant breaks a reference differently: one combines ref with a dbref lookup, the
        // other points at a row id that no row declares. Either must undo the resource type the
        // same file wrote first.
        String[] badFields = {"<elementid ref='rollbackType' dbref='name' value='Rollback'/>", "<elementid ref='noSuchRow'/>"};
        for (String badField : badFields)
        {
            File file = write(File.createTempFile("seed-rollback", ".xml"), "<seed-data><table class='com.jaltatia.panther.gls.service.entities.Csresourcetype'>"
                    + "<row id='rollbackType'><name>Rollback</name><updatedatetime/></row></table>"
                    + "<table class='com.jaltatia.panther.gls.service.entities.Csresource'><row>"
                    + "<nativeid>rollback-1</nativeid><updatedatetime/><resourcetypeid dbref='name' value='Rollback'"
                    + " class='com.jaltatia.panther.gls.service.entities.Csresourcetype'/>" + badField
                    + "</row></table></seed-data>");
            file.deleteOnExit();

            // Runs with -updateTables and -seedData. A count of 0 afterwards shows that nothing
            // from the file was kept.
            SeedData.main(new String[] {"-updateTables", "-seedData", file.getPath()});

            assertEquals(badField, 0, count("Csresourcetype", "e.name = 'Rollback'"));
        }
    }

    @Test
    public void listenersStampTheTimeAndKeepTheUpdateMap() throws Exception
    {
        // Each of the three sessions below commits or closes before the next opens, so the later
        // steps act on detached or freshly loaded instances.
        Session session = HibernateUtils.getSessionFactory(null).openSession();
        Transaction tx = session.beginTransaction();
        CsDomainTypeEnum type = new CsDomainTypeEnum("ListenerTestType");
        session.save(type);
        CsDomain domain = new CsDomain();
        domain.setDomainName("listener.test");
        domain.setDefaultDomain(false);
        domain.setCsDomainTypeEnum(type);
        session.save(domain);
        tx.commit();
        session.close();
        assertNotNull(domain.getUpdateDateTime());

        session = HibernateUtils.getSessionFactory(null).openSession();
        tx = session.beginTransaction();
        CsDomain loaded = (CsDomain) session.get(CsDomain.class, domain.getId());
        assertTrue(loaded.getUpdatedValues().isEmpty());
        Date saved = loaded.getUpdateDateTime();
        // Pauses so the update's stamp is strictly later than the saved one.
        Thread.sleep(5);
        loaded.setDescription("changed");
        // The stamp is already set at flush time, before the commit.
        session.flush();
        assertTrue(loaded.getUpdateDateTime().after(saved));
        tx.commit();
        session.close();

        session = HibernateUtils.getSessionFactory(null).openSession();
        Date inRow = ((CsDomain) session.get(CsDomain.class, domain.getId())).getUpdateDateTime();
        session.close();
        // Compares milliseconds rather than the Date objects, since the value read back from the
        // row may be a different Date subtype.
        assertEquals("the row holds the update's time", loaded.getUpdateDateTime().getTime(), inRow.getTime());

        // loaded is detached here. merge copies it into a managed instance, and assertSame checks
        // that this instance shares the very same map object of updated values.
        loaded.setDescription("merged");
        session = HibernateUtils.getSessionFactory(null).openSession();
        tx = session.beginTransaction();
        CsDomain merged = (CsDomain) session.merge(loaded);
        assertSame(loaded.getUpdatedValues(), merged.getUpdatedValues());
        // The domain is deleted before its type enum, which it references.
        session.delete(merged);
        session.delete(merged.getCsDomainTypeEnum());
        tx.commit();
        session.close();
    }

    @Test
    public void aCollectionFieldLeftNullGetsItsFirstMember() throws Exception
    {
        // The tag keeps this run's subnet and profile names distinct from rows left by earlier
        // runs.
        String tag = String.valueOf(System.nanoTime());
        File file = write(File.createTempFile("seed-collection", ".xml"), "<seed-data>"
                + "<table class='com.jaltatia.panther.config.rts.service.common.entity.DiscoverySubnetEntity'>"
                + "<row id='collectionSubnet'><name>subnet-" + tag + "</name></row></table>"
                + "<table class='com.jaltatia.panther.config.rts.service.common.entity.DiscoveryProfileEntity'>"
                + "<row><name>profile-" + tag + "</name><discoverySubnets ref='collectionSubnet'/></row></table></seed-data>");
        file.deleteOnExit();

        // The profile's discoverySubnets starts null and names the subnet row by its id,
        // collectionSubnet. The join count of 1 shows that seeding created the collection holding
        // that subnet.
        new SeedData().seedData(file.getPath(), null, null, true, false, null);

        assertEquals(1, count("DiscoveryProfileEntity p join p.discoverySubnets",
                "e.name = 'subnet-" + tag + "' and p.name = 'profile-" + tag + "'"));
    }

    @Test
    public void anEnumOfARowClassFromTheCallersLoaderIsFound() throws Exception
    {
        // Compiles a class with a nested enum into a temporary directory. A return value of 0 from
        // the compiler means success. LoaderRow can then be found only through the URLClassLoader
        // built below, which is passed as the last argument to seedData.
        File dir = Files.createTempDirectory("seed-loader").toFile();
        File source = write(new File(dir, "LoaderRow.java"), "public class LoaderRow { public enum Kind { A, B } Kind kind; }");
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, source.getPath()));
        File file = write(new File(dir, "seed.xml"), "<seed-data><table class='LoaderRow'><row><kind>B</kind></row></table></seed-data>");
        ClassLoader loader = new URLClassLoader(new URL[] {dir.toURI().toURL()}, getClass().getClassLoader());

        // Without keys no row is found, so the removal run only reads the file and sets the fields.
        assertEquals(Collections.emptyList(), new SeedData().seedData(file.getPath(), null, null, false, true, loader));
    }
}
