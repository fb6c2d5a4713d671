/*
 * Maps a named set of attributes to CSAttributeSet. Each set belongs to one CsAttributeCategory,
 * may hang under a parent set, and carries a scope name, a scope value, a source key and a privacy
 * flag. The set owns its CsAttribute rows through a cascading one-to-many; the category is fetched
 * eagerly, while the parent and the attributes load lazily. Setters other than the collection
 * setter pass the field name, current value and new value to updateBaseMap from BaseEntity before
 * assigning. Equality rests on name, and getAuthorizationId derives a key from the scope name or
 * from the name's prefix.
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
import javax.persistence.Transient;
import javax.persistence.UniqueConstraint;
import javax.persistence.Version;

import org.hibernate.annotations.Index;

/**
 * Name is unique across every attribute set, matching the key that equals uses.
 */
@Entity
@Table(name="CSAttributeSet"
    ,uniqueConstraints = @UniqueConstraint(columnNames="Name") 
)
@SequenceGenerator(name="SEQUENCE" , sequenceName="CSAttributeSetSeq")
public class CsAttributeSet extends BaseEntity implements IsSeedable, IsAuditable, Serializable {


	private static final long serialVersionUID = -3335942300314290270L;
	private Long id;
     private int version;
     private CsAttributeCategory csAttributeCategory;
     /**
      * Self-reference to another row of the same table. The join column is nullable, so a
      * top-level set simply leaves this null.
      */
     private CsAttributeSet parentAttributeSet;
     private String name;
     private int scopeValue;
     private String description;
     private Date updateDateTime;
     private String scopeName;
     private String sourceKey;
     private boolean isPrivate;
     /**
      * Starts as an empty set, so attributes can be added before the set is saved.
      */
     private Set<CsAttribute> csAttributes = new HashSet<CsAttribute>(0);

    public CsAttributeSet() {
    }

	
    /**
     * Fills only the non-null columns apart from id and version. Parent, description, source key
     * and attributes stay at null or empty.
     */
    public CsAttributeSet(CsAttributeCategory csAttributeCategory, String name, int scopeValue, Date updateDateTime, String scopeName, boolean isPrivate) {
        this.csAttributeCategory = csAttributeCategory;
        this.name = name;
        this.scopeValue = scopeValue;
        this.updateDateTime = updateDateTime;
        this.scopeName = scopeName;
        this.isPrivate = isPrivate;
    }
    public CsAttributeSet(CsAttributeCategory csAttributeCategory, CsAttributeSet parentAttributeSet, String name, int scopeValue, String description, Date updateDateTime, String scopeName, String sourceKey, boolean isPrivate, Set<CsAttribute> csAttributes) {
       this.csAttributeCategory = csAttributeCategory;
       this.parentAttributeSet = parentAttributeSet;
       this.name = name;
       this.scopeValue = scopeValue;
       this.description = description;
       this.updateDateTime = updateDateTime;
       this.scopeName = scopeName;
       this.sourceKey = sourceKey;
       this.isPrivate = isPrivate;
       this.csAttributes = csAttributes;
    }
   
     @Id @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="SEQUENCE")


    @Column(name="ID", nullable=false)
    public Long getId() {
        return this.id;
    }

	public void setId(Long id) {
		updateBaseMap( "id", this.id,id );
		this.id = id;
	}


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
 * Unlike the lazy references, the category loads eagerly, so a loaded set always has its category
 * filled and not a proxy.
 */
@ManyToOne(fetch=FetchType.EAGER)
    @JoinColumn(name="CSAttributeCategoryID", nullable=false)
    public CsAttributeCategory getCsAttributeCategory() {
        return this.csAttributeCategory;
    }
    
    public void setCsAttributeCategory(CsAttributeCategory csAttributeCategory) {
    	updateBaseMap( "csAttributeCategory", this.csAttributeCategory,csAttributeCategory );
        this.csAttributeCategory = csAttributeCategory;
    }

