/*
 * Persists a per-user default presence rule, told apart from other rule kinds by discriminator
 * value "CL" and linked one-to-one to its presentity user. Equality goes through compareTo, which
 * orders two such defaults by presentity and places this kind above CsPresSystemACRule and below
 * every other rule kind.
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
@DiscriminatorValue(value="CL")
public class CsPresUserCLDefault extends CsPresACRule 
	implements CsPresUserACRule, IsAuditable
{
	private static final long serialVersionUID = 8733111849957392490L;
	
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
		// Runs before the assignment so updateBaseMap receives the presentity being replaced as
		// its old value.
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
		
		if (!(other instanceof CsPresUserCLDefault))
		{
			return false;
		}
		
		// Two distinct objects are equal exactly when compareTo gives 0, that is, when their
		// presentities compare as equal.
		return compareTo((CsPresUserCLDefault)other) == 0;
	}

	@Override
	public String toString()
	{
		String returnStr = "CsPresUserACLEntry:";
		if (presentity != null)
		{
			returnStr += "-" + presentity;
		}
		else
		{
			returnStr += "-nullPresentity";
		}
		
		return returnStr;
	}
	
	@Override
	public int compareTo(CsPresACRule csPresACRule) 
	{
		if (this == csPresACRule)
		{
			return 0;
		}
		
		if (csPresACRule instanceof CsPresUserCLDefault)
		{
			// Same kind: the result is the presentities' own ordering, e.g. two defaults for one
			// user give 0.
			return presentity.compareTo(((CsPresUserCLDefault)csPresACRule).getPresentity());
		}
		
		if (csPresACRule instanceof CsPresSystemACRule)
		{
			return 1;		// if we're here, we're CsPresUserCLDefault and less than all rules except for CsPresSystemACRule.
		}
		
		// Any other type, such as CsPresUserDefault or CsPresUserACLEntry, makes this rule the
		// lesser.
		return -1;
	}
	
}
