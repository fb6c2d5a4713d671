package com.jaltatia.panther.config.rts.service.common.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;
import javax.persistence.Version;

/**
 * This class represents the service profile for the RTS system. 
 * This is the base entity of all ServiceProfiles and is therefore inherited by all other sub service profiles. 
 * The name and application system id provide the unique identifier.
 * From RTS point of view, a service profile represents the service that has to be referenced and monitored. 
 */

@Entity
@Table(name = "rts_service_profile", uniqueConstraints = { @UniqueConstraint(columnNames = { "name","appSystemId" }) })
@Inheritance( strategy=InheritanceType.JOINED )
public class ServiceProfileEntity implements Serializable {

	private static final long serialVersionUID = 5522583384247761761L;

	private Long id;
	
	private int version;
	
	private Date updateDateTime;
	
	private String description;
	
	private String name;
	/**
	 * This is the localizable display name
	 */
	private String displaykey;

	private ApplicationSystemEntity applicationSystemEntity;

	private ApplicationSystemTypeEntity applicationSystemTypeEntity;
	
	private ServiceTypeEntity serviceType;

	private Set<AttributeEntity> attributeCollection;


	/**
	 * The unique id of the service profile
	 * 
	 * @return Long
	 */
	@Id
	@GeneratedValue( strategy=GenerationType.SEQUENCE, generator="rts_service_profile_seq" )
	@SequenceGenerator( sequenceName="rts_service_profile_seq", initialValue=1, name="rts_service_profile_seq")
	@Column( name="id" )
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	
	
	/**
	 * The entity version used for optimistic locking
	 * @return int
	 */
	@Version
	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	
	
