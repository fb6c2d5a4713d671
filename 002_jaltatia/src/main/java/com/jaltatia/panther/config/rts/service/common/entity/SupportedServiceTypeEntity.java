/*
 * Records the software releases that support one pair of service type and application system type,
 * as a JPA entity using field access whose pair of foreign keys is unique in
 * rts_supported_service_type. The service type is fetched eagerly and the application system type
 * lazily. Identity rests on the two associated ids rather than on the row id: equals delegates to
 * compareTo, and hashCode mixes the same two ids, so equal instances also share a hash code.
 */
package com.jaltatia.panther.config.rts.service.common.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;
import javax.persistence.Version;

/**
 * <p>
 * The SupportedServiceTypeEntity represents the metadata of ApplicationSystemTypes and 
 * ServiceType according to software release.
 */


@Entity
@Table(name = "rts_supported_service_type", uniqueConstraints = { @UniqueConstraint(columnNames = { "serviceTypeId","appSystemTypeId" }) })
public class SupportedServiceTypeEntity implements Serializable {

	
	private static final long serialVersionUID = 3556345110284436514L;
	
	
	
	// When the provider generates the id it draws it from the rts_supported_service_type_seq
	// sequence, starting at 1. While the id is still null, toString returns "null Id" instead of
	// touching the associations.
	@Id
	@GeneratedValue( strategy=GenerationType.SEQUENCE, generator="rts_supported_service_type_seq" )
	@SequenceGenerator( sequenceName="rts_supported_service_type_seq", initialValue=1, name="rts_supported_service_type_seq")
	@Column( name="id" )
	private Long id;

	// The provider increments this on each update and rejects a write made from a stale copy,
	// giving optimistic locking.
	@Version
	private int version;
	
	private Date updateDateTime;
	
	// One non-null column of up to 1024 characters holds all supported releases; nothing in this
	// class splits or checks its contents.
	@Column(name="supported_releases", length=1024, nullable=false)
	private String supportedReleases;
	
	@ManyToOne(fetch=FetchType.EAGER)
	@JoinColumn(name="serviceTypeId", referencedColumnName="id")
	private ServiceTypeEntity serviceType;

	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="appSystemTypeId", referencedColumnName="id")
	private ApplicationSystemTypeEntity applicationSystemType;

	// The AttributeMetaDataEntity side owns the foreign key through its supportedServiceType
	// field, and CascadeType.ALL carries persist, merge, remove and refresh from this entity to
	// every element; the same holds for the attribute list below.
	@OneToMany(fetch=FetchType.LAZY, mappedBy="supportedServiceType", cascade = CascadeType.ALL)
	private Set<AttributeMetaDataEntity> attributeMetadataCollection;

	@OneToMany(fetch=FetchType.LAZY, mappedBy="supportedServiceType", cascade = CascadeType.ALL)
	private List<AttributeEntity> serviceTypeAttributes;
	
	
	
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	
	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public String getSupportedReleases() {
		return supportedReleases;
	}

	public void setSupportedReleases(String supportedReleases) {
		this.supportedReleases = supportedReleases;
	}


	public ServiceTypeEntity getServiceType() {
		return serviceType;
	}

	public void setServiceType(ServiceTypeEntity serviceType) {
		this.serviceType = serviceType;
	}

	public ApplicationSystemTypeEntity getApplicationSystemType() {
		return applicationSystemType;
	}

	public void setApplicationSystemType(
			ApplicationSystemTypeEntity applicationSystemType) {
		this.applicationSystemType = applicationSystemType;
	}


	public Set<AttributeMetaDataEntity> getAttributeMetadataCollection() {
		return attributeMetadataCollection;
	}

	public void setAttributeMetadataCollection(
			Set<AttributeMetaDataEntity> attributeMetadataCollection) {
		this.attributeMetadataCollection = attributeMetadataCollection;
	}

	public void setServiceTypeAttributes(List<AttributeEntity> serviceTypeAttributes) {
		this.serviceTypeAttributes = serviceTypeAttributes;
	}

	public List<AttributeEntity> getServiceTypeAttributes() {
		return serviceTypeAttributes;
	}


	public Date getUpdateDateTime() {
		return updateDateTime;
	}

	public void setUpdateDateTime(Date updateDateTime) {
		this.updateDateTime = updateDateTime;
	}

	@Override
	public String toString() {
		if ( id==null )
			return "null Id";

		// Both associations are dereferenced here, so an entity with an id but lacking either
		// association throws NullPointerException. Otherwise the result is the two ids joined by a
		// dash, application system type first, for example 3-7.
		return applicationSystemType.getId() + "-" + serviceType.getId().toString();
	}


	@Override
	public boolean equals( final Object other ) {
		if ( this == other )
			return true;
		if ( other == null )
			return false;
		if ( other instanceof SupportedServiceTypeEntity )
			return this.compareTo((SupportedServiceTypeEntity) other ) == 0;
		return false;
	}

	// The two associated ids feed the hash, as they decide equality. With neither id set the
	// result is 37 * (37 * 17 + 0) = 23273.
	@Override
	public int hashCode() {
		final int prime = 37;

		int hashcode = 17;
		hashcode = prime * hashcode + (applicationSystemType == null || applicationSystemType.getId() == null ? 0 : applicationSystemType.getId().hashCode());
		hashcode = prime * hashcode + (serviceType == null || serviceType.getId() == null ? 0 : serviceType.getId().hashCode());
		return hashcode;
	}


	// Both application system type and service type must be non-null on this entity and on the
	// argument, or this throws NullPointerException. A missing application system type id sorts
	// first, then a missing service type id. Otherwise the application system type ids, when
	// set, and then the service type ids decide, so the result is 0 only if both pairs match.
	public int compareTo( final SupportedServiceTypeEntity otherSuppServiceType ) {
		if ( otherSuppServiceType == null)
			return 1;

		if ( this == otherSuppServiceType )
			return 0;

		if ( !(otherSuppServiceType instanceof SupportedServiceTypeEntity)) {
			return -1;
		}

		int result=0;
		// Cases where only one side has an id are settled first, so the value comparison below
		// calls Long.compareTo only when both ids in a pair are non-null.
		if( applicationSystemType.getId()==null && otherSuppServiceType.getApplicationSystemType().getId() != null ) {
			result=-1;
		}
		else if( applicationSystemType.getId() != null && otherSuppServiceType.getApplicationSystemType().getId()==null)
			result=1;
		else if( serviceType.getId()==null && otherSuppServiceType.getServiceType().getId() != null ) {
			result=-1;
		}
		else if( serviceType.getId() != null && otherSuppServiceType.getServiceType().getId()==null) 
			result=1;
		else {
			//the app system type ids are both set or both unset, and so are the service type ids
			if( this.applicationSystemType.getId() != null )
				result = this.applicationSystemType.getId().compareTo(otherSuppServiceType.getApplicationSystemType().getId());
			// Example: application system type ids 2 and 2 give 0, then service type ids 5 and 9
			// give -1, so this entity sorts first. If both application system type ids are null,
			// result stays 0 and the service type ids alone decide.
			if( result == 0 && this.serviceType.getId() != null )
				result = this.serviceType.getId().compareTo(otherSuppServiceType.getServiceType().getId());
		}
		return result;
	}
	
	

	


	
	
}
