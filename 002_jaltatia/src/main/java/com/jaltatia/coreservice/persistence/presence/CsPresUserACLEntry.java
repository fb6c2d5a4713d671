package com.jaltatia.coreservice.persistence.presence;

import com.jaltatia.coreservice.persistence.IsAuditable;
import com.jaltatia.coreservice.persistence.user.CsPerson;
import com.jaltatia.coreservice.persistence.user.CsUser;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

/**
 * Access-control rule stored under discriminator "U" that ties a presentity to either a watcher
 * person or an external watcher URI. Instances order and compare by presentity first, then by
 * watcher or external URI.
 */
@Entity
@DiscriminatorValue(value="U")
public class CsPresUserACLEntry extends CsPresPresentityRule 
	implements CsPresWatcherACRule, CsPresExternalWatcherURIACRule, IsAuditable
{
	private static final long serialVersionUID = 5209345276771158241L;

	private CsPerson watcher;
	
	@Override
	@ManyToOne(fetch=FetchType.EAGER)
	@JoinColumn(name="WatcherID")
	public CsPerson getWatcher() {
		return watcher;
	}

	@Override
	public void setWatcher(CsPerson watcher) 
	{
		// Records the old and new watcher before the field is replaced. Swapping these two lines
		// would record the new value as the old one.
		updateBaseMap("watcher", this.watcher, watcher);
		this.watcher = watcher;
	}
	
	private String externalWatcherURI;
	@Override
	@Column(length=1024)
	public String getExternalWatcherURI() {
		return externalWatcherURI;
	}

	@Override
	public void setExternalWatcherURI(String externalWatcherURI) {
		updateBaseMap("externalWatcherURI", this.externalWatcherURI, externalWatcherURI);
		this.externalWatcherURI = externalWatcherURI;
	}
	
	@Override
	public boolean equals(Object other) 
	{
		if (this == other)
		{
			return true;
		}
		
		if (other == null)
		{
			return false;
		}
		
		if (!(other instanceof CsPresUserACLEntry))
		{
			return false;
		}
		
		// Equality follows compareTo, so two distinct entries with the same presentity and watcher
		// are equal.
		return compareTo((CsPresUserACLEntry)other) == 0;
	}

	@Override
	public int hashCode() 
	{
        // Every instance returns 17, so the hash never changes when fields are set after the entry
        // is added to a hash set. Lookups then rely on equals.
        return 17;
	}	

	@Override
	public String toString()
	{
		String returnStr = "CsPresUserACLEntry:";
		// The presentity is printed by display name, while the watcher is printed through its own
		// toString.
		if (presentity != null)
		{
			returnStr += presentity.getDisplayName();
		}
		else
		{
			returnStr += "nullPresentity";
		}
		if (watcher != null)
		{
			returnStr += "-" + watcher;
		}
		else
		{
			returnStr += "-nullWatcher";
		}
		
		if (externalWatcherURI != null)
		{
			returnStr += "-" + externalWatcherURI;
		}
		else
		{
			returnStr += "-nullExternalWatcherURI";
		}
		
		return returnStr;
	}
	
	
	@Override
	public int compareTo(CsPresACRule rule) 
	{
		if (this == rule)
		{
			return 0;
		}
		
		// Any other rule type sorts below this one.
		if (!(rule instanceof CsPresUserACLEntry))
		{
			return 1;		// we are greater
		}
		
		CsPresUserACLEntry csPresUserACLEntry = (CsPresUserACLEntry)rule;

		int result = 0;
		
		CsUser presentity = csPresUserACLEntry.getPresentity();
		// An entry without a presentity sorts below one that has a presentity.
		if (this.presentity != null)
		{
			if (presentity == null)
			{
				return 1;		// we have a presentity, rule (csUserACLEntry) does not. Thus, we are greater
			}
			
			result = this.presentity.compareTo(presentity);
		}
		else if (presentity != null)
		{
			return -1;			// we don't have a presentity but rule (csPresUserACLEntry) does. Thus, we are less
		}

		if (result != 0)	// differing presentities so return result
		{
			return result;
		}
		
		// presentities are the same so compare watcher fields.
		
		CsPerson compareWatcher = csPresUserACLEntry.getWatcher();
		String compareExternalWatcherURI = csPresUserACLEntry.getExternalWatcherURI();

		
		// A watcher person takes precedence over the external URI. The URIs are compared only when
		// neither entry has a watcher.
		if (watcher != null)
		{
			if (compareWatcher == null)
			{
				return 1;		// we have a watcher but rule (csPresUserACLEntry) does not. Thus, we are greater
			}
			
			result = watcher.compareTo(compareWatcher);
		}
		else if (externalWatcherURI != null)
		{
			if (compareWatcher != null)
			{
				return -1;		// rule (csPresUserACLEntry) has a watcher, which takes precedence. Thus, we are less
			}

			if (compareExternalWatcherURI == null)
			{
				return 1;		// we have a external watcher but rule (csPresUserACLEntry) does not. Thus, we are greater
			}

			// Plain String ordering, so URIs are compared case-sensitively.
			result = externalWatcherURI.compareTo(compareExternalWatcherURI);
		}
		else
		{
			if (compareWatcher != null || compareExternalWatcherURI != null)
			{
				return -1;		// we have neither watcher nor external watcher but rule (csPresUserACLEntry) has one. Thus, we are less
			}
		}

		return result;
	}
	
	
}
