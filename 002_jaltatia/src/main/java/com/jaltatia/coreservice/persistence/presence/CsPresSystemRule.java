/*
 * System rule stored with discriminator "SR" that carries a required priority and no other field
 * of its own. equals delegates to compareTo, so two system rules are equal whenever compareTo
 * returns 0.
 */
package com.jaltatia.coreservice.persistence.presence;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;

import org.hibernate.validator.NotNull;

@Entity
@DiscriminatorValue("SR")
public class CsPresSystemRule extends CsPresSystemACRule {

    private static final long serialVersionUID = 648084300145413932L;

    private CsPresACPriority csPresACPriority;
    
    public CsPresSystemRule() {
    }
    
    @Enumerated(EnumType.STRING)
    @NotNull
    public CsPresACPriority getCsPresACPriority() {
        return this.csPresACPriority;
    }

    public void setCsPresACPriority(CsPresACPriority csPresACPriority) {
        updateBaseMap( "csPresACPriority", this.csPresACPriority, csPresACPriority );
        this.csPresACPriority = csPresACPriority;
    }

    @Override
    public String toString() {
        // Prints the id, which stays null until the sequence assigns one when the rule is
        // persisted.
        return "CsPresSystemRule:" + getId();
    }

    @Override
    public boolean equals( Object other ) {
        if ( (this == other) ) {
            return true;
        }
        if ( (other == null) ) {
            return false;
        }
        if ( !(other instanceof CsPresSystemRule) ) {
            return false;
        }

        return ( this.compareTo((CsPresSystemRule)other) == 0 );
    }

    /**
     * Ordered by priority only: HIGH compares greater than LOW. A null priority on this side
     * returns 0 against any system rule. The user rules sort above it, and any other rule class
     * gives 1.
     */
    @Override
    public int compareTo(CsPresACRule csPresACRule) {
        if(csPresACRule instanceof CsPresSystemRule) {
            CsPresACPriority priority = ((CsPresSystemRule)csPresACRule).getCsPresACPriority();
            if(this.csPresACPriority != null) {
                if(this.csPresACPriority.equals(priority)) {
                    return 0;
                }
                // Reached only when the priorities differ. This HIGH against LOW or a null
                // priority gives 1, and this LOW against HIGH or null gives -1.
                return this.csPresACPriority.equals(CsPresACPriority.HIGH) ? 1: -1;
            }
            return (this.csPresACPriority == null) ? 0 : -1;
        } else if(csPresACRule instanceof CsPresUserACRule) {
            return -1;
        } else {
            return 1;
        }
    }
}
