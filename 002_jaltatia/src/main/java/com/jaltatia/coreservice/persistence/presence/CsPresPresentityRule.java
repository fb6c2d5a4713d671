/*
 * Adds an eagerly loaded presentity, held in the PresentityID column of the shared rule table, to
 * the rules that extend it. As a mapped superclass it has no table or discriminator value of its
 * own.
 */
package com.jaltatia.coreservice.persistence.presence;

import com.jaltatia.coreservice.persistence.user.CsUser;

import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.MappedSuperclass;

@MappedSuperclass
public abstract class CsPresPresentityRule extends CsPresACRule implements CsPresUserACRule {

    private static final long serialVersionUID = 5338271242917660755L;

    /**
     * Protected so subclasses read it directly in compareTo and toString.
     */
    protected CsUser presentity;

    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "PresentityID")
    public CsUser getPresentity() {
        return this.presentity;
    }

    public void setPresentity(CsUser presentity) {
        updateBaseMap( "presentity", this.presentity, presentity );
        this.presentity = presentity;
    }

}
