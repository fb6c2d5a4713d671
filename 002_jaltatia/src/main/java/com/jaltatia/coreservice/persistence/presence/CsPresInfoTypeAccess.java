/*
 * One grant inside a rule: it pairs an info type with an access value and points back at the
 * owning CsPresACRule, which keeps its grants in a TreeSet. That set relies on compareTo, and
 * equals delegates to it, so the same ordering decides both sorting and identity: access value
 * first, then info type label. Both many-to-one links load eagerly and their join columns are
 * non-null, so a grant needs its info type and owning rule set before it is saved.
 */
package com.jaltatia.coreservice.persistence.presence;

import com.jaltatia.coreservice.persistence.BaseEntity;
import com.jaltatia.coreservice.persistence.IsSeedable;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Version;

@Entity
@Table(name = "CsPresInfoTypeAccess")
@SequenceGenerator( name = "SEQUENCE", sequenceName = "CsPresInfoTypeAccessSeq" )
public class CsPresInfoTypeAccess extends BaseEntity implements Serializable, IsSeedable,  Comparable<CsPresInfoTypeAccess>{

    private static final long serialVersionUID = 3786338096657317734L;

    private Long id;
    private int version;
    private Date updateDateTime;
    private CsPresInfoType csPresInfoType;    
    private CsPresAccessType csPresAccessType;
    private CsPresACRule csPresACRule;
    
    
    public CsPresInfoTypeAccess() {
    } 

    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQUENCE")
    @Column(name = "ID", nullable = false)
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        updateBaseMap( "id", this.id, id );
        this.id = id;
    }

    @Version
    @Column(name = "Version", nullable = false)
    public int getVersion() {
        return this.version;
    }

    public void setVersion(int version) {
        updateBaseMap( "version", this.version, version );
        this.version = version;
    }

    @Column(name = "UpdateDateTime", nullable = false)
    @Temporal(TemporalType.TIMESTAMP)
    public Date getUpdateDateTime() {
        return updateDateTime;
    }

    public void setUpdateDateTime(Date updateDateTime) {
        updateBaseMap( "updateDateTime", this.updateDateTime, updateDateTime );
        this.updateDateTime = updateDateTime;
    }

    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "CsPresInfoTypeID", nullable = false)    
    public CsPresInfoType getCsPresInfoType() {
        return this.csPresInfoType;
    }

    public void setCsPresInfoType(CsPresInfoType csPresInfoType) {
        updateBaseMap( "csPresInfoType", this.csPresInfoType, csPresInfoType );
        this.csPresInfoType = csPresInfoType;
    }
    
    @Enumerated(EnumType.STRING)

    public CsPresAccessType getCsPresAccessType() {
        return this.csPresAccessType;
    }

    public void setCsPresAccessType(CsPresAccessType csPresAccessType) {
        updateBaseMap( "csPresAccessType", this.csPresAccessType, csPresAccessType );
        this.csPresAccessType = csPresAccessType;
    }
    
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "CsPresACRuleID", nullable = false)    
    public CsPresACRule getCsPresACRule() {
        return this.csPresACRule;
    }

    /**
     * This side owns the foreign key to the rule, so the caller must keep this reference and the
     * owning rule's set in step.
     */
    public void setCsPresACRule(CsPresACRule csPresACRule) {
        updateBaseMap( "csPresACRule", this.csPresACRule, csPresACRule );
        this.csPresACRule = csPresACRule;
    }
    
    @Override
    public String toString() {
        String returnStr = "CsPresInfoTypeAccess:";
        if(this.csPresInfoType != null) {
            returnStr += this.csPresInfoType.toString();
        } else {
            returnStr += "nullInfoType";
        }
        
        if(this.csPresAccessType != null) {
            returnStr += "-"+this.csPresAccessType.toString();
        } else {
            returnStr += "-nullAccessType";
        }
        
        return returnStr;        
    }

    @Override
    public int compareTo(CsPresInfoTypeAccess csPresInfoTypeAccess) {
        int value = 0;
        if(this.csPresAccessType != null) {
            // Needs the argument's access value to be non-null whenever this one is set.
            value = csPresInfoTypeAccess.getCsPresAccessType().compareTo(this.csPresAccessType);            
        }
        if(value == 0) {
             // Needs both info types and their labels to be non-null. Two grants with equal labels
             // and access values compare 0, so a TreeSet keeps only the first.
             value = this.csPresInfoType.getLabel().compareTo(csPresInfoTypeAccess.getCsPresInfoType().getLabel());        
        }
        return value;
    }
    public boolean equals(Object csPresInfoTypeAccess){
        
        if(this == csPresInfoTypeAccess) {
            return true;
        }
        
        if(csPresInfoTypeAccess instanceof CsPresInfoTypeAccess) {
            // Equal whenever compareTo gives 0, regardless of id or owning rule.
            return (this.compareTo((CsPresInfoTypeAccess)csPresInfoTypeAccess) == 0);
        }
        
        return false;
    }
    
    public int hashCode() 
    {
      return 31; // constant, since equality is decided by compareTo
    }
   
}
