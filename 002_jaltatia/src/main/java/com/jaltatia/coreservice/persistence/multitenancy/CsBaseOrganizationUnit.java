package com.jaltatia.coreservice.persistence.multitenancy;

import com.jaltatia.coreservice.persistence.BaseEntity;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Transient;
import javax.persistence.Version;

/**
 * Common part of the three organization unit levels. An entity rather than a mapped superclass so
 * that ElementTenantEntity.assignedToOrgUnitlevel can point at any level. With TABLE_PER_CLASS each
 * level's own table holds these columns (the levels' unique constraints name the name column), and
 * the single organizationUnitSeq sequence keeps ids unique across the three tables.
 */
@Entity
@Inheritance(strategy = InheritanceType.TABLE_PER_CLASS)
@SequenceGenerator(name="SEQUENCE", sequenceName="organizationUnitSeq")
public abstract class CsBaseOrganizationUnit extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private int version;
    private String name;
    private String description;
    private Set<ElementTenantEntity> elements = new HashSet<ElementTenantEntity>(0);

    public CsBaseOrganizationUnit() {
    }

    /**
     * The elements set is kept as passed, not copied.
     */
    public CsBaseOrganizationUnit(String name, String description, Set<ElementTenantEntity> elements) {
        this.name = name;
        this.description = description;
        this.elements = elements;
    }

    @Override
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQUENCE")
    @Column(name = "id", nullable = false)
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    @Version
    @Override
    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Column(name = "name", nullable = false)
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Column(name = "description")
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    // Inverse side: ElementTenantEntity.assignedToOrgUnitlevel owns the link.
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "assignedToOrgUnitlevel")
    public Set<ElementTenantEntity> getElements() {
        return elements;
    }

    public void setElements(Set<ElementTenantEntity> elements) {
        this.elements = elements;
    }

    // Each level builds its path from its parents, e.g. "T1/Sales/East".
    @Transient
    public abstract String getFullyQualifiedName();
}
