/*
 * Persists the top tier of a three-level organization-unit tree, bound to a tenant and unique by
 * name within that tenant. It owns the level-two units beneath it, cascading every operation and
 * deleting orphans, and lists the persons attached at this level; both collections are inverse
 * sides, so the foreign keys sit in the child and person rows. Its qualified name is the root of
 * the slash-separated path the lower tiers extend.
 */
package com.jaltatia.coreservice.persistence.multitenancy;

import com.jaltatia.coreservice.persistence.user.CsPerson;
import com.jaltatia.panther.gls.service.entities.Cstenant;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.persistence.UniqueConstraint;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.OrderBy;

@Entity
@Table(
        name        = "CSOrganizationUnitLevelOne",
        uniqueConstraints = @UniqueConstraint(columnNames={"tenantId", "name"}))
public class CsOrganizationUnitLevelOne extends CsBaseOrganizationUnit implements Serializable {

    private static final long serialVersionUID = -3058706656175949150L;

    private Cstenant tenant;
    // Both sets start empty, so callers can add to them on a new unit without a null check; for a
    // child to be stored with this parent its own organizationUnitLevelOne must also be set,
    // because mappedBy makes the child side the owner.
    private Set<CsOrganizationUnitLevelTwo> organizationUnitLevelTwo = new HashSet<CsOrganizationUnitLevelTwo>();
    private Set<CsPerson> organizationUnitLevelOnePersons = new HashSet<CsPerson>();

    public CsOrganizationUnitLevelOne() {
    }

    public CsOrganizationUnitLevelOne(String name,
                                      String description,
                                      Set<ElementTenantEntity> elements,
                                      Cstenant tenant) {
        super(name, description, elements);
        this.tenant = tenant;
    }

    // Children load sorted by name through the SQL order clause; with DELETE_ORPHAN, removing a
    // unit from this set deletes its row at flush.
    @OrderBy(clause = "name asc")
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "organizationUnitLevelOne")
    @Cascade(org.hibernate.annotations.CascadeType.DELETE_ORPHAN)
    public Set<CsOrganizationUnitLevelTwo> getOrganizationUnitLevelTwo() {
        return organizationUnitLevelTwo;
    }

    public void setOrganizationUnitLevelTwo(Set<CsOrganizationUnitLevelTwo> organizationUnitLevelTwo) {
        this.organizationUnitLevelTwo = organizationUnitLevelTwo;
    }

    // The tenant is loaded together with the unit, which getFullyQualifiedName relies on; tenantId
    // may not be null, so a unit needs a tenant before it is saved.
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "tenantId", nullable=false)
    public Cstenant getTenant() {
        return tenant;
    }

    public void setTenant(Cstenant tenant) {
        this.tenant = tenant;
    }
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "organizationUnitLevelOne")
    public Set<CsPerson> getOrganizationUnitLevelOnePersons() {
        return organizationUnitLevelOnePersons;
    }

    public void setOrganizationUnitLevelOnePersons(Set<CsPerson> organizationUnitLevelOnePersons) {
        this.organizationUnitLevelOnePersons = organizationUnitLevelOnePersons;
    }

    @Override
    @Transient
    public String getFullyQualifiedName() {
        // Tenant "T1" and unit "North" give "T1/North"; a unit made by the no-arg constructor
        // throws NullPointerException here until setTenant is called.
        return tenant.getName() + "/" + getName();
    }


}
