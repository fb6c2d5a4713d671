/*
 * Stores a tenant's own display label for one of the default organization levels. Each row ties a
 * level, a label text and a required tenant, and the unique constraint forbids repeating the same
 * level and label for one tenant. Ids come from the tenantCustomDisplayLabelsSeq sequence through
 * the SEQUENCE generator that getId refers to.
 */
package com.jaltatia.coreservice.persistence.multitenancy;

import com.jaltatia.coreservice.persistence.BaseEntity;
import com.jaltatia.panther.gls.service.entities.Cstenant;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

@Entity
@Table(
        name        = "CsTenantCustomDisplayLabels",
        uniqueConstraints = @UniqueConstraint(columnNames={"organizationUnitLevel", "displayLabel", "tenantId"}))
@SequenceGenerator(name="SEQUENCE", sequenceName="tenantCustomDisplayLabelsSeq")

public class CsTenantCustomDisplayLabels  extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 5025448906377343667L;
    private Long id;
    private DefaultOrganizationLevel organizationUnitLevel;
    private String displayLabel;
    private Cstenant tenant;

    public CsTenantCustomDisplayLabels() {
    }

    // The id stays null until the entity is persisted and the sequence assigns it.
    public CsTenantCustomDisplayLabels(DefaultOrganizationLevel organizationUnitLevel, String displayLabel, Cstenant tenant) {
        this.organizationUnitLevel = organizationUnitLevel;
        this.displayLabel = displayLabel;
        this.tenant = tenant;
    }

    @Override
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQUENCE")
    @Column(name = "ID", nullable = false)
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    // With no @Enumerated annotation, JPA stores the enum's ordinal, so SITE is saved as 0,
    // DEPARTMENT as 1 and TEAM as 2, not their orgLevel values 1 to 3; reordering the constants
    // would change the meaning of stored rows.
    @Column(name = "organizationunitlevel")
    public DefaultOrganizationLevel getOrganizationUnitLevel() {
        return organizationUnitLevel;
    }

    public void setOrganizationUnitLevel(DefaultOrganizationLevel organizationUnitLevel) {
        this.organizationUnitLevel = organizationUnitLevel;
    }

    // Labels longer than 108 characters do not fit the column.
    @Column(name = "displayLabel", length = 108)
    public String getDisplayLabel() {
        return displayLabel;
    }

    public void setDisplayLabel(String displayLabel) {
        this.displayLabel = displayLabel;
    }

    // The tenant loads eagerly with each label row, and tenantId is required, so a label cannot be
    // saved without a tenant.
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "tenantId", nullable = false)
    public Cstenant getTenant() {
        return tenant;
    }

    public void setTenant(Cstenant tenant) {
        this.tenant = tenant;
    }
}
