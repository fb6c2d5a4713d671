/*
 * Checks how entities record their own changes in getUpdatedValues. Scalar setters and
 * updateBaseMap store a ValuesPair per changed property, while addToSet, removeFromSet and
 * setCollection store a SetWrapper of added and deleted members under the collection's name.
 * AuditLogRecord.createAuditLog turns that map into change text, so these tests also fix the text
 * format.
 */
package com.jaltatia.coreservice.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jaltatia.coreservice.persistence.attribute.CsAttribute;
import com.jaltatia.coreservice.persistence.attribute.CsAttributeSet;
import com.jaltatia.coreservice.persistence.audit.AuditLogRecord;
import com.jaltatia.coreservice.persistence.presence.CsPresUserACLEntry;
import com.jaltatia.coreservice.persistence.tuple.ValuesPair;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class ChangeTrackingTest
{
    @Test
    public void setterLeavesValuesPairThatTheAuditRecordWrites()
    {
        CsAttributeSet set = new CsAttributeSet();
        set.setName("old");
        // Nothing set before this call is recorded, so the tracking starts from here.
        set.clearUpdatedValues();
        set.setName("new");
        set.setName("newer");
        // Equal old and new values, whether both null or both "same", leave no entry, which is why
        // name is the only key.
        set.updateBaseMap("scopeName", null, null);
        set.updateBaseMap("sourceKey", "same", "same");

        assertEquals(Collections.singleton("name"), set.getUpdatedValues().keySet());
        assertTrue(set.getUpdatedValues().get("name") instanceof ValuesPair);
        AuditLogRecord record = new AuditLogRecord("CsAttributeSet");
        record.createAuditLog(set.getUpdatedValues());
        // The pair prints newest first, then the value it replaced: newer then new, not old,
        // because the second setter's pair replaced the first rather than keeping the earliest
        // value.
        assertEquals("name: newer, new ", record.getChanges().toString());
    }

    @Test
    public void nullingAValueCountsAsAChange()
    {
        CsAttributeSet set = new CsAttributeSet();
        // The arguments are the property, its old value and its new value; a null new value still
        // counts as a change and prints first as null.
        set.updateBaseMap("description", "text", null);
        assertEquals("null, text", set.getUpdatedValues().get("description").toString());
    }

    @Test
    public void externalWatcherUriChangeIsRecorded()
    {
        CsPresUserACLEntry entry = new CsPresUserACLEntry();
        entry.setExternalWatcherURI("sip:carol@example.com");
        // A fresh entry's old value is null, so the pair prints the URI followed by null.
        assertEquals("sip:carol@example.com, null", entry.getUpdatedValues().get("externalWatcherURI").toString());
    }

    @Test
    public void setChangesCancelEachOther()
    {
        CsAttributeSet set = new CsAttributeSet();
        CsAttribute kept = new CsAttribute();
        CsAttribute removed = new CsAttribute();
        CsAttribute added = new CsAttribute();
        set.getCsAttributes().add(kept);
        set.getCsAttributes().add(removed);

        assertTrue(set.removeFromSet(set.getCsAttributes(), removed));
        assertTrue(set.addToSet(set.getCsAttributes(), added));
        // The wrapper object fetched here is expected to be updated by later calls, so the checks
        // below can see it emptied without fetching it again.
        SetWrapper<?> wrapper = (SetWrapper<?>) set.getUpdatedValues().get("csAttributes");
        assertEquals(Collections.singleton(added), wrapper.getAddedEntities());
        assertEquals(Collections.singleton(removed), wrapper.getDeletedEntities());

        // Re-adding the removed member cancels its removal; removing the added one cancels its addition.
        assertTrue(set.addToSet(set.getCsAttributes(), removed));
        assertTrue(set.removeFromSet(set.getCsAttributes(), added));
        assertTrue(wrapper.getAddedEntities().isEmpty());
        assertTrue(wrapper.getDeletedEntities().isEmpty());

        // Both methods return false when the set does not change: adding a member already present,
        // or removing one that is absent; adding to a set that is not the entity's own is expected
        // to return false as well.
        assertFalse(set.addToSet(set.getCsAttributes(), kept));
        assertFalse(set.removeFromSet(set.getCsAttributes(), added));
        assertFalse(set.addToSet(new HashSet<CsAttribute>(), added));

        AuditLogRecord record = new AuditLogRecord("CsAttributeSet");
        record.createAuditLog(set.getUpdatedValues());
        // Once both wrappers are empty the collection contributes nothing, so the change text is
        // empty.
        assertEquals("", record.getChanges().toString());
    }

    @Test
    public void setCollectionRecordsAdditionsAndRemovals()
    {
        CsAttributeSet set = new CsAttributeSet();
        CsAttribute kept = new CsAttribute();
        CsAttribute dropped = new CsAttribute();
        CsAttribute added = new CsAttribute();
        set.getCsAttributes().add(kept);
        set.getCsAttributes().add(dropped);
        Set<CsAttribute> source = new HashSet<CsAttribute>();
        source.add(kept);
        source.add(added);

        // The entity's set must end up equal to source, with the difference recorded: added is
        // new, dropped is absent from source, and kept appears in neither list.
        set.setCollection(set.getCsAttributes(), source);

        assertEquals(source, set.getCsAttributes());
        SetWrapper<?> wrapper = (SetWrapper<?>) set.getUpdatedValues().get("csAttributes");
        assertEquals(Collections.singleton(added), wrapper.getAddedEntities());
        assertEquals(Collections.singleton(dropped), wrapper.getDeletedEntities());
    }
}
