package com.jaltatia.coreservice.persistence.comm;

import com.jaltatia.coreservice.persistence.ExtensionBaseEntity;
import com.jaltatia.coreservice.persistence.IsAuditable;
import com.jaltatia.panther.config.rts.service.common.entity.ApplicationSystemEntity;

import java.io.Serializable;
import java.util.Date;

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
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.persistence.UniqueConstraint;
import javax.persistence.Version;

import org.hibernate.validator.NotEmpty;

/**
 * Class that represents an abstract communication profile rule.
 * 
 */
@Entity
@Inheritance(strategy = InheritanceType.JOINED)
@Table(name = "CsCommProfileRule", uniqueConstraints = @UniqueConstraint(columnNames = {"CommProfileType",
        "CSCommProfileSetRuleID"}))
@SequenceGenerator(name = "SEQUENCE", sequenceName = "CsCommProfileRuleSeq")
public abstract class CsCommProfileRule extends ExtensionBaseEntity implements Serializable, IsAuditable,
        Comparable<CsCommProfileRule>
{
    // Subclasses use JOINED inheritance, one table each joined on ID. The unique constraint allows
    // one rule of each CommProfileType per CSCommProfileSetRuleID.
    private static final long serialVersionUID = 3247821359221008179L;

    private static int VERSION_NUMBER = 1;

    protected Long id;

    protected int version;

    protected Date updateDateTime;

    /**********************************************************************
     * Comm profile type, is filled in automatically via inheritance
     **********************************************************************/
    protected String commProfileType;

    /**********************************************************************
     * Relationship with parent and application service system object
     **********************************************************************/
    protected CsCommProfileSetRule csCommProfileSetRule;

    protected ApplicationSystemEntity applicationSystemEntity;

    // This flag is not persisted. It is false on every loaded rule and must be set again after
    // each load.
    protected boolean createNewProfileForBulkEditor;

    /**
     * Default constructor.
     */
    public CsCommProfileRule()
    {

    }

    /**
     * Create this object with given type and commProfileSetRule.
     * 
     * @param type
     *            communication profile type, typically Email, IM, Location
     * @param commProfileSetRule
     *            associated collection of communication profile rules
     */
    public CsCommProfileRule(final String type, final CsCommProfileSetRule commProfileSetRule)
    {
        // Constructors assign fields directly, so initial values never pass through updateBaseMap.
        commProfileType = type;
        csCommProfileSetRule = commProfileSetRule;
    }

    /**
     * Class constructor which takes in the applicationSystemEntity that this profile is associated with.
     * 
     * @param type
     *            communication profile type, typically Email, IM, Location
     * @param commProfileSetRule
     *            associated collection of communication profile rules
     * @param systemEntity
     *            associated system entity
     */
    public CsCommProfileRule(String type, CsCommProfileSetRule commProfileSetRule, ApplicationSystemEntity systemEntity)
    {
        commProfileType = type;
        csCommProfileSetRule = commProfileSetRule;
        applicationSystemEntity = systemEntity;
    }

    /**
     * Get the unique id for this object.
     * 
     * @return an unique id for this object
     */
    @Override
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQUENCE")
    @Column(name = "ID", nullable = false)
    public Long getId()
    {
        return this.id;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setId(final Long id)
    {
        // The old value must be read before the assignment. Otherwise the new value would be
        // recorded as both old and new.
        updateBaseMap("id", this.id, id);
        this.id = id;
    }

    /**
     * {@inheritDoc}
     */
    @Version
    @Column(name = "Version", nullable = false)
    @Override
    public int getVersion()
    {
        return version;
    }

    /**
     * Sets the optimistic locking version number.
     * 
     * @param version
     *            optimistic locking version number
     */
    public void setVersion(final int version)
    {
        updateBaseMap("version", this.version, version);
        this.version = version;
    }

    /**
     * Get the date and time that this object was created or last updated in CS.
     * 
     * @return the date and time that this object was created or last updated in CS
     */
    @Column(name = "UpdateDateTime", nullable = false, length = 0)
    public Date getUpdateDateTime()
    {
        return updateDateTime;
    }

    /**
     * Call to set the date and time that this object was created or last updated in CS.
     * 
     * @param updateDateTime
     *            the date and time that this object was created or last updated in CS
     */
    @Override
    public void setUpdateDateTime(Date updateDateTime)
    {
        updateBaseMap("updateDateTime", this.updateDateTime, updateDateTime);
        this.updateDateTime = updateDateTime;
    }

    /**
     * Retrieves the commProfileType.
     * 
     * @return the commProfileType
     */
    @Column(name = "CommProfileType", nullable = false, length = 256)
    @NotEmpty
    public String getCommProfileType()
    {
        return this.commProfileType;
    }

    /**
     * Sets the commProfileType.
     * 
     * @param commProfileType
     *            the commProfileType to set
     */
    public void setCommProfileType(final String commProfileType)
    {
        updateBaseMap("commProfileType", this.commProfileType, commProfileType);
        this.commProfileType = commProfileType;
    }

    /**
     * Get the associated application service system entity object.
     * 
     * @return the associated application service system entity object
     */
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "RTSApplicationSystemID")
    public ApplicationSystemEntity getApplicationSystemEntity()
    {
        return this.applicationSystemEntity;
    }

    /**
     * Call to set the associated application service system entity object.
     * 
     * @param applicationSystemEntity
     *            the associated application service system entity object
     */
    public void setApplicationSystemEntity(ApplicationSystemEntity applicationSystemEntity)
    {
        updateBaseMap("applicationSystemEntity", this.applicationSystemEntity, applicationSystemEntity);
        this.applicationSystemEntity = applicationSystemEntity;
    }

    /**
     * Retrieves the parent relationship for this commProfile.
     * 
     * @return the relationship with parent commProfileSet
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CSCommProfileSetRuleID")
    public CsCommProfileSetRule getCsCommProfileSetRule()
    {
        // The parent rule set is fetched lazily, unlike the eager parent of CsCommProfile.
        // compareTo and toString touch it, so calling them after the session ends may fail with a
        // LazyInitializationException.
        return this.csCommProfileSetRule;
    }

    /**
     * Set parent/child relationship between this object and commProfileSet rule of some entity.
     * 
     * @param inCommProfileSetRule
     *            this commProfileSetRule is a parent of this commProfileRule
     */
    public void setCsCommProfileSetRule(final CsCommProfileSetRule inCommProfileSetRule)
    {
        updateBaseMap("csCommProfileSetRule", csCommProfileSetRule, inCommProfileSetRule);
        this.csCommProfileSetRule = inCommProfileSetRule;
    }

    /**
     * transient flag which tells the bulk operation service that we want to create a new profile specifically for bulk
     * editor
     * 
     * @return whether a new profile should be created for the bulk editor
     */
    @Transient
    public boolean isCreateNewProfileForBulkEditor()
    {
        // @Transient keeps this flag out of the table. With property access, the getter would
        // otherwise be mapped as a column.
        return createNewProfileForBulkEditor;
    }

    /**
     * transient flag which tells the bulk operation service that we want to create a new profile specifically for bulk
     * editor
     * 
     * @param createNewProfileForBulkEditor
     *            whether a new profile should be created for the bulk editor
     */
    public void setCreateNewProfileForBulkEditor(boolean createNewProfileForBulkEditor)
    {
        // Unlike the persisted setters, this one does not call updateBaseMap.
        this.createNewProfileForBulkEditor = createNewProfileForBulkEditor;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(final Object other)
    {
        // Equality delegates to compareTo: type and parent rule set decide it, while id and
        // version do not.
        if (this == other)
        {
            return true;
        }
        if (other == null)
        {
            return false;
        }
        if (!(other instanceof CsCommProfileRule))
        {
            return false;
        }
        return (compareTo((CsCommProfileRule) other) == 0);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode()
    {
        // A constant hash keeps equals and hashCode consistent without using id. The cost is one
        // shared bucket in hash collections.
        return 17;
    }

    /**
     * @param otherCommProfile
     *            the other commProfile to compare against
     * @return -1 this commProfile is less than otherCommProfile, 0 this commProfile is equal to otherCommProfile, 1
     *         this commProfile is greater than otherCommProfile
     */
    @Override
    public int compareTo(final CsCommProfileRule otherCommProfile)
    {
        // A null argument sorts before this rule, and below a null type sorts before any non-null
        // type.
        if (otherCommProfile == null)
        {
            return 1;
        }

        if (this == otherCommProfile)
        {
            return 0;
        }

        int result = 0;
        if (commProfileType == null)
        {
            if (otherCommProfile.getCommProfileType() != null)
            {
                result = -1;
            }
        }
        else
        {
            if (otherCommProfile.getCommProfileType() == null)
            {
                result = 1;
            }
            else
            {
                // Case-sensitive String order applies, e.g. "Email" sorts before "IM".
                result = commProfileType.compareTo(otherCommProfile.getCommProfileType());
            }
        }

        // The parent rule set breaks ties only when this rule has one. If it is null here, equal
        // types give 0 whatever the other rule's parent is.
        if ((result == 0) && (csCommProfileSetRule != null))
        {
            result = csCommProfileSetRule.compareTo(otherCommProfile.getCsCommProfileSetRule());
        }

        if ((result == 0) && (csCommProfileSetRule != null))
        {
            result = csCommProfileSetRule.compareTo(otherCommProfile.getCsCommProfileSetRule());
        }

        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString()
    {
        if ((commProfileType != null) && (csCommProfileSetRule != null))
        {
            // The label reads commProfileSet even though the value printed is the parent rule set.
            // If either field is missing, the result is "null commProfile".
            return ("commProfileSet=" + csCommProfileSetRule + ",type=" + commProfileType);
        }
        else
        {
            return ("null commProfile");
        }
    }
}
