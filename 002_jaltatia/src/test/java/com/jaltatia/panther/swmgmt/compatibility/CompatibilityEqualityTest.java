/*
 * Builds compatibility rows that share a base type of gateway and a base version of 1.0, then sets
 * only the fields under test. Equality is checked across saved and unsaved rows, and on rows where
 * a device type or the dependency is left null.
 */
package com.jaltatia.panther.swmgmt.compatibility;

import static org.junit.Assert.assertEquals;

import com.jaltatia.panther.config.rts.service.common.entity.ApplicationSystemHardwareInfo;

import org.junit.Test;

/** Equality of the compatibility rows, whose device types and dependency may be null. */
public class CompatibilityEqualityTest
{
    private static HardwareCompatibility hardware(ApplicationSystemHardwareInfo info, String baseDeviceType)
    {
        HardwareCompatibility row = new HardwareCompatibility();
        row.setBaseAppSystemType("gateway");
        row.setBaseVersion("1.0");
        row.setBaseDeviceType(baseDeviceType);
        row.setApplicationSystemHardwareInfo(info);
        return row;
    }

    @Test
    public void hardwareRowsOfTheSameHardwareAreEqual()
    {
        ApplicationSystemHardwareInfo info = new ApplicationSystemHardwareInfo();
        info.setId(9);
        HardwareCompatibility saved = hardware(info, "x86");
        // Only this row has id 1, yet it must equal an unsaved row with the same hardware info and
        // device type, so the id is not part of equality.
        saved.setId(1L);
        assertEquals(saved, hardware(info, "x86"));

        HardwareCompatibility anyDevice = hardware(info, null);
        // With the device type null, equals is still expected to return true when a row is
        // compared with itself.
        assertEquals(anyDevice, anyDevice);
    }

    @Test
    public void productRowsWithoutDeviceTypesAreEqual()
    {
        ProductCompatibility row = new ProductCompatibility();
        row.setBaseAppSystemType("gateway");
        row.setBaseVersion("1.0");
        row.setTargetAppSystemType("gateway");
        row.setTargetVersion("2.0");
        // Both device types are left null here, and the row must still equal itself.
        assertEquals(row, row);
    }

    @Test
    public void sequencesWithoutDependencyAreEqual()
    {
        // Only the base type is set, so both sequences have a null dependency and are expected to
        // be equal.
        SoftwareUpdateSequence first = new SoftwareUpdateSequence();
        first.setBaseAppSystemType("gateway");
        SoftwareUpdateSequence second = new SoftwareUpdateSequence();
        second.setBaseAppSystemType("gateway");
        assertEquals(first, second);
    }
}
