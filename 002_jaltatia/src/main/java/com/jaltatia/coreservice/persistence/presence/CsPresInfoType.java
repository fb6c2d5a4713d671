/*
 * Persisted info type identified by its label, which the table keeps unique. It also holds a
 * required filter string of up to 1024 characters and optional spec flags. Setters record each
 * change through updateBaseMap before assigning, and the provider reads and writes through the
 * annotated getters. equals and hashCode read only the label, matching the unique constraint, so
 * two instances for the same row are interchangeable in sets even before either has an id.
 */
package com.jaltatia.coreservice.persistence.presence;

import com.jaltatia.coreservice.persistence.BaseEntity;
import com.jaltatia.coreservice.persistence.IsAuditable;
import com.jaltatia.coreservice.persistence.IsSeedable;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.UniqueConstraint;
import javax.persistence.Version;

@Entity()
@Table(name = "CsPresInfoType", uniqueConstraints = { @UniqueConstraint( columnNames = "Label" ) })
@SequenceGenerator( name = "SEQUENCE", sequenceName = "CSPresInfoTypeSeq" )
public class CsPresInfoType extends BaseEntity implements Serializable, IsSeedable, IsAuditable {

    private static final long serialVersionUID = 6635089654038427295L;

    private Long id;
    private int version;
    private Date updateDateTime;
    // Key used by equals, hashCode and CsPresInfoTypeAccess.compareTo; its column caps it at 256
    // characters.
    private String label;
    private String filter;
    private String specFlags;

    public CsPresInfoType() {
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

    @Column(name = "Label", length = 256, nullable = false)
    public String getLabel() {
        return this.label;
    }

    public void setLabel(String label) {
        updateBaseMap( "label", this.label, label );
        this.label = label;
    }

    // Required and up to 1024 characters; this class does not interpret its contents.
    @Column(name = "Filter", length = 1024, nullable = false)
    public String getFilter() {
        return this.filter;
    }

    public void setFilter(String filter) {
        updateBaseMap( "filter", this.filter, filter );
        this.filter = filter;
    }

    @Column(name = "SpecFlags", length = 256)
    public String getSpecFlags() {
        return this.specFlags;
    }

    public void setSpecFlags(String specFlags) {
        updateBaseMap( "specFlags", this.specFlags, specFlags );
        this.specFlags = specFlags;
    }

    @Override
    public boolean equals(Object other) {
        if ( (this == other) ) {
            return true;
        }
        if ( (other == null) ) {
            return false;
        }
        if ( !(other instanceof CsPresInfoType) ) {
            return false;
        }

        CsPresInfoType castOther = (CsPresInfoType) other;
        // Labels match when both are the same reference, including both null, or when both are
        // non-null and equal by String.equals. A null label never equals a non-null one.
        return ( (this.getLabel() == castOther.getLabel()) || (this.getLabel() != null) && (castOther.getLabel() != null)
                        && this.getLabel().equals( castOther.getLabel() ) );
    }

    @Override
    public int hashCode() {
        int result = 17;

        // Follows the same null rule as equals. A null label hashes as 0, giving 37 * 17 + 0 =
        // 629, and the label "x" gives 629 + 120 = 749.
        result = 37 * result + ( getLabel() == null ? 0 : this.getLabel().hashCode() );
        return result;
    }

    @Override
    public String toString() {
        String returnStr = "CsPresInfoType:";
        if(this.label != null) {
            returnStr += this.label;
        } else {
            returnStr += "nullLabel";
        }
        
        return returnStr;        
    }
}
