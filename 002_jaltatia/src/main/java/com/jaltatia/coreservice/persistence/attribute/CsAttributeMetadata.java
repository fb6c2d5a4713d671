/*
 * Maps one attribute definition to CSAttributeMetaData: its name, type and description, a default
 * value held both as text and as a byte array, optional length bounds, constraint rules and six
 * boolean flags. Each row belongs to one CsAttributeContainerMetadata through the
 * CSAttribContMetaDataID foreign key, and this side owns the link that the container's
 * csAttributeMetadatas set mirrors. The annotations are on the getters, so the provider uses
 * property access. Every setter passes the field name, the current value and the new value to
 * updateBaseMap from BaseEntity before assigning. Equality and hashing depend only on name.
 */
package com.jaltatia.coreservice.persistence.attribute;

import com.jaltatia.coreservice.persistence.BaseEntity;
import com.jaltatia.coreservice.persistence.IsAuditable;
import com.jaltatia.coreservice.persistence.IsSeedable;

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
import javax.persistence.UniqueConstraint;
import javax.persistence.Version;

/**
 * Name is unique across the whole table, not only within one container, so no two containers can
 * each define an attribute with the same name.
 */
@Entity
@Table(name="CSAttributeMetaData"
    ,uniqueConstraints = @UniqueConstraint(columnNames="Name") 
)
@SequenceGenerator(name="SEQUENCE" , sequenceName="CSAttributeMetaDataSeq")
public class CsAttributeMetadata extends BaseEntity implements IsSeedable, IsAuditable, Serializable {


	private static final long serialVersionUID = -9107958335900521551L;
	private Long id;
     private int version;
     private CsAttributeContainerMetadata csAttributeContainerMetadata;
     private String description;
     private String constraintRules;
     private String defaultValue;
     /**
      * A separate column from defaultValue; nothing in this class relates the two defaults.
      */
     private byte[] defaultLvalue;
     private String name;
     /**
      * The flags are primitive booleans, so they start as false and can never be null, which
      * matches their non-null columns.
      */
     private boolean isAdministrable;
     private boolean isCloneable;
     private boolean isReadonly;
     private boolean isRequired;
     private String type;
     private boolean isOverrideable;
     private Date updateDateTime;
     private boolean isEncrypted;
     /**
      * The bounds are boxed Integers, so either one can be absent and stored as NULL in its
      * nullable column.
      */
     private Integer maxLength;
     private Integer minLength;

    public CsAttributeMetadata() {
    }

	
    /**
     * Covers exactly the non-null columns apart from id and version. Description, constraint
     * rules, both defaults and the length bounds stay null.
     */
    public CsAttributeMetadata(CsAttributeContainerMetadata csAttributeContainerMetadata, String name, boolean isAdministrable, boolean isCloneable, boolean isReadonly, boolean isRequired, String type, boolean isOverrideable, Date updateDateTime, boolean isEncrypted) {
        this.csAttributeContainerMetadata = csAttributeContainerMetadata;
        this.name = name;
        this.isAdministrable = isAdministrable;
        this.isCloneable = isCloneable;
        this.isReadonly = isReadonly;
        this.isRequired = isRequired;
        this.type = type;
        this.isOverrideable = isOverrideable;
        this.updateDateTime = updateDateTime;
        this.isEncrypted = isEncrypted;
    }
    /**
     * Stores the caller's defaultLvalue array reference directly, so later changes to that array
     * show through this entity.
     */
    public CsAttributeMetadata(CsAttributeContainerMetadata csAttributeContainerMetadata, String description, String constraintRules, String defaultValue, byte[] defaultLvalue, String name, boolean isAdministrable, boolean isCloneable, boolean isReadonly, boolean isRequired, String type, boolean isOverrideable, Date updateDateTime, boolean isEncrypted, Integer maxLength, Integer minLength) {
       this.csAttributeContainerMetadata = csAttributeContainerMetadata;
       this.description = description;
       this.constraintRules = constraintRules;
       this.defaultValue = defaultValue;
       this.defaultLvalue = defaultLvalue;
       this.name = name;
       this.isAdministrable = isAdministrable;
       this.isCloneable = isCloneable;
       this.isReadonly = isReadonly;
       this.isRequired = isRequired;
       this.type = type;
       this.isOverrideable = isOverrideable;
       this.updateDateTime = updateDateTime;
       this.isEncrypted = isEncrypted;
       this.maxLength = maxLength;
       this.minLength = minLength;
    }
   
