/*
 * Persists a user's default presence rule, marked by discriminator value "UD" and linked
 * one-to-one to its presentity user. Equality relies on compareTo, which orders two such defaults
 * by presentity, puts this kind below CsPresEnforcedUserACLEntry and CsPresUserACLEntry, and above
 * all other kinds. This agrees with CsPresUserCLDefault, whose compareTo returns -1 against this
 * type while this one returns 1.
 */
package com.jaltatia.coreservice.persistence.presence;

import com.jaltatia.coreservice.persistence.IsAuditable;
import com.jaltatia.coreservice.persistence.user.CsUser;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

@Entity
@DiscriminatorValue(value="UD")
public class CsPresUserDefault extends CsPresACRule 
	implements CsPresUserACRule, IsAuditable
{
	private static final long serialVersionUID = -7708356148465272296L;
	
	protected CsUser presentity;

	@Override
	@OneToOne(fetch=FetchType.EAGER)
	@JoinColumn(name="PresentityID")
	public CsUser getPresentity() {
		return presentity;
	}

	@Override
	public void setPresentity(CsUser presentity) 
	{
		// Called while the field still holds the previous user, so updateBaseMap gets old and new
		// values.
		updateBaseMap("presentity", this.presentity, presentity);
		this.presentity = presentity;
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
		
		if (!(other instanceof CsPresUserDefault))
		{
			return false;
		}
		
		// Distinct instances are equal only when compareTo returns 0.
		return compareTo((CsPresUserDefault)other) == 0;
		
	}
	

	@Override
	public String toString()
	{
		String returnStr = "CsPresUserDefault:";
		if (presentity != null)
		{
			returnStr += presentity;
		}
		else
		{
			returnStr += "nullPresentity";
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
		
		if (rule instanceof CsPresUserDefault)
		{
			// For example, two user defaults for the same presentity compare as 0 here.
			return presentity.compareTo(((CsPresUserDefault)rule).getPresentity());
		}
		
		if (rule instanceof CsPresEnforcedUserACLEntry || rule instanceof CsPresUserACLEntry)
		{
			return -1;	// we are less than these rules
		}
		
		// Reached for CsPresUserCLDefault, CsPresSystemACRule and any other remaining kind.
		return 1;		// if we've gotten here, we are greater than these rule types
	}
	
	
}
