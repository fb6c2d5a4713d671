/*
 * Checks that a data source with no name sorts before a named one, asked from either side, and is
 * not equal to it.
 */
package com.jaltatia.coreservice.um.domain.jpa;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** How data sources, kept in sorted sets, order by name. */
public class Upm_DataSourceTest
{
    @Test
    public void aSourceWithoutNameSortsFirst()
    {
        Upm_DataSource named = new Upm_DataSource();
        named.setDataSourceName("ldap");
        Upm_DataSource unnamed = new Upm_DataSource();

        assertTrue(unnamed.compareTo(named) < 0);
        assertTrue(named.compareTo(unnamed) > 0);
        // Inequality matches the nonzero compareTo results, and a sorted set relies on compareTo
        // to tell its members apart.
        assertFalse(named.equals(unnamed));
    }
}
