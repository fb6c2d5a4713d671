/*
 * System-level rule stored with discriminator "S" that names one watcher person. equals and
 * hashCode go by the watcher alone, while compareTo orders by the watcher's own compareTo.
 */
package com.jaltatia.coreservice.persistence.presence;

import com.jaltatia.coreservice.persistence.user.CsPerson;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

@Entity
@DiscriminatorValue("S")
public class CsPresSystemACLEntry extends CsPresSystemACRule implements CsPresWatcherACRule {

    private static final long serialVersionUID = 5268160328378530464L;

    private CsPerson watcher;
    
    public CsPresSystemACLEntry() {
    }
    
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "WatcherID")
    public CsPerson getWatcher() {
        return this.watcher;
    }

    public void setWatcher(CsPerson watcher) {
        updateBaseMap( "watcher", this.watcher, watcher );
        this.watcher = watcher;
    }

    @Override
    public boolean equals( Object other ) {
        if ( (this == other) ) {
            return true;
        }
        if ( (other == null) ) {
            return false;
        }
        if ( !(other instanceof CsPresSystemACLEntry) ) {
            return false;
        }

        CsPresSystemACLEntry castOther = (CsPresSystemACLEntry) other;
        // Two null watchers count as equal, so watcher-less entries collapse into one element in a
        // set.
        return ( (this.getWatcher() == castOther.getWatcher()) || (this.getWatcher() != null) && (castOther.getWatcher() != null)
                        && this.getWatcher().equals( castOther.getWatcher() ) );
    }

    @Override
    public int hashCode() {
        int result = 17;

        // Reads the same watcher field as equals, so equal entries hash alike; a null watcher
        // gives 37 * 17 = 629.
        result = 37 * result + ( getWatcher() == null ? 0 : this.getWatcher().hashCode() );
        return result;
    }

    @Override
    public String toString() {
        String returnStr = "CsPresSystemACLEntry:";
        if(this.watcher != null) {
            returnStr += "-"+this.watcher;
        } else {
            returnStr += "-nullWatcher";
        }
        
        return returnStr;        
    }

    @Override
    public int compareTo(CsPresACRule csPresACRule) {
        if (this == csPresACRule) {
            return 0;
        }
        if (csPresACRule instanceof CsPresSystemACLEntry) {
            // Requires this entry's watcher to be non-null; the argument's watcher is passed as it
            // is to CsPerson.compareTo.
            return this.watcher.compareTo(((CsPresSystemACLEntry)csPresACRule).getWatcher());            
        }
        // Any other rule class, including a null argument, sorts above this entry.
        return -1;
    }
}
