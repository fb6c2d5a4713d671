/*
 * Abstract root of the access-control rule hierarchy, stored in one table where the DISCRIMINATOR
 * column tells the subclasses apart. It holds the fields that every rule shares: the id, the
 * optimistic-lock version, the update timestamp, the rule version and the set of per-info-type
 * access grants. Each setter passes the field name and the old and new values to the inherited
 * updateBaseMap before assigning, and subclasses follow the same pattern for their own fields.
 * Because the JPA annotations sit on the getters, the provider loads and saves through these
 * accessors.
 */
package com.jaltatia.coreservice.persistence.presence;

import com.jaltatia.common.logging.client.Logger;
import com.jaltatia.coreservice.persistence.BaseEntity;
import com.jaltatia.coreservice.persistence.IsAuditable;
import com.jaltatia.coreservice.persistence.IsSeedable;

import java.io.Serializable;
import java.util.Date;
import java.util.Set;
import java.util.TreeSet;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Version;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.ForceDiscriminator;

@Entity
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn( name="DISCRIMINATOR", discriminatorType=DiscriminatorType.STRING )
@SequenceGenerator( name = "SEQUENCE", sequenceName = "CsPresACRuleSeq" )
@ForceDiscriminator
public abstract class CsPresACRule extends BaseEntity implements Serializable, IsAuditable, IsSeedable,Comparable<CsPresACRule> {

    private static final long serialVersionUID = 4774823198619236000L;

    private static Logger logger = Logger.getLogger(CsPresACRule.class);
    private Long id;
    public int VERSION_NUMBER = 1;
    private int version;
    private Date updateDateTime;
    private int ruleVersion;
    /**
     * Sorted by CsPresInfoTypeAccess.compareTo, so a grant with the same access value and label as
     * one already present counts as the same element and is not added.
     */
    private Set<CsPresInfoTypeAccess> csPresInfoTypeAccesses = new TreeSet<CsPresInfoTypeAccess>();

    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQUENCE")
    @Column(name = "ID", nullable = false)
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
    	
        // The old value must be read before the assignment below; swapping the two lines would
        // report the new value as both old and new.
        updateBaseMap( "id", this.id, id );
        this.id = id;
        
    }

    @Version
    @Column(name = "Version", nullable = false)
    public int getVersion() {
        return version;
    }

    public void setVersion( int version ) {
        updateBaseMap( "version", this.version, version );
        this.version = version;
    }

    @Column(name = "UpdateDateTime", nullable = false)
    @Temporal(TemporalType.TIMESTAMP)
    public Date getUpdateDateTime() {
        return updateDateTime;
    }

    public void setUpdateDateTime( Date updateDateTime ) {
        updateBaseMap( "updateDateTime", this.updateDateTime, updateDateTime );
        this.updateDateTime = updateDateTime;
    }

    @Column(name = "RuleVersion", nullable = false)
    public int getRuleVersion() {
        return ruleVersion;
    }

    public void setRuleVersion( int ruleVersion ) {
        updateBaseMap( "ruleVersion", this.ruleVersion, ruleVersion );
        this.ruleVersion = ruleVersion;
    } 
    
    /**
     * The csPresACRule field on each grant owns the foreign key, so a grant added here needs
     * setCsPresACRule pointing back at this rule to be linked. Saves and deletes cascade, and a
     * grant dropped from the set is deleted.
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, mappedBy = "csPresACRule")
    @Cascade(value = { org.hibernate.annotations.CascadeType.DELETE_ORPHAN })
    public Set<CsPresInfoTypeAccess> getCsPresInfoTypeAccesses() {
        return csPresInfoTypeAccesses;
    }

    public void setCsPresInfoTypeAccesses(
                    Set<CsPresInfoTypeAccess> csPresInfoTypeAccesses ) {
        // Replaces the set without calling updateBaseMap, and any Set passed in keeps its own
        // ordering.
        this.csPresInfoTypeAccesses = csPresInfoTypeAccesses;
    }

   
}
