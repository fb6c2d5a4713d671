package com.jaltatia.coreservice.persistence.user.provisioning;

import com.jaltatia.coreservice.persistence.BaseEntity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.SequenceGenerator;
import javax.persistence.Version;

/**
 * A base provisioning rule. This base class is used as a parent for specific
 * types of provisioning rules.
 *
 */
@Entity
@Inheritance(strategy=InheritanceType.TABLE_PER_CLASS)
@SequenceGenerator(name = "SEQUENCE", sequenceName = "CsRuleSeq" )
abstract public class CsRule extends BaseEntity implements Serializable, Comparable<CsRule> {
    
    /** The Constant serialVersionUID. */
    private static final long serialVersionUID = 9158846180027419614L;

    /** The name of the configuration. */
    private String name;

    /** The version. */
    private int version;

    /** The identifier. */
    private Long id;

    /** The update date time. */
    private Date updateDateTime;

    /** The description. */
    private String description;

    /**
     * Instantiates a new CS Rule.
     */
    public CsRule() {
        // Defaults the NOT NULL UpdateDateTime to construction time. The field is assigned
        // directly, so updateBaseMap is not called.
        this.updateDateTime = new Date();
    }

    /**
     * Instantiates a new CS Rule.
     * 
     * @param name the name of the rule
     */
    public CsRule(String name) {
        this.updateDateTime = new Date();
        this.name = name;
    }

    /**
     * Gets the identifier.
     * 
     * @return the identifier
     */
    @Override
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQUENCE")
    @Column(name = "ID",nullable = false)
    public Long getId() {
        // With TABLE_PER_CLASS each concrete subclass has its own table. Drawing ids from the one
        // CsRuleSeq sequence keeps them unique across all those tables, which polymorphic queries
        // over CsRule rely on.
        return id;
    }

    /**
     * Sets the identifier.
     * 
     * @param id the new identifier
     */
    @Override
    public void setId(Long id) {
        // The old value goes to updateBaseMap before the field changes; every setter here keeps
        // this order.
        updateBaseMap("id", this.id, id);
        this.id = id;
    }

    /**
     * Gets the name.
     * 
     * @return the name
     */
    @Column(name = "name", nullable = false, length = 256)
    public String getName() {
        // Required; up to 256 characters. A subclass may add a unique constraint on this column.
        return name;
    }

    /**
     * Sets the name.
     * 
     * @param name the new name
     */
    public void setName(String name) {
        updateBaseMap("name", this.name, name);
        this.name = name;
    }

    /**
     * Gets the version.
     * 
     * @return the version
     */
    @Override
    @Version
    @Column(name = "Version", nullable = false)
    public int getVersion() {
        // Optimistic-lock counter that the provider maintains on each update.
        return version;
    }

    /**
     * Sets the version.
     * 
     * @param version the new version
     */
    public void setVersion(int version) {
        updateBaseMap("version", this.version, version);
        this.version = version;
    }

    /**
     * Description.
     * 
     * @return the description
     */
    @Column(name = "Description", length = 1024)
    public String getDescription() {
        return description;
    }

    /**
     * Sets the description.
     * 
     * @param description the new description
     */
    public void setDescription(String description) {
        updateBaseMap("description", this.description, description);
        this.description = description;
    }

    /**
     * Gets the update date time.
     * 
     * @return the update date time
     */
    @Column(name = "UpdateDateTime", nullable = false, length = 0)
    public Date getUpdateDateTime() {
        return updateDateTime;
    }

    /**
     * Sets the update date time.
     * 
     * @param updateDateTime the new update date time
     */
    @Override
    public void setUpdateDateTime(Date updateDateTime) {
        updateBaseMap("updateDateTime", this.updateDateTime, updateDateTime);
        this.updateDateTime = updateDateTime;
    }

}
