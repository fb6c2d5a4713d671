/*
 * Pins down how the comm, contact and presence entities compare. Each entity is built with only
 * the fields its rule reads, such as names, owners, watchers and presentities. The tests fix
 * equality by name when no owner is set, the contact order by owner and then display name, the
 * order across the presence rule classes, and which object a private contact entry returns.
 */
package com.jaltatia.coreservice.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.jaltatia.coreservice.persistence.comm.CsCommProfileSet;
import com.jaltatia.coreservice.persistence.comm.CsCommProfileSetRule;
import com.jaltatia.coreservice.persistence.contactlist.CsContact;
import com.jaltatia.coreservice.persistence.contactlist.CsPrivateContactInfo;
import com.jaltatia.coreservice.persistence.presence.CsPresSystemDefault;
import com.jaltatia.coreservice.persistence.presence.CsPresSystemRule;
import com.jaltatia.coreservice.persistence.presence.CsPresUserACLEntry;
import com.jaltatia.coreservice.persistence.presence.CsPresUserCLDefault;
import com.jaltatia.coreservice.persistence.presence.CsPresUserDefault;
import com.jaltatia.coreservice.persistence.user.CsUser;

import org.junit.Test;

/** How the comm, contact and presence entities order and compare, and which person a contact entry keeps. */
public class ContactAndPresenceRulesTest
{
    /** low sorts before high, whichever side is asked. */
    public static <T extends Comparable<? super T>> void assertOrdered(T low, T high)
    {
        // Only the sign of each result is checked, not its size; the messages rely on the
        // entities' toString to show which pair failed.
        assertTrue(low + " before " + high, low.compareTo(high) < 0);
        assertTrue(high + " after " + low, high.compareTo(low) > 0);
    }

    /**
     * Only the login name is set, so in the ordering tests owners differ by that field alone.
     */
    private static CsUser user(String loginName)
    {
        CsUser user = new CsUser();
        user.setLoginName(loginName);
        return user;
    }

    private static CsContact contact(CsUser owner, String displayName)
    {
        CsContact contact = new CsContact();
        contact.setOwner(owner);
        contact.setDisplayName(displayName);
        return contact;
    }

    @Test
    public void profileSetsAndRulesWithoutOwnerCompareByName()
    {
        // Neither set has an owner, and two sets built apart with the same name are expected to be
        // equal; the rules repeat this with their own name field.
        CsCommProfileSet set = new CsCommProfileSet();
        set.setCommProfileSetName("office");
        CsCommProfileSet sameName = new CsCommProfileSet();
        sameName.setCommProfileSetName("office");
        assertEquals(set, sameName);

        CsCommProfileSetRule rule = new CsCommProfileSetRule();
        rule.setCommProfileSetRuleName("office");
        CsCommProfileSetRule sameRuleName = new CsCommProfileSetRule();
        sameRuleName.setCommProfileSetRuleName("office");
        assertEquals(rule, sameRuleName);
    }

    @Test
    public void contactsOrderByOwnerThenDisplayName()
    {
        CsUser alice = user("alice");
        // The owner decides first: alice's "Zed" sorts before bob's "Amy" even though Z comes
        // after A. With the same owner, a null display name sorts before "Amy".
        assertOrdered(contact(alice, "Zed"), contact(user("bob"), "Amy"));
        assertOrdered(contact(alice, null), contact(alice, "Amy"));
    }

    @Test
    public void aContactEntryKeepsThePersonSetLast()
    {
        CsPrivateContactInfo info = new CsPrivateContactInfo();
        CsUser user = user("alice");
        // assertSame below requires that exactly the last object passed is returned, even though a
        // CsContact and then a CsUser were set.
        info.setContactPerson(new CsContact());
        info.setContactPerson(user);
        assertSame(user, info.getContactPerson());
    }

    @Test
    public void presenceRulesOrderTheSameWhicheverSideIsAsked()
    {
        CsUser presentity = user("alice");
        // Both entries share the presentity, so the watcher kind decides: the external URI entry
        // sorts before the one with an internal watcher.
        CsPresUserACLEntry byUri = new CsPresUserACLEntry();
        byUri.setPresentity(presentity);
        byUri.setExternalWatcherURI("sip:carol@example.com");
        CsPresUserACLEntry byWatcher = new CsPresUserACLEntry();
        byWatcher.setPresentity(presentity);
        byWatcher.setWatcher(user("bob"));
        assertOrdered(byUri, byWatcher);

        // Expected order is system default, then system rule, then each user default kind; the two
        // user default kinds are only compared with the system rule.
        CsPresSystemRule systemRule = new CsPresSystemRule();
        assertOrdered(new CsPresSystemDefault(), systemRule);
        assertOrdered(systemRule, new CsPresUserDefault());
        assertOrdered(systemRule, new CsPresUserCLDefault());
    }
}
