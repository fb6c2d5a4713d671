package com.jaltatia.panther.config.rts.service.common.entity;

import java.io.Serializable;
import java.util.Date;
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
import javax.persistence.Version;

/**
 * This entity represents the table for the different type of service types. 
 * It is used to generate service for a specific service type Example SNMP Service SSH Service etc. 
 * A Service type provides display name and description for a service. 
 *
 */


	@Entity
	@Table(name="rts_service_type")
	public class ServiceTypeEntity implements Serializable {

		private static final long serialVersionUID = -84745593557037958L;

		/*
		 * The unique Identifier
		 */
		private Long id;

		/*
		 * The entity versioning for optimistic locking
		 */
		private int version;

		/*
		 * The description of this service type
		 */
		private String description;

		/*
		 * The name of this service type
		 */
		private String name;

		
		/**
		 * This is the localizable display name
		 */
		private String displayKey;

		private Date updateDateTime;

		/*
		 * Profile attribute metadata collection
		 */
		private Set<AttributeMetaDataEntity> serviceProfileAttributeMetadataCollection;

		/*
		 * ServiceType attribute metadata collection
		 */
		private Set<AttributeMetaDataEntity> serviceTypeAttributeMetadataCollection;

		private ServiceTypeEntity parent;


		/**
		 * Ids come from the rts_service_type_seq sequence, starting at 1.
		 */
		@Id
		@GeneratedValue( strategy=GenerationType.SEQUENCE, generator="rts_service_type_seq" )
		@SequenceGenerator( sequenceName="rts_service_type_seq", initialValue=1, name="rts_service_type_seq")
		@Column( name="id" )
		public Long getId() {
			return id;
		}

		public void setId(Long id) {
			this.id = id;
		}

		@Version
		public int getVersion() {
			return version;
		}

		public void setVersion(int version) {
			this.version = version;
		}

		@Column(length=1024)
		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		@Column(length=256, nullable=false, unique=true)
		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		/**
		 * parent_id is mapped with insertable and updatable off, so setParent never writes the
		 * column. The parent is only read from whatever parent_id already holds.
		 */
		@ManyToOne(fetch=FetchType.LAZY)
		@JoinColumn(name="parent_id", referencedColumnName = "id", insertable=false, updatable=false, nullable=true)
		public ServiceTypeEntity getParent() {
			return parent;
		}

		public void setParent(ServiceTypeEntity parent) {
			this.parent = parent;
		}


		/**
		 * Each metadata row owns its link back through serviceProfileMetadata. Only merge cascades
		 * from here, so persisting or removing a service type does not touch these rows. The set
		 * is loaded with the service type.
		 */
		@OneToMany(fetch=FetchType.EAGER, mappedBy="serviceProfileMetadata", cascade=CascadeType.MERGE)
		public Set<AttributeMetaDataEntity> getServiceProfileAttributeMetadataCollection() {
			return serviceProfileAttributeMetadataCollection;
		}

		public void setServiceProfileAttributeMetadataCollection(
				Set<AttributeMetaDataEntity> serviceProfileAttributeMetadataCollection) {

			this.serviceProfileAttributeMetadataCollection = serviceProfileAttributeMetadataCollection;
		}

		/**
		 * This holds the metadata linked through serviceTypeMetadata rather than
		 * serviceProfileMetadata. It follows the same rules: eager load, merge-only cascade, owned
		 * by the metadata side.
		 */
		@OneToMany(fetch=FetchType.EAGER, mappedBy="serviceTypeMetadata", cascade=CascadeType.MERGE)
		public Set<AttributeMetaDataEntity> getServiceTypeAttributeMetadataCollection() {
			return serviceTypeAttributeMetadataCollection;
		}

		public void setServiceTypeAttributeMetadataCollection(
				Set<AttributeMetaDataEntity> serviceTypeAttributeMetadataCollection) {
			this.serviceTypeAttributeMetadataCollection = serviceTypeAttributeMetadataCollection;
		}

		public void setDisplayKey(String displayKey) {
			this.displayKey = displayKey;
		}

		@Column(length=1024, nullable=false)
		public String getDisplayKey() {
			return displayKey;
		}




		public Date getUpdateDateTime() {
			return updateDateTime;
		}


		public void setUpdateDateTime(Date updateDateTime) {
			this.updateDateTime = updateDateTime;
		}


	}