/**
 * A null parent marks a root set. A loaded parent may be a proxy that is only filled on first
 * access.
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="ParentAttributeSetID")
    public CsAttributeSet getParentAttributeSet() {
        return this.parentAttributeSet;
    }
    
    public void setParentAttributeSet(CsAttributeSet parentAttributeSet) {
    	updateBaseMap( "parentAttributeSet", this.parentAttributeSet,parentAttributeSet );
        this.parentAttributeSet = parentAttributeSet;
    }

    
    @Column(name="Name", nullable=false, length=256)
    public String getName() {
        return this.name;
    }
    
    public void setName(String name) {
    	updateBaseMap( "name", this.name,name );
        this.name = name;
    }

    
    @Column(name="ScopeValue", nullable=false)
    public int getScopeValue() {
        return this.scopeValue;
    }
    
    public void setScopeValue(int scopeValue) {
    	updateBaseMap( "scopeValue", this.scopeValue,scopeValue );
        this.scopeValue = scopeValue;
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

    
    @Column(name="ScopeName", nullable=false, length=256)    
    @Index(name="XAK1CSAttributeSet_scopeName")
    public String getScopeName() {
        return this.scopeName;
    }
    
    public void setScopeName(String scopeName) {
    	updateBaseMap( "scopeName", this.scopeName,scopeName );
        this.scopeName = scopeName;
    }

    
    @Column(name="SourceKey", length=1024)
    public String getSourceKey() {
        return this.sourceKey;
    }
    
    public void setSourceKey(String sourceKey) {
    	updateBaseMap( "sourceKey", this.sourceKey,sourceKey );
        this.sourceKey = sourceKey;
    }

    
    @Column(name="IsPrivate", nullable=false)
    public boolean isIsPrivate() {
        return this.isPrivate;
    }
    
    public void setIsPrivate(boolean isPrivate) {
    	updateBaseMap( "isPrivate", this.isPrivate,isPrivate );
        this.isPrivate = isPrivate;
    }

/**
 * The ownership of the foreign key sits with CsAttribute's csAttributeSet field, so a child must
 * point back to this set to be linked. Cascade ALL carries persist, merge and remove to the
 * children.
 */
@OneToMany(cascade=CascadeType.ALL, fetch=FetchType.LAZY, mappedBy="csAttributeSet")
    public Set<CsAttribute> getCsAttributes() {
        return this.csAttributes;
    }
    
    /**
     * Replaces the set reference without calling updateBaseMap.
     */
    public void setCsAttributes(Set<CsAttribute> csAttributes) {
        this.csAttributes = csAttributes;
    }





   public boolean equals(final Object other) {
       if ( (this == other ) ) return true;
       if ( (other == null ) ) return false;
       if ( !(other instanceof CsAttributeSet) ) return false;
       CsAttributeSet castOther = ( CsAttributeSet ) other; 
       
       // Two null names are equal; otherwise both names must be non-null and equal by
       // String.equals.
       return ( (this.getName()==castOther.getName()) || ( this.getName()!=null && castOther.getName()!=null && this.getName().equals(castOther.getName()) ) );
   }

   public int hashCode() {
	   int result = 17;

	   // A null name gives 37 * 17 = 629; otherwise the result is 629 plus the name's hash code.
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

	@Transient	
	public String getAuthorizationId() throws Exception {
		// Calling equals on the literal lets a null scopeName fall through to the else branch
		// without throwing. Every set scoped System or Group yields the same id, "system",
		// whatever its name.
		if ( ("System").equals( scopeName) || ("Group").equals( scopeName)) {
			StringBuilder sb = new StringBuilder();
			sb.append("system");
			return sb.toString();	
		} else {
			// Otherwise returns the text before the first dot: "billing.defaults" gives "billing"
			// and "a.b.c" gives "a", while a name with no dot comes back whole.
			if ( name.indexOf("." ) >= 0 ) 
				return name.substring( 0 , name.indexOf(".") );
			else
				return name;							
		}		
	}
}
