package com.jaltatia.coreservice.persistence.presence;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

@Entity
@DiscriminatorValue("SD")
public class CsPresSystemDefault extends CsPresSystemACRule {

    private static final long serialVersionUID = 8149385487730949229L;

    @Override
    public String toString() {        
        return "CsPresSystemDefault:"+getId();        
    }

    @Override
    public boolean equals( Object other ) {
        if ( this == other ) {
            return true;
        }
        if ( other == null ) {
            return false;
        }
        if ( !( other instanceof CsPresSystemDefault ) ) {
            return false;
        }
        
        return ( this.compareTo((CsPresSystemDefault)other) == 0 );
    }

    /**
     * Every system default compares equal to every other, so a sorted set holds at most one. A
     * system rule and the user rules sort above it; any other rule class gives 1.
     */
    @Override
    public int compareTo(CsPresACRule csPresACRule) {
        if(csPresACRule instanceof CsPresSystemDefault) {
            return 0;
        } else if(csPresACRule instanceof CsPresSystemRule || csPresACRule instanceof CsPresUserACRule){
            return -1;
        } else {
            return 1;
        }
    }

}