     /**
      * The id stays null on a new instance until the provider draws a value from
      * CSAttributeMetaDataSeq.
      */
     @Id @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="SEQUENCE")


    @Column(name="ID", nullable=false)
    public Long getId() {
        return this.id;
    }
    
    public void setId(Long id) {
    	updateBaseMap( "id", this.id,id );
        this.id = id;
    }

    /**
     * Optimistic locking column: the provider checks and raises this value on update, so an update
     * from a copy holding an older version fails.
     */
    @Version
    @Column(name="Version", nullable=false)
    public int getVersion() {
        return this.version;
    }
    
    public void setVersion(int version) {
    	updateBaseMap( "version", this.version,version );
        this.version = version;
    }

/**
 * Lazy loading means the container may be a proxy that is only filled on first access. The join
 * column is non-null, so each attribute needs a container before it is saved.
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="CSAttribContMetaDataID", nullable=false)
    public CsAttributeContainerMetadata getCsAttributeContainerMetadata() {
        return this.csAttributeContainerMetadata;
    }
    
    /**
     * Setting this field is what links the row to a container in the database, because the
     * container's set is the inverse side.
     */
    public void setCsAttributeContainerMetadata(CsAttributeContainerMetadata csAttributeContainerMetadata) {
    	updateBaseMap( "csAttributeContainerMetadata", this.csAttributeContainerMetadata,csAttributeContainerMetadata );
        this.csAttributeContainerMetadata = csAttributeContainerMetadata;
    }

    
    @Column(name="Description", length=1024)
    public String getDescription() {
        return this.description;
    }
    
    public void setDescription(String description) {
    	updateBaseMap( "description", this.description,description );
        this.description = description;
    }

    
    @Column(name="ConstraintRules", length=1024)
    public String getConstraintRules() {
        return this.constraintRules;
    }
    
    public void setConstraintRules(String constraintRules) {
    	updateBaseMap( "constraintRules", this.constraintRules,constraintRules );
        this.constraintRules = constraintRules;
    }

    
    @Column(name="DefaultValue", length=4096)
    public String getDefaultValue() {
        return this.defaultValue;
    }
    
    public void setDefaultValue(String defaultValue) {
    	updateBaseMap( "defaultValue", this.defaultValue,defaultValue );
        this.defaultValue = defaultValue;
    }

    
    /**
     * No length is given, so the column type for the byte array is left to the provider's default
     * mapping.
     */
    @Column(name="DefaultLValue")
    public byte[] getDefaultLvalue() {
        return this.defaultLvalue;
    }
    
    public void setDefaultLvalue(byte[] defaultLvalue) {
    	updateBaseMap( "defaultLvalue", this.defaultLvalue,defaultLvalue );
        this.defaultLvalue = defaultLvalue;
    }

    
    @Column(name="Name", nullable=false, length=256)
    public String getName() {
        return this.name;
    }
    
    public void setName(String name) {
    	updateBaseMap( "name", this.name,name );
        this.name = name;
    }

    
    /**
     * The getter is named isIsAdministrable because the field itself carries the is prefix. Under
     * property access the mapped property name comes from this getter, so renaming it changes the
     * mapping; the same holds for the other flag getters.
     */
    @Column(name="IsAdministrable", nullable=false)
    public boolean isIsAdministrable() {
        return this.isAdministrable;
    }
    
    public void setIsAdministrable(boolean isAdministrable) {
    	updateBaseMap( "isAdministrable", this.isAdministrable,isAdministrable );
        this.isAdministrable = isAdministrable;
    }

    
    @Column(name="IsCloneable", nullable=false)
    public boolean isIsCloneable() {
        return this.isCloneable;
    }
    
    public void setIsCloneable(boolean isCloneable) {
    	updateBaseMap( "isCloneable", this.isCloneable,isCloneable );
        this.isCloneable = isCloneable;
    }

    
    @Column(name="IsReadonly", nullable=false)
    public boolean isIsReadonly() {
        return this.isReadonly;
    }
    
    public void setIsReadonly(boolean isReadonly) {
    	updateBaseMap( "isReadonly", this.isReadonly,isReadonly );
        this.isReadonly = isReadonly;
    }

    
    @Column(name="IsRequired", nullable=false)
    public boolean isIsRequired() {
        return this.isRequired;
    }
    
    public void setIsRequired(boolean isRequired) {
    	updateBaseMap( "isRequired", this.isRequired,isRequired );
        this.isRequired = isRequired;
    }

    
    /**
     * Free text of up to 256 characters; no value is checked against a list here.
     */
    @Column(name="Type", nullable=false, length=256)
    public String getType() {
        return this.type;
    }
    
    public void setType(String type) {
    	updateBaseMap( "type", this.type,type );
        this.type = type;
    }

    
    @Column(name="IsOverrideable", nullable=false)
    public boolean isIsOverrideable() {
        return this.isOverrideable;
    }
    
    public void setIsOverrideable(boolean isOverrideable) {
    	updateBaseMap( "isOverrideable", this.isOverrideable,isOverrideable );
        this.isOverrideable = isOverrideable;
    }

    
    @Column(name="UpdateDateTime", nullable=false, length=0)
    public Date getUpdateDateTime() {
        return this.updateDateTime;
    }
    
    public void setUpdateDateTime(Date updateDateTime) {
    	updateBaseMap( "updateDateTime", this.updateDateTime,updateDateTime );
        this.updateDateTime = updateDateTime;
    }

    
    @Column(name="IsEncrypted", nullable=false)
    public boolean isIsEncrypted() {
        return this.isEncrypted;
    }
    
    public void setIsEncrypted(boolean isEncrypted) {
    	updateBaseMap( "isEncrypted", this.isEncrypted,isEncrypted );
        this.isEncrypted = isEncrypted;
    }

    
    @Column(name="MaxLength")
    public Integer getMaxLength() {
        return this.maxLength;
    }
    
    public void setMaxLength(Integer maxLength) {
    	updateBaseMap( "maxLength", this.maxLength,maxLength );
        this.maxLength = maxLength;
    }

    
    @Column(name="MinLength")
    public Integer getMinLength() {
        return this.minLength;
    }
    
    public void setMinLength(Integer minLength) {
    	updateBaseMap( "minLength", this.minLength,minLength );
        this.minLength = minLength;
    }



    /**
     * Same rule as the container: two null names are equal, and otherwise both names must be
     * non-null and equal by String.equals.
     */
    public boolean equals(final Object other) {
        if ( (this == other ) ) return true;
        if ( (other == null ) ) return false;
        if ( !(other instanceof CsAttributeMetadata) ) return false;
        CsAttributeMetadata castOther = ( CsAttributeMetadata ) other; 
        
        return ( (this.getName()==castOther.getName()) || ( this.getName()!=null && castOther.getName()!=null && this.getName().equals(castOther.getName()) ) );
    }

    public int hashCode() {
	int result = 17;
	
	// 629 for a null name, otherwise 629 plus the name's hash code.
	result = 37 * result + ( getName() == null ? 0 : this.getName().hashCode() );
	
	return result;
    }

    public String toString() {
		if ( name == null ) {
			return "null name";
		} else {
			return name;
		}
	}
}
