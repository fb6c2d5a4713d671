/*
 * Maps a named container of attribute definitions to the CSAttributeContainerMetaData table. Each
 * container belongs to one CsAttributeCategory and owns a set of CsAttributeMetadata rows. The JPA
 * annotations sit on the getters, so the provider uses property access and goes through these
 * getters and setters when loading and saving. Every scalar and reference setter passes the field
 * name, the current value and the new value to updateBaseMap from BaseEntity before assigning.
 * Identity for equals and hashCode rests on name alone.
 */
package com.jaltatia.coreservice.persistence.attribute;

import com.jaltatia.coreservice.persistence.BaseEntity;
import com.jaltatia.coreservice.persistence.IsAuditable;
import com.jaltatia.coreservice.persistence.IsSeedable;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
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
 * The unique constraint on Name covers the same key that equals and hashCode use. The generator
 * named SEQUENCE here is the one the id getter refers to.
 */
@Entity
@Table(name="CSAttributeContainerMetaData"
    ,uniqueConstraints = @UniqueConstraint(columnNames="Name") 
)
@SequenceGenerator(name="SEQUENCE" , sequenceName="CSAttributeContainerMetaDataSeq")
public class CsAttributeContainerMetadata extends BaseEntity implements IsSeedable, IsAuditable, Serializable {


	private static final long serialVersionUID = 1485622446018237592L;
	private Long id;
     private int version;
     private CsAttributeCategory csAttributeCategory;
     private String name;
     private String description;
     private Date updateDateTime;
     /**
      * Starts as an empty set, so a new container can take children before it is saved.
      */
     private Set<CsAttributeMetadata> csAttributeMetadatas = new HashSet<CsAttributeMetadata>(0);

    public CsAttributeContainerMetadata() {
    }

	
    /**
     * Sets only the columns marked non-null, apart from id and version, which the sequence and the
     * version mechanism supply.
     */
    public CsAttributeContainerMetadata(CsAttributeCategory csAttributeCategory, String name, Date updateDateTime) {
        this.csAttributeCategory = csAttributeCategory;
        this.name = name;
        this.updateDateTime = updateDateTime;
    }
    public CsAttributeContainerMetadata(CsAttributeCategory csAttributeCategory, String name, String description, Date updateDateTime, Set<CsAttributeMetadata> csAttributeMetadatas) {
       this.csAttributeCategory = csAttributeCategory;
       this.name = name;
       this.description = description;
       this.updateDateTime = updateDateTime;
       this.csAttributeMetadatas = csAttributeMetadatas;
    }
   
     /**
      * The id stays null on a new instance until the provider draws a value from
      * CSAttributeContainerMetaDataSeq.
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
     * Optimistic locking column: the provider checks and raises this value on each update, so an
     * update from a copy holding an older value fails.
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

@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="CSAttributeCategoryID", nullable=false)
    public CsAttributeCategory getCsAttributeCategory() {
        return this.csAttributeCategory;
    }
    
    public void setCsAttributeCategory(CsAttributeCategory csAttributeCategory) {
    	updateBaseMap( "csAttributeCategory", this.csAttributeCategory,csAttributeCategory );
        this.csAttributeCategory = csAttributeCategory;
    }

    
    @Column(name="Name", nullable=false, length=256)
    public String getName() {
        return this.name;
    }
    
    public void setName(String name) {
    	updateBaseMap( "name", this.name,name );
        this.name = name;
    }

    
    @Column(name="Description", length=1024)
    public String getDescription() {
        return this.description;
    }
    
    public void setDescription(String description) {
    	updateBaseMap( "description", this.description,description );
        this.description = description;
    }

    
    @Column(name="UpdateDateTime", nullable=false, length=0)
    public Date getUpdateDateTime() {
        return this.updateDateTime;
    }
    
    public void setUpdateDateTime(Date updateDateTime) {
    	updateBaseMap( "updateDateTime", this.updateDateTime,updateDateTime );
        this.updateDateTime = updateDateTime;
    }

    /**
     * Because of mappedBy, the child's csAttributeContainerMetadata field owns the link, so adding
     * to this set alone writes no foreign key. Cascade ALL carries persist, merge and remove down
     * to the children.
     */
    @OneToMany(cascade=CascadeType.ALL, fetch=FetchType.LAZY, mappedBy="csAttributeContainerMetadata")
    public Set<CsAttributeMetadata> getCsAttributeMetadatas() {
        return this.csAttributeMetadatas;
    }
    
    /**
     * Replaces the set reference without calling updateBaseMap.
     */
    public void setCsAttributeMetadatas(Set<CsAttributeMetadata> csAttributeMetadatas) {
        this.csAttributeMetadatas = csAttributeMetadatas;
    }



    public boolean equals(final Object other) {
        if ( (this == other ) ) return true;
        if ( (other == null ) ) return false;
        if ( !(other instanceof CsAttributeContainerMetadata) ) return false;
        CsAttributeContainerMetadata castOther = ( CsAttributeContainerMetadata ) other; 
        
        // Two null names count as equal through the == test; otherwise both must be non-null and
        // equal by String.equals.
        return ( (this.getName()==castOther.getName()) || ( this.getName()!=null && castOther.getName()!=null && this.getName().equals(castOther.getName()) ) );
    }

    public int hashCode() {
	int result = 17;
	
	// A null name gives 37 * 17 = 629; otherwise the result is 629 plus the name's hash code, so
	// equal names always give equal hashes.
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
