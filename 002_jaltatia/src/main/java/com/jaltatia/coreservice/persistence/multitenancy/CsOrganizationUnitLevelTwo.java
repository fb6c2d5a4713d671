/*
 * Persists the middle tier of the organization-unit tree: each unit hangs under a level-one unit
 * and owns level-three units beneath it. Names are unique per parent through parentId. Child units
 * cascade every operation and are deleted when dropped from the set, while persons at this level
 * are owned by the person side. The qualified name is the parent's path with this unit's name
 * appended.
 */
package com.jaltatia.coreservice.persistence.multitenancy;

import com.jaltatia.coreservice.persistence.user.CsPerson;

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
@Table(name = "CSOrganizationUnitLevelTwo",
    uniqueConstraints = @UniqueConstraint(columnNames = { "parentId", "name"})
)
public class CsOrganizationUnitLevelTwo extends CsBaseOrganizationUnit implements Serializable {

    private static final long serialVersionUID = 180172817856608452L;

    private CsOrganizationUnitLevelOne organizationUnitLevelOne;
    // Starts with capacity zero, since many units have no children; it grows on the first add.
    private Set<CsOrganizationUnitLevelThree> organizationUnitLevelThree = new HashSet<CsOrganizationUnitLevelThree>(0);
    private Set<CsPerson> organizationUnitLevelTwoPersons = new HashSet<CsPerson>();

    public CsOrganizationUnitLevelTwo() {
    }

    public CsOrganizationUnitLevelTwo(String name,
                                        String description,
                                        Set<ElementTenantEntity> elements,
                                        CsOrganizationUnitLevelOne organizationUnitLevelOne) {
        super(name, description, elements);
        this.organizationUnitLevelOne = organizationUnitLevelOne;

    }

    // Children come back sorted by name; removing one from this set deletes its row at flush, and
    // saving or deleting this unit carries on to every child in the set.
    @OrderBy(clause = "name asc")
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "organizationUnitLevelTwo")
    @Cascade(org.hibernate.annotations.CascadeType.DELETE_ORPHAN)
    public Set<CsOrganizationUnitLevelThree> getOrganizationUnitLevelThree() {
        return organizationUnitLevelThree;
    }

    public void setOrganizationUnitLevelThree(Set<CsOrganizationUnitLevelThree> organizationUnitLevelThree) {
        this.organizationUnitLevelThree = organizationUnitLevelThree;
    }

    // parentId here points at level-one units, while the same column name in the level-three table
    // points at level-two units; the parent is lazy and must be set before saving.
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "parentId", nullable=false)
    public CsOrganizationUnitLevelOne getOrganizationUnitLevelOne() {
        return organizationUnitLevelOne;
    }

    public void setOrganizationUnitLevelOne(CsOrganizationUnitLevelOne organizationUnitLevelOne) {
        this.organizationUnitLevelOne = organizationUnitLevelOne;
    }

    // The person side holds the organizationUnitLevelTwo foreign key, so adding a person here
    // alone does not store the link.
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "organizationUnitLevelTwo")
    public Set<CsPerson> getOrganizationUnitLevelTwoPersons() {
        return organizationUnitLevelTwoPersons;
    }

    public void setOrganizationUnitLevelTwoPersons(Set<CsPerson> organizationUnitLevelTwoPersons) {
        this.organizationUnitLevelTwoPersons = organizationUnitLevelTwoPersons;
    }

    @Override
    @Transient
    public String getFullyQualifiedName() {
        // Parent path "T1/North" and name "Sales" give "T1/North/Sales"; this loads the lazy
        // parent and then the parent's eager tenant.
        return organizationUnitLevelOne.getFullyQualifiedName() + "/" + getName();
    }

}
