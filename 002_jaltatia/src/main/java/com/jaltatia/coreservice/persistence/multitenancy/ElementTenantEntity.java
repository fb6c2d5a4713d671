/*
 * Links an application-system element to a tenant, recording the element's tenant and location
 * numbers and, optionally, the organization unit it is assigned to. The element is kept only as
 * its id in a plain column, so it is not loaded with this row. A version column gives optimistic
 * locking, and ids come from the elementTenantAssociationSeq sequence through the SEQUENCE
 * generator.
 */
package com.jaltatia.coreservice.persistence.multitenancy;

import com.jaltatia.coreservice.persistence.BaseEntity;
import com.jaltatia.panther.config.rts.service.common.entity.ApplicationSystemEntity;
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
import javax.persistence.OneToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Version;

@Entity
@Table(name = "ElementTenantEntity")
@SequenceGenerator(name="SEQUENCE", sequenceName="elementTenantAssociationSeq")
public class ElementTenantEntity extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 5171758065203605714L;

    private Long id;
    private int version;
    private Cstenant tenant;

    /**
     * Typed as the base unit class, so an element can be assigned to a unit of any of the three
     * levels; null means it is not assigned yet.
     */
    private CsBaseOrganizationUnit assignedToOrgUnitlevel;

    private String elementTenantNo;
    private String elementLocationNo;
    private Long elementId;

    public ElementTenantEntity() {

    }

    public ElementTenantEntity(String elementTenantNo,
                               Cstenant tenant,
                               ApplicationSystemEntity element) {
        this.elementTenantNo = elementTenantNo;
        this.tenant = tenant;
        // The element id is taken from getApplicationSystemTypeId, so a null element throws
        // NullPointerException; the location number and assigned unit stay null until set.
        this.elementId = element.getApplicationSystemTypeId();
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

    /**
     * The tenant loads eagerly and tenantId may not be null, so an element row cannot be saved
     * without a tenant.
     */
    @OneToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "tenantId", referencedColumnName = "id", insertable = true, updatable = true,
                nullable=false)
    public Cstenant getTenant() {
        return tenant;
    }

    public void setTenant(Cstenant tenant) {
        this.tenant = tenant;
    }

    /**
     * The assigned unit loads lazily and may be null; reading it after the session closes may fail
     * to initialize the proxy.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "assignedToOrgUnit", referencedColumnName = "id", insertable = true, updatable = true,
                nullable=true)
    public CsBaseOrganizationUnit getAssignedToOrgUnitlevel() {
        return assignedToOrgUnitlevel;
    }

    public void setAssignedToOrgUnitlevel(CsBaseOrganizationUnit assignedToOrgUnitlevel) {
        this.assignedToOrgUnitlevel = assignedToOrgUnitlevel;
    }

    @Column(name = "tenantNumber", length = 108)
    public String getElementTenantNo() {
        return elementTenantNo;
    }

    public void setElementTenantNo(String elementTenantNo) {
        this.elementTenantNo = elementTenantNo;
    }

    /**
     * The provider raises this number on each update and rejects an update whose read version no
     * longer matches the row, so changing it by hand alters that check.
     */
    @Version
    @Override
    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Column(name = "locationNumber", length=108)
    public String getElementLocationNo() {
        return elementLocationNo;
    }

    public void setElementLocationNo(String elementLocationNo) {
        this.elementLocationNo = elementLocationNo;
    }

    /**
     * A plain number with no mapped relation, so nothing here checks that the element exists.
     */
    @Column(name = "elementId")
    public Long getElementId() {
        return elementId;
    }

    public void setElementId(Long elementId) {
        this.elementId = elementId;
    }
}
