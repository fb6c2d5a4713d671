/*
 * Enforced user access-control rule stored with discriminator "UE". It ties the inherited
 * presentity to a watcher person and a required priority. Equality, and with it membership in
 * sorted and hashed collections, comes from compareTo, which walks presentity, then watcher, then
 * priority.
 */
package com.jaltatia.coreservice.persistence.presence;

import com.jaltatia.coreservice.persistence.IsAuditable;
import com.jaltatia.coreservice.persistence.user.CsPerson;
import com.jaltatia.coreservice.persistence.user.CsUser;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import org.hibernate.validator.NotNull;

@Entity
@DiscriminatorValue("UE")
public class CsPresEnforcedUserACLEntry extends CsPresPresentityRule implements CsPresWatcherACRule, IsAuditable {

    private static final long serialVersionUID = 636341571505152985L;

    private CsPerson watcher;
    private CsPresACPriority csPresACPriority;
    
    public CsPresEnforcedUserACLEntry() {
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
    public boolean equals( Object other ) {
        if ( this == other ) {
            return true;
        }
        if ( other == null ) {
            return false;
        }

        if ( !( other instanceof CsPresEnforcedUserACLEntry ) ) {
            return false;
        }
        else {
            // Delegates to compareTo, so two entries with the same presentity, watcher and
            // priority are equal even when their ids differ.
            return ( this.compareTo((CsPresEnforcedUserACLEntry) other)== 0 );
        }

    }

    @Override
    public int hashCode() {
        // equality is decided by compareTo over all fields, so the hash code is a constant
        return 17;
    }

    @Override
    public String toString() {
        String returnStr = "CsPresEnforcedUserACLEntry:";

        if (this.presentity != null) {
            returnStr += this.presentity.getDisplayName();
        } else {
            returnStr += "nullPresentity";
        }

        if (this.watcher != null) {
            // Prints the watcher through CsPerson.toString, whereas the presentity prints its
            // display name.
            returnStr += "-" + this.watcher;
        } else {
            returnStr += "-nullWatcher";
        }

        if (this.csPresACPriority != null) {
            returnStr += "-" + this.csPresACPriority;
        } else {
            returnStr += "-nullcsPresACPriority";
        }

        return returnStr;
    }

    @Override
    public int compareTo(CsPresACRule rule) {
        if(this == rule)
        {
            return 0;
        }
        if (rule instanceof CsPresEnforcedUserACLEntry)
        {          
            CsPresEnforcedUserACLEntry csPresEnforcedUserACLEntry = (CsPresEnforcedUserACLEntry) rule;
            int result = 0;
            // Each later stage runs only while result is still 0. A null on exactly one side
            // returns at once, without looking at later fields.
            CsUser presentity = csPresEnforcedUserACLEntry.getPresentity();
            if (this.presentity != null) {
                if (presentity == null)
                {
                    return 1;
                }
                result = this.presentity.compareTo(presentity);
            } else {
                if (presentity != null ) {
                    return -1;
                } else {
                    result = 0;
                }
            }
            if (result == 0) {
                CsPerson compareWatcher = csPresEnforcedUserACLEntry.getWatcher();
                if (this.watcher != null) {
                    if (compareWatcher == null)
                    {
                        return 1;
                    }
                    result = this.watcher.compareTo(compareWatcher);
                } else {
                    if (compareWatcher != null ) {
                        return -1;
                    } else {
                        result = 0;
                    }
                }
            }
            
            if (result == 0) {
                // Priority is compared the other way round, the argument against this. Because
                // HIGH is declared before LOW, this HIGH against an argument of LOW gives
                // LOW.compareTo(HIGH) = 1, so HIGH sorts above LOW. Unlike the fields above, a
                // null priority here sorts above a set one.
                CsPresACPriority csPresACPriority = csPresEnforcedUserACLEntry.getCsPresACPriority();
                if (csPresACPriority != null) {
                    if ( this.csPresACPriority == null)
                    {
                        return 1;
                    }
                    result = csPresACPriority.compareTo(this.csPresACPriority);
                } else {
                    if (this.csPresACPriority != null ) {
                        return -1;
                    } else {
                        result = 0;
                    }
                }
            }
            
            return result;            
        }
     // not same entity class   
        return 1;  
    } 
}
