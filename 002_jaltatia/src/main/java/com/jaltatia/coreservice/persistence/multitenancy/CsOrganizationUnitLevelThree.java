/*
 * Persists the bottom tier of the organization-unit tree, a child of a level-two unit whose name
 * must be unique under that parent through the parentId column. It has no child units, only a set
 * of persons, and that set is owned by the person side. Its qualified name is built by asking the
 * parent chain for its own path.
 */
package com.jaltatia.coreservice.persistence.multitenancy;

import com.jaltatia.coreservice.persistence.user.CsPerson;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.persistence.UniqueConstraint;

@Entity
@Table(
    name = "CSOrganizationUnitLevelThree",
    uniqueConstraints = @UniqueConstraint(columnNames = {"parentId", "name"})
)
public class CsOrganizationUnitLevelThree extends CsBaseOrganizationUnit implements Serializable  {

    private static final long serialVersionUID = -1163206907538423400L;

    private CsOrganizationUnitLevelTwo organizationUnitLevelTwo;

    private Set<CsPerson> organizationUnitLevelThreePersons = new HashSet<CsPerson>();

    public CsOrganizationUnitLevelThree() {
    }

    public CsOrganizationUnitLevelThree(String name,
                                        String description,
                                        Set<ElementTenantEntity> elements,
                                        CsOrganizationUnitLevelTwo organizationUnitLevelTwo) {
        super(name, description, elements);
        this.organizationUnitLevelTwo = organizationUnitLevelTwo;

    }

    // The parent is fetched lazily and is required, so it must be set before saving; reading it
    // outside an open session may fail to initialize the proxy.
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "parentId", nullable=false)
    public CsOrganizationUnitLevelTwo getOrganizationUnitLevelTwo() {
        return organizationUnitLevelTwo;
    }

    public void setOrganizationUnitLevelTwo(CsOrganizationUnitLevelTwo organizationUnitLevelTwo) {
        this.organizationUnitLevelTwo = organizationUnitLevelTwo;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "organizationUnitLevelThree")
    public Set<CsPerson> getOrganizationUnitLevelThreePersons() {
        return organizationUnitLevelThreePersons;
    }

    public void setOrganizationUnitLevelThreePersons(Set<CsPerson> organizationUnitLevelThreePersons) {
        this.organizationUnitLevelThreePersons = organizationUnitLevelThreePersons;
    }

    @Override
    @Transient
    public String getFullyQualifiedName() {
        // For tenant "T1", level one "North" and level two "Sales", unit "Desk" yields
        // "T1/North/Sales/Desk"; each step up the chain loads one lazy parent, and a null parent
        // throws NullPointerException.
        return organizationUnitLevelTwo.getFullyQualifiedName() + "/" + getName();
    }
}
