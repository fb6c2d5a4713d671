/*
 * Each entity is built with only the fields its comparison reads, usually leaving the leading key
 * null so that a later field has to decide. Both directions of compareTo are computed at the call
 * site and passed to assertOrdered, and the equal pairs are also checked for matching hash codes.
 */
package com.jaltatia.panther.config.rts.service.common.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Equality, order and hash of the RTS entities, which callers keep in sets. */
public class EntityEqualityTest
{
    /** The results of low.compareTo(high) and high.compareTo(low) agree that low sorts first. */
    private static void assertOrdered(int lowToHigh, int highToLow)
    {
        // One condition covers both results, and the message prints the two values when it fails.
        assertTrue(lowToHigh + " then " + highToLow, lowToHigh < 0 && highToLow > 0);
    }

    private static ApplicationSystemVersionEntity version(String value, String type)
    {
        ApplicationSystemVersionEntity version = new ApplicationSystemVersionEntity();
        version.setAppSystemVersionValue(value);
        version.setType(type);
        return version;
    }

    private static DiscoverySubnetEntity subnet(String name, String ipAddress, String mask)
    {
        DiscoverySubnetEntity subnet = new DiscoverySubnetEntity();
        subnet.setName(name);
        subnet.setIpAddress(ipAddress);
        subnet.setMask(mask);
        return subnet;
    }

    private static ServiceProfileEntity profile(String name)
    {
        ServiceProfileEntity profile = new ServiceProfileEntity();
        profile.setName(name);
        return profile;
    }

    /**
     * The linked types are fresh entities that carry only an id, so a comparison can use only
     * those ids and the entry's own id.
     */
    private static SupportedServiceTypeEntity supported(Long id, Long applicationSystemTypeId, Long serviceTypeId)
    {
        SupportedServiceTypeEntity supported = new SupportedServiceTypeEntity();
        supported.setId(id);
        supported.setApplicationSystemType(new ApplicationSystemTypeEntity());
        supported.getApplicationSystemType().setId(applicationSystemTypeId);
        supported.setServiceType(new ServiceTypeEntity());
        supported.getServiceType().setId(serviceTypeId);
        return supported;
    }

    @Test
    public void versionsWithoutValueDifferByType()
    {
        // Both values are null, so only the type can order them, and "firmware" comes before
        // "software".
        ApplicationSystemVersionEntity firmware = version(null, "firmware");
        ApplicationSystemVersionEntity software = version(null, "software");
        assertOrdered(firmware.compareTo(software), software.compareTo(firmware));
    }

    @Test
    public void subnetsOfOtherNamesDifferByAddressAndMask()
    {
        DiscoverySubnetEntity lab = subnet("lab", "10.0.0.0", "255.0.0.0");
        DiscoverySubnetEntity office = subnet("office", "10.1.0.0", "255.0.0.0");
        DiscoverySubnetEntity narrower = subnet("office", "10.0.0.0", "255.255.0.0");
        assertOrdered(lab.compareTo(office), office.compareTo(lab));
        assertOrdered(lab.compareTo(narrower), narrower.compareTo(lab));
    }

    @Test
    public void profilesWithoutApplicationSystemDifferByName()
    {
        // With no application system set, the name decides the order, and gold sorts before
        // silver.
        ServiceProfileEntity gold = profile("gold");
        ServiceProfileEntity silver = profile("silver");
        assertOrdered(gold.compareTo(silver), silver.compareTo(gold));
    }

    @Test
    public void supportedServiceTypesAreTheirPairOfTypes()
    {
        // One entry has id 7 and the other none, yet both pair type ids 3 and 4 and are expected
        // to be equal with equal hashes, so the id takes no part in either.
        SupportedServiceTypeEntity saved = supported(7L, 3L, 4L);
        SupportedServiceTypeEntity unsaved = supported(null, 3L, 4L);
        assertEquals(saved, unsaved);
        assertEquals(saved.hashCode(), unsaved.hashCode());

        // With the application system type id null on both sides, service type ids 4 and 5 decide
        // the order.
        SupportedServiceTypeEntity first = supported(null, null, 4L);
        SupportedServiceTypeEntity second = supported(null, null, 5L);
        assertOrdered(first.compareTo(second), second.compareTo(first));
    }

    @Test
    public void assignmentsEqualInAnyCaseHashAlike()
    {
        // Names that differ only in case are expected to be equal, so their hashes must match as
        // well, or a hash set would keep both.
        ApplicationSystemAssignEntity link = new ApplicationSystemAssignEntity();
        link.setName("Link");
        ApplicationSystemAssignEntity lowerCase = new ApplicationSystemAssignEntity();
        lowerCase.setName("link");
        assertEquals(link, lowerCase);
        assertEquals(link.hashCode(), lowerCase.hashCode());
    }
}
