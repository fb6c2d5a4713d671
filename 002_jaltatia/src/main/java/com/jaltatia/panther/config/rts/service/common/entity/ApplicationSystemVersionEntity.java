/*
 * JPA entity for the rts_application_system_version table, holding a version string, a type and an
 * update time. Equality is by content, not by id: equals delegates to compareTo, which compares
 * the version value and then the type, both ignoring case. hashCode uses only the lowercased type,
 * so every version of one type shares a hash code, which is still consistent with equals.
 */
package com.jaltatia.panther.config.rts.service.common.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Application system version entity bean
 */
@Entity
@Table(name = "rts_application_system_version")
public class ApplicationSystemVersionEntity  implements Serializable{

    /**
     * @see Serializable
     */
    private static final long serialVersionUID = -4072654968315317019L;

    /**
     * Primitive, so it holds 0 rather than null until the sequence assigns a value at persist.
     */
    @Id
    @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="rts_application_system_version_seq")
    @SequenceGenerator(sequenceName="rts_application_system_version_seq", initialValue=1, name="rts_application_system_version_seq")
    @Column(name = "id")
    private long id;

    @Column(name="appSystemVersionValue", length=256)
    private String appSystemVersionValue;

    @Column(name="updateDateTime")
    private Date updateDateTime;

    /**
     * A plain non-null column, not annotated as an optimistic-lock version, so the provider does
     * not change it on update.
     */
    @Column(name="version", nullable = false)
    private long version;

    @Column(name="type", nullable=false, length=256)
    private String type;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAppSystemVersionValue() {
        return appSystemVersionValue;
    }

    public void setAppSystemVersionValue(String appSystemVersionValue) {
        this.appSystemVersionValue = appSystemVersionValue;
    }

    public Date getUpdateDateTime() {
        return updateDateTime;
    }

    public void setUpdateDateTime(Date updateDateTime) {
        this.updateDateTime = updateDateTime;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Ignores id, version and updateDateTime: value "1.0" with type "APP" equals value "1.0" with
     * type "app", because compareTo returns 0.
     */
    @Override
    public boolean equals(final Object other) {
        if (this == other)
            return true;

        if (other == null)
            return false;

        if (other instanceof ApplicationSystemVersionEntity)
            return compareTo((ApplicationSystemVersionEntity)other) == 0;

        return false;
    }

    /**
     * Only the type feeds the hash. For a null type it is (37 * 17) * 37 = 629 * 37 = 23273, and
     * the final multiply adds nothing that varies between objects.
     */
    @Override
    public int hashCode() {
        int result = 17;
        // type is compared case-insensitively in equals
        result = 37 * result + (getType()== null ? 0 : getType().toLowerCase().hashCode());
        result = 37 * result;
        return result;
    }

    /**
     * Returns 0 only when both version values and both types match, ignoring case. Version
     * values are compared first, then types, a null sorting before any other value.
     */
    public int compareTo(ApplicationSystemVersionEntity otherAppSystemVersionEntity) {
        if (otherAppSystemVersionEntity == null)
            return 1;

        if ( this == otherAppSystemVersionEntity)
            return 0;

        if (!(otherAppSystemVersionEntity instanceof ApplicationSystemVersionEntity))
            return -1;

        int result = 0;

        // A null value sorts before a non-null one: null against "1.0" gives -1, two nulls give 0,
        // and the types then decide.
        if (appSystemVersionValue == null)
        {
            if (otherAppSystemVersionEntity.getAppSystemVersionValue() != null)
                result = -1;

        } else if (otherAppSystemVersionEntity.getAppSystemVersionValue() == null) {
            result = 1;

        } else {
            // Lowercased strings compare character by character, not numerically: "10" sorts
            // before "9", because '1' comes before '9'.
            result = appSystemVersionValue.toLowerCase().compareTo(otherAppSystemVersionEntity.getAppSystemVersionValue().toLowerCase());
        }

        if (result == 0) {
            // the version values match, so the types decide
            if (type == null) {
                if (otherAppSystemVersionEntity.getType() != null)
                    result = -1;

            } else if (otherAppSystemVersionEntity.getType() == null) {
                result = 1;

            } else {
                result = type.toLowerCase().compareTo(otherAppSystemVersionEntity.getType().toLowerCase());
            }
        }

        return result;
    }
}
