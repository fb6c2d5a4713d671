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
import javax.persistence.OneToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;
import javax.persistence.Version;

import org.hibernate.validator.NotEmpty;

/**
 * Class that represents an abstract communication profile.
 * <p>
 * Communication profile has a parent/child relationship with a commProfileSet object.
 * </p>
 * <p>
 * Communication profile may be of many types. For instance one may have an instant messaging profile, presence profile
 * etc. As mentioned above this class is abstract with many child objects inheriting from this class. These child
 * objects represent particular type of communication profile.
 * </p>
 * 
 */
@Entity
@Inheritance(strategy = InheritanceType.JOINED)
@Table(name = "CSCommProfile", uniqueConstraints = @UniqueConstraint(columnNames = {"CommProfileType",
        "CSCommProfileSetID"}))
@SequenceGenerator(name = "SEQUENCE", sequenceName = "CSCommProfileSeq")
public abstract class CsCommProfile extends ExtensionBaseEntity implements Serializable, IsAuditable,
        Comparable<CsCommProfile>
{
    // Subclasses are stored with JOINED inheritance, each in its own table joined on ID. The
    // unique constraint allows at most one profile of each CommProfileType per CSCommProfileSetID.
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
    protected CsCommProfileSet csCommProfileSet;

    protected ApplicationSystemEntity applicationSystemEntity;
    
    /**********************************************************************
     * Preferred handle of this profile
     **********************************************************************/
    protected CsHandle preferredHandle;

    /**
     * Default constructor.
     */
    public CsCommProfile()
    {

    }

    /**
     * Create this object with given type and commProfileSet.
     * 
     * @param type
     *            communication profile type, typically Email, IM, Location
     * @param commProfileSet
     *            associated collection of communication profiles
     */
    public CsCommProfile(final String type, final CsCommProfileSet commProfileSet)
    {
        // Constructors assign fields directly, so initial values never pass through updateBaseMap.
        commProfileType = type;
        csCommProfileSet = commProfileSet;
    }

    /**
     * Class constructor which takes in the applicationSystemEntity that this profile is associated with.
     * 
     * @param type
     *            communication profile type, typically Email, IM, Location
     * @param commProfileSet
     *            associated collection of communication profiles
     * @param systemEntity
     *            associated system entity
     */
    public CsCommProfile(String type, CsCommProfileSet commProfileSet, ApplicationSystemEntity systemEntity)
    {
        commProfileType = type;
        csCommProfileSet = commProfileSet;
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
        // The old value is passed before the assignment. Swapping the two lines would record the
        // new value as both old and new.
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
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "CSCommProfileSetID")
    public CsCommProfileSet getCsCommProfileSet()
    {
        // The parent set is fetched eagerly with the profile, so compareTo and toString can reach
        // it without a further load.
        return this.csCommProfileSet;
    }

    /**
     * Set parent/child relationship between this object and commProfileSet of some entity.
     * 
     * @param inCommProfileSet
     *            this commProfileSet is a parent of this commProfile
     */
    public void setCsCommProfileSet(final CsCommProfileSet inCommProfileSet)
    {
        updateBaseMap("csCommProfileSet", this.csCommProfileSet, inCommProfileSet);
        this.csCommProfileSet = inCommProfileSet;
    }

    // OneToOne defaults to eager fetch. Unlike the other setters, setPreferredHandle does not call
    // updateBaseMap.
    @OneToOne
    @JoinColumn(name = "PreferredHandleID")
    public CsHandle getPreferredHandle() {
          return preferredHandle;
    }

    public void setPreferredHandle(CsHandle preferredHandle) {
          this.preferredHandle = preferredHandle;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(final Object other)
    {
        // Equality goes through compareTo, so two profiles are equal when type and parent set
        // compare equal. Id and version are ignored.
        if (this == other)
        {
            return true;
        }
        if (other == null)
        {
            return false;
        }
        if (!(other instanceof CsCommProfile))
        {
            return false;
        }
        return (compareTo((CsCommProfile) other) == 0);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode()
    {
        // A constant hash stays consistent with equals, which ignores id. The cost is that every
        // profile lands in one bucket, so hash lookups scan linearly.
        return 17;
    }

    /**
     * @param otherCommProfile
     *            the other commProfile to compare against
     * @return -1 this commProfile is less than otherCommProfile, 0 this commProfile is equal to otherCommProfile, 1
     *         this commProfile is greater than otherCommProfile
     */
    @Override
    public int compareTo(final CsCommProfile otherCommProfile)
    {
        // A null argument sorts before this profile, and below a null type sorts before any
        // non-null type.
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
                // String.compareTo is case-sensitive, e.g. "Email" sorts before "IM", and "IM"
                // before "im".
                result = commProfileType.compareTo(otherCommProfile.getCommProfileType());
            }
        }

        // The parent set breaks ties only when this profile has one. With a null set here, equal
        // types give 0 whatever the other profile's set is.
        if ((result == 0) && (csCommProfileSet != null))
        {
            result = csCommProfileSet.compareTo(otherCommProfile.getCsCommProfileSet());
        }

        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString()
    {
        // If either field is missing, the result is the fixed text "null commProfile", so such
        // profiles all print alike.
        if ((commProfileType != null) && (csCommProfileSet != null))
        {
            return ("commProfileSet=" + csCommProfileSet + ",type=" + commProfileType);
        }
        else
        {
            return ("null commProfile");
        }
    }
}
