package com.jaltatia.panther.config.rts.service.common.entity;

import com.jaltatia.common.logging.client.Logger;
import com.jaltatia.panther.config.rts.log.RTSLogger;

import java.io.Serializable;
import java.util.Date;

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

import org.hibernate.validator.Range;

/**
 * <p>Description: This entity contains the attributes requires to define each physical and
 * logical endpoint attributes belongs to each Application/Service.</p>
 * 
 */
@Entity
@Table(name="rts_attributemetadata")
public class AttributeMetaDataEntity implements Serializable {

	/**
	 * <p>Constant that has the name of the class AttributeMetaDataEntity.</p>
	 */
	private static final String CLASS_NAME = AttributeMetaDataEntity.class.getName();

	/**
	 *  RTS Audit logger
	 */
	private static final Logger auditLogger = RTSLogger.getRTSAuditLogger(CLASS_NAME);

	/**
	 * Ids come from the database sequence rts_applicationsystemtype_seq, starting at 1. The
	 * generator name and the sequenceName must both keep matching that sequence.
	 */
	@Id
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="rts_applicationsystemtype_seq")
    @SequenceGenerator(sequenceName = "rts_applicationsystemtype_seq", initialValue = 1,
            name = "rts_applicationsystemtype_seq")
    @Column(name = "id")
	private Long id;
	
	/**
	 * The column holds at most 1024 characters.
	 */
	@Column(length=1024)
	private String defaultValue;
	
	@Column(nullable = true)
	@Range(min = 0)
	private int minlength;
	
	/**
	 * Must lie between 0 and 1024 inclusive when validated. Like minlength, it is 0 when never
	 * set.
	 */
	@Range(min=0, max=1024)
	@Column(nullable = true)
	private int maxlength;
	
	@Column(length=1024)
	private String displaykey;

	@Column(length=1024)
	private String description;
	
	/**
	 * Required, at most 256 characters.
	 */
	@Column(length=256, nullable = false)
	private String name;

	/**
	 * The Datetime at which the AttributeMetaData Entity was created.
	 */
	private Date createdatetime;
	
	private Date updatedatetime;

	/**
	 * Required, at most 256 characters.
	 */
	@Column(length=256, nullable = false )
	private String type;
	
	/**
	 * Boxed Long, so unlike minlength and maxlength this can be null rather than defaulting to 0.
	 */
	private Long minvalue;
	
	private Long maxvalue;
	
	/**
	 * Version maintained for optimistic concurrency control
	 */
	@Version
	private int version;

	/**
	 * Whether this attribute is marked as mandatory or optional
	 */
	private boolean isrequired;
	
	private boolean isdeleted;
	
	private boolean isadministrable;
	
	private boolean isreadonly;

	/**
	 * The getter is isIsencrypted, not getIsencrypted like the other flags. Keep that name if
	 * callers or bean tools look the property up by name.
	 */
	private boolean isencrypted;
	
	/**
	 * This is the only writable mapping of the appsystemtypeid column. The appsystemtype relation
	 * below reads the same column but is marked insertable and updatable false.
	 */
	@Column(nullable = false)
    private Long appsystemtypeid;

	
	
	/**
	 * Stored as attorder, since ORDER is an SQL reserved word. Validation rejects negative values.
	 */
	@Column(name = "attorder")
	@Range(min = 0)
	private int order;

	/**
	 * Read-only view of appsystemtypeid, loaded eagerly with every attribute. Assigning a
	 * different entity here does not change the stored column.
	 */
	@ManyToOne(fetch=FetchType.EAGER)
    @JoinColumn(name="appsystemtypeid", referencedColumnName="id", insertable = false, updatable = false)
	private ApplicationSystemTypeEntity appsystemtype;
	
	/**
	 * Both this and serviceProfileMetadata point at ServiceTypeEntity through different columns.
	 * Both are loaded eagerly.
	 */
	@ManyToOne(fetch=FetchType.EAGER)
	@JoinColumn(name="serviceTypeMetadataId", referencedColumnName = "id")
	private ServiceTypeEntity serviceTypeMetadata;
	
	@ManyToOne(fetch=FetchType.EAGER)
	@JoinColumn(name="serviceProfileMetadataId", referencedColumnName = "id")
	private ServiceTypeEntity serviceProfileMetadata; 
	
	/**
	 * No fetch type is given, so the JPA default for a many-to-one applies, which is eager.
	 */
	@ManyToOne
	@JoinColumn(name="supportedServiceTypeId", referencedColumnName = "id")
	private SupportedServiceTypeEntity supportedServiceType;
     
	
	/**
	 * Method to get the private member ID
	 * @return id - Represents the id of AttributeMetaData Entity.
	 */
	public Long getId() {
		return this.id;
	}

	/**
	 * Method to set the id for the private member ID
	 * @param id - Represent the id of AttributeMetaData Entity.
	 */
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * Method to get the private member defaultValue
	 * @return defaultValue - Represents the defaultValue of AttributeMetaData Entity.
	 */
	public String getDefaultValue() {
		return this.defaultValue;
	}

	/**
	 * Method to set the defaultValue for the private member defaultValue
	 * @param defValue - Represent the defValue of AttributeMetaData Entity.
	 */
	public void setDefaultValue(String defValue) {
		this.defaultValue=defValue;
	}

	/**
	 * Method to get the private member minLength
	 * @return minLength - Represents the minLength of AttributeMetaData Entity.
	 */
	public int getMinlength() {
		return this.minlength;
	}

	/**
	 * Method to set the minLength for the private member minLength of AttributeMetaData Entity.
	 * @param minlength - Represent the minLength of the AttributeMetaData Entity.
	 */
	public void setMinlength(int minlength) {
		this.minlength=minlength;
	}

	/**
	 * Method to get the private member displayKey
	 * @return displayKey - Represents the displaykey of AttributeMetaData Entity.
	 */
	public String getDisplaykey() {
		return this.displaykey;
	}

	/**
	 * Method to set the displayKey for the private member displayKey
	 * @param displaykey - Represents the displayKey of AttributeMetaData Entity.
	 */
	public void setDisplaykey(String displaykey) {
		this.displaykey=displaykey;
	}

	/**
	 * Method to get the private member isrequired
	 * @return isrequired - Represents the isrequired of AttributeMetaData Entity.
	 */
	public boolean getIsrequired() {
		return this.isrequired;
	}

	/**
	 * Method to set the isrequired for the private member isrequired
	 * @param isrequired - Represents the isrequired of AttributeMetaData Entity.
	 */
	public void setIsrequired(boolean isrequired) {
		this.isrequired=isrequired;
	}

	/**
	 * Method to get the private member description
	 * @return description - Represents the description of AttributeMetaData Entity.
	 */
	public String getDescription() {
		return this.description;
	}

	/**
	 * Method to set the description for the private member description
	 * @param description - Represents the description of AttributeMetaData Entity.
	 */
	public void setDescription(String description) {
		this.description=description;
	}
	
	/**
	 * Method to get the private member name
	 * @return name - Represents the name of AttributeMetaData Entity.
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * Method to set the name for the private member name
	 * @param name - Represents the name of AttributeMetaData Entity.
	 */
	public void setName(String name) {
		this.name=name;
	}
	
	/**
	 * Method to get the private member createDate
	 * @return createdatetime - Represents the createdatetime of AttributeMetaData Entity.
	 */
	public Date getCreatedatetime() {
		return this.createdatetime;
	}

	/**
	 * Method to set the createDate for the private member createDate
	 * @param createdatetime - Represents the createdatetime of AttributeMetaData Entity.
	 */
	public void setCreatedatetime(Date createdatetime) {
		this.createdatetime=createdatetime;
	}	
	
	/**
	 * Method to get the private member updateDate
	 * @return updatedatetime - Represents the updatedatetime of AttributeMetaData Entity.
	 */
	public Date getUpdatedatetime() {
		return this.updatedatetime;
	}

	/**
	 * Method to set the updateDate for the private member updateDate
	 * @param updatedatetime - Represents the updatedatetime of AttributeMetaData Entity.
	 */
	public void setUpdatedatetime(Date updatedatetime) {
		this.updatedatetime=updatedatetime;
	}

	/**
	 * Method to get the private member version
	 * @return version - Represents the version of AttributeMetaData Entity.
	 */
	public int getVersion() {
		return this.version;
	}

	/**
	 * Method to set the version for the private member version
	 * @param version - Represents the version of AttributeMetaData Entity.
	 */
	public void setVersion(int version) {
		this.version=version;
	}
	
	/**
	 * Method to get the private member isdeleted
	 * @return isdeleted - Represents the isdeleted of AttributeMetaData Entity.
	 */
	public boolean getIsdeleted() {
		return this.isdeleted;
	}

	/**
	 * Method to set the isdeleted for the private member isdeleted
	 * @param isdeleted - Represents the isdeleted of AttributeMetaData Entity.
	 */
	public void setIsdeleted(boolean isdeleted) {
		this.isdeleted=isdeleted;
	}	
	
	/**
	 * Method to get the private member isadministrable
	 * @return isadministrable - Represents the isadministrable of AttributeMetaData Entity.
	 */
	public boolean getIsadministrable() {
		return this.isadministrable;
	}

	/**
	 * Method to set the isadministrable for the private member isadministrable
	 * @param isadministrable - Represents the isadministrable of AttributeMetaData Entity.
	 */
	public void setIsadministrable(boolean isadministrable) {
		this.isadministrable=isadministrable;
	}	
	
	/**
	 * Method to get the private member isreadonly
	 * @return isreadonly - Represents the isreadonly of AttributeMetaData Entity.
	 */
	public boolean getIsreadonly() {
		return this.isreadonly;
	}

	/**
	 * Method to set the isreadonly for the private member isreadonly
	 * @param isreadonly - Represents the isreadonly of AttributeMetaData Entity.
	 */
	public void setIsreadonly(boolean isreadonly) {
		this.isreadonly=isreadonly;
	}	
	
	/**
	 * Method to get the private member maxLength
	 * @return maxLength - Represents the maxLength of AttributeMetaData Entity.
	 */
	public int getMaxlength() {
		return this.maxlength;
	}

	/**
	 * Method to set the maxLength for the private member maxLength of AttributeMetaData Entity.
	 * @param maxlength - Represent the maxLength of the AttributeMetaData Entity.
	 */
	public void setMaxlength(int maxlength) {
		this.maxlength=maxlength;
	}
	
	
    /**
     * Raw foreign key. This, not appsystemtype, decides what is stored.
     */
    public Long getAppsystemtypeid() {
        return appsystemtypeid;
    }

    public void setAppsystemtypeid(Long appsystemtypeid) {
        this.appsystemtypeid = appsystemtypeid;
    }

    /**
	 * Method to get the private member appsystemtype
	 * @return appsystemtype - Represents the appsystemtype of AttributeMetaData Entity.
	 */
	public ApplicationSystemTypeEntity getAppsystemtype() {
		return this.appsystemtype;
	}

	/**
	 * Method to set the appsystemtype for the private member appsystemtype of AttributeMetaData Entity.
	 * @param appsystemtype - Represent the appsystemtype of the AttributeMetaData Entity.
	 */
	public void setAppsystemtype(ApplicationSystemTypeEntity appsystemtype) {
		this.appsystemtype=appsystemtype;
	}

	/**
	 * Method to get the private member type
	 * @return type - Represents the type of AttributeMetaData Entity.
	 */
	public String getType() {
		return this.type;
	}

	/**
	 * Method to set the type for the private member type of AttributeMetaData Entity.
	 * @param type - Represent the type of the AttributeMetaData Entity.
	 */
	public void setType(String type) {
		this.type=type;
	}
	
	/**
	 * Method to get the private member minvalue
	 * @return minvalue - Represents the minvalue of AttributeMetaData Entity.
	 */
	public Long getMinvalue() {
		return this.minvalue;
	}

	/**
	 * Method to set the minvalue for the private member minvalue of AttributeMetaData Entity.
	 * @param minvalue - Represent the minvalue of the AttributeMetaData Entity.
	 */
	public void setMinvalue(Long minvalue) {
		this.minvalue=minvalue;
	}
	
	/**
	 * Method to get the private member maxvalue
	 * @return maxvalue - Represents the maxvalue of AttributeMetaData Entity.
	 */
	public Long getMaxvalue() {
		return this.maxvalue;
	}

	/**
	 * Method to set the maxvalue for the private member maxvalue of AttributeMetaData Entity.
	 * @param maxvalue - Represent the maxvalue of the AttributeMetaData Entity.
	 */
	public void setMaxvalue(Long maxvalue) {
		this.maxvalue=maxvalue;
	}
	
    /**
     * Method to get the private member isencrypted
     * @return isencrypted - Represents whether the AttributeMetaData Entity should be encrypted or not.
     */
    public boolean isIsencrypted() {
        return isencrypted;
    }

    /**
     * Method to set isencrypted for the private member isencrypted of AttributeMetaData Entity.
     * @param isencrypted - if true, the value for this AttributeMetaData Entity should be encrypted.
     */
    public void setIsencrypted(boolean isencrypted) {
        this.isencrypted = isencrypted;
    }
    
    
    public int getOrder() {
        return order;
    }

    /**
     * No range check here; a negative order fails only at validation.
     */
    public void setOrder(int order) {
        this.order = order;
    }
    
	/**
	 * Method to get the private member supportedServiceType
	 * @return supportedServiceType
	 */
	public SupportedServiceTypeEntity getSupportedServiceType() {
	 	return this.supportedServiceType;
	}
	
	 /**
	 * Method to set the supportedServiceType for the private member supportedServiceType of AttributeMetaData Entity.
	 * @param supportedServiceType
	 */
	public void setSupportedServiceType(SupportedServiceTypeEntity supportedServiceType) {
	 	this.supportedServiceType=supportedServiceType;
	}

	/**
	 * Method to get the private member serviceTypeMetadata
	 * @return serviceTypeMetadata
	 */
	public ServiceTypeEntity getServiceTypeMetadata() {
        return serviceTypeMetadata;
    }

	/**
	 * Method to set the serviceTypeMetadata
	 * @param serviceTypeMetadata
	 */
    public void setServiceTypeMetadata(ServiceTypeEntity serviceTypeMetadata) {
        this.serviceTypeMetadata = serviceTypeMetadata;
    }

    /**
	 * Method to get the private member serviceProfileMetadata
	 * @return serviceProfileMetadata
	 */
    public ServiceTypeEntity getServiceProfileMetadata() {
        return serviceProfileMetadata;
    }

    /**
	 * Method to set the serviceProfileMetadata
	 * @param serviceProfileMetadata
	 */
    public void setServiceProfileMetadata(ServiceTypeEntity serviceProfileMetadata) {
        this.serviceProfileMetadata = serviceProfileMetadata;
    }

	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

}
