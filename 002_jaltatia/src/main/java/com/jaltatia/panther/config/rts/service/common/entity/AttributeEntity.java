/*
 * JPA entity for a named attribute value in the rts_attribute table. It must link to its metadata
 * row and may also link to an application system, a service profile and a supported service type.
 * Ids come from the same sequence as ApplicationSystemTypeEntity, and a version column gives
 * optimistic locking. setValue turns null into an empty string.
 */
package com.jaltatia.panther.config.rts.service.common.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.CascadeType;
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
import javax.persistence.Version;

@Entity
@Table(name="rts_attribute")
public class AttributeEntity implements Serializable {

    /**
     * Shares the sequence rts_applicationsystemtype_seq with ApplicationSystemTypeEntity, so ids
     * of both entities come from one counter.
     */
    @Id
    @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="rts_applicationsystemtype_seq")
    @SequenceGenerator(sequenceName="rts_applicationsystemtype_seq", initialValue=1, name="rts_applicationsystemtype_seq")
    @Column(name="id")
    private Long id;

    @Column(length=1024)
    private String value;

    private boolean isdeleted;

    private Date createdatetime;

    /**
     * Optimistic-lock counter, incremented by the provider on each update of the row.
     */
    @Version
    private int version;

    @Column(length=256, nullable=false)
    private String name;

    private Date updatedatetime;

    /**
     * The join column is non-null, so every attribute needs metadata. Persist and merge cascade,
     * so a new metadata object attached here is saved with the attribute; removing an attribute
     * does not remove its metadata.
     */
    @ManyToOne(fetch = FetchType.EAGER, cascade = {CascadeType.PERSIST, CascadeType.MERGE})
    @JoinColumn(name="attributemetadataid", referencedColumnName="id", nullable=false)
    private AttributeMetaDataEntity attributemetadata;

    /**
     * Nullable and eager, with no cascade, so the referenced application system is not saved along
     * with the attribute.
     */
    @ManyToOne(fetch = FetchType.EAGER)  
    @JoinColumn(name="appsystemid", referencedColumnName="id", nullable=true)
    private ApplicationSystemEntity appsystem;

    /**
     * Service Profile the attribute would belong to.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name="serviceProfileId", referencedColumnName="id", nullable=true)
    private ServiceProfileEntity serviceProfile;

    /**
     * The attribute value can be assigned to a supported service type.
     */
    @ManyToOne(fetch=FetchType.EAGER)
    @JoinColumn(name="supportedServiceTypeId", referencedColumnName="id", nullable=true)
    private SupportedServiceTypeEntity supportedServiceType;

    private static final long serialVersionUID = 1L;

    public Long getId(){
        return id;
    }

    public void setId(Long id){
        this.id = id;
    }

    public String getValue(){
        return value;
    }

    public void setValue(String value){
        // setValue(null) stores "" so getValue then returns an empty string; the field can still
        // be null on an instance whose value was never set or was loaded as null.
        if (value == null) {
            value = "";
        }
        this.value = value;
    }

    /**
     * Reads the isdeleted column; setting the flag does not remove the row.
     */
    public boolean getIsdeleted(){
        return isdeleted;
    }

    public void setIsdeleted(boolean isdeleted){
        this.isdeleted = isdeleted;
    }

    public Date getCreatedatetime(){
        return createdatetime;
    }

    public void setCreatedatetime(Date createdatetime){
        this.createdatetime = createdatetime;
    }

    public int getVersion(){
        return version;
    }

    public void setVersion(int version){
        this.version = version;
    }

    public Date getUpdatedatetime(){
        return updatedatetime;
    }

    public void setUpdatedatetime(Date updatedatetime){
        this.updatedatetime = updatedatetime;
    }

    public AttributeMetaDataEntity getAttributemetadata(){
        return attributemetadata;
    }

    public void setAttributemetadata(
            AttributeMetaDataEntity attributemetadata){
        this.attributemetadata = attributemetadata;
    }

    public ApplicationSystemEntity getAppsystem(){
        return appsystem;
    }

    public void setAppsystem(ApplicationSystemEntity appsystem){
        this.appsystem = appsystem;
    }

    public String getName(){
        return name;
    }

    public void setName(String name){
        this.name = name;
    }

    public void setServiceProfile(ServiceProfileEntity serviceProfile) {
        this.serviceProfile = serviceProfile;
    }

    public ServiceProfileEntity getServiceProfile() {
        return serviceProfile;
    }

    public void setSupportedServiceType(SupportedServiceTypeEntity supportedServiceType) {
        this.supportedServiceType = supportedServiceType;
    }

    public SupportedServiceTypeEntity getSupportedServiceType() {
        return supportedServiceType;
    }
}