	// The application system is optional; when present its id fills appSystemId, which together
	// with name must be unique in rts_service_profile. Fetched lazily, so reading it outside an
	// open session can fail.
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="appSystemId", referencedColumnName = "id", nullable=true)
	public ApplicationSystemEntity getApplicationSystemEntity() {
		return applicationSystemEntity;
	}

	public void setApplicationSystemEntity(
			ApplicationSystemEntity applicationSystemEntity) {
		this.applicationSystemEntity = applicationSystemEntity;
	}


	// Every profile must have a service type (serviceTypeId is NOT NULL), and it is loaded with
	// the profile.
	@ManyToOne( fetch=FetchType.EAGER )
	@JoinColumn(name="serviceTypeId", nullable=false, referencedColumnName="id")
	public ServiceTypeEntity getServiceType() {
		return serviceType;
	}

	public void setServiceType(ServiceTypeEntity serviceType) {
		this.serviceType = serviceType;
	}

	// The attribute side owns the link through its serviceProfile field, so adding to or removing
	// from this set alone does not change the database.
	@OneToMany( fetch=FetchType.EAGER, mappedBy="serviceProfile" )
	public Set<AttributeEntity> getAttributeCollection() {
		return attributeCollection;
	}

	public void setAttributeCollection(Set<AttributeEntity> attributeCollection) {
		this.attributeCollection = attributeCollection;
	}

	
	/**
	 * This provides the description of the Profile 
	 * 
	 * @return String
	 */
	@Column(length=1024)
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * The name of the profile, unique together with the application system
	 * @return String
	 */
	@Column(length=256)
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}


	/**
	 * The display key for this service profile
	 * @return String
	 */
	@Column(length=1024)
	public String getDisplaykey() {
		return displaykey;
	}
	public void setDisplaykey(String displaykey) {
		this.displaykey = displaykey;
	}


	public Date getUpdateDateTime() {
		return updateDateTime;
	}



	public void setUpdateDateTime(Date updateDateTime) {
		this.updateDateTime = updateDateTime;
	}

	public void setApplicationSystemTypeEntity(
			ApplicationSystemTypeEntity applicationSystemTypeEntity) {
		this.applicationSystemTypeEntity = applicationSystemTypeEntity;
	}

	// The application system type is optional and fetched lazily.
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="appSystemTypeId", referencedColumnName = "id", nullable=true)	
	public ApplicationSystemTypeEntity getApplicationSystemTypeEntity() {
		return applicationSystemTypeEntity;
	}

	@Override
	public String toString() {
		
		
		// A profile without a name prints as the literal "null Name" rather than null.
		if ( name==null ) 
			return "null Name";
		
		return name;
	}
	
	// Equality is whatever compareTo reports as 0, so it depends on name and the linked
	// application system, not on id.
	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if ( other == null )
			return false;
		if (other instanceof ServiceProfileEntity)
			return this.compareTo((ServiceProfileEntity)other) == 0;
		return false;
	}

	// Only the name feeds the hash. A null name gives 37 * (37 * 17 + 0) = 23273.
	@Override
	public int hashCode() {
			final int prime = 37;
			int hashcode = 17;

			hashcode = prime * hashcode + (getName() == null ? 0 : getName().hashCode());
			hashcode = prime * hashcode;


			return hashcode;

	}

	// A null argument sorts before this profile, and so does a profile with a null name when this
	// one has a name. A profile linked to an application system that already has an id sorts after
	// one that is not.
	public int compareTo(ServiceProfileEntity otherServiceProfileEntity) {

		if ( otherServiceProfileEntity==null )
			return 1;

		if( this==otherServiceProfileEntity)
			return 0;

		if( !(otherServiceProfileEntity instanceof ServiceProfileEntity)) {
			return -1;	
		}

		// if a profile is linked to an app system id then it is more important than the app system type
		int result=0;
		if( name==null ) {
			if( otherServiceProfileEntity.getName()!=null)
				result=-1;
		}
		else if( name!=null && otherServiceProfileEntity.getName()==null) {
			result=1;
		}
		else if(  applicationSystemEntity!=null && applicationSystemEntity.getId()!=null   ) {
			
			
			if( 
					(applicationSystemEntity!=null && applicationSystemEntity.getId()!=null) &&
					(otherServiceProfileEntity.getApplicationSystemEntity()==null || otherServiceProfileEntity.getApplicationSystemEntity().getId()==null) ) { 
				
				result=1;
				
			}
			else {
				// Both profiles are linked to persisted application systems here. They are ordered
				// by application system id, then by name, so they compare as 0 only when both match.
				if( applicationSystemEntity!=null || otherServiceProfileEntity.getApplicationSystemEntity() != null ) {
					//check app system id and name are the same
					result = applicationSystemEntity.getId().compareTo(otherServiceProfileEntity.getApplicationSystemEntity().getId());
					return result != 0 ? result : name.compareTo(otherServiceProfileEntity.getName());
				}

				if( applicationSystemTypeEntity!=null && otherServiceProfileEntity.getApplicationSystemTypeEntity()!=null ) {
					
					if( applicationSystemTypeEntity.getName().equals(otherServiceProfileEntity.getApplicationSystemTypeEntity().getName()) &&
							name.equals(otherServiceProfileEntity.getName())) {
					
						return 0;
					
					}
				}
				else {
					if( applicationSystemTypeEntity==null && otherServiceProfileEntity.getApplicationSystemTypeEntity()!=null )
						return -1;
					if( applicationSystemTypeEntity!=null && otherServiceProfileEntity.getApplicationSystemTypeEntity()==null )
						return 1;
					if( applicationSystemTypeEntity==null && otherServiceProfileEntity.getApplicationSystemTypeEntity()==null ) {
						if( name.equals(otherServiceProfileEntity.getName()) )
							return 0;
						return -1;
					}
				}
			}

		}
		else if( otherServiceProfileEntity.getApplicationSystemEntity()!=null && otherServiceProfileEntity.getApplicationSystemEntity().getId()!=null) {
			// This profile has no persisted application system but the other does, so this one
			// sorts first.
			result=-1;
			
		}
		else {
			// Neither profile is linked to a persisted application system: the names decide.
			result=name.compareTo(otherServiceProfileEntity.getName());
		}
		
		return result;

	}

	


}
