/*
 * Maps the csmultitenancystatus table to one boolean flag that also serves as the row's primary
 * key.
 */
package com.jaltatia.coreservice.persistence.multitenancy;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="csmultitenancystatus")
public class CSMultiTenancyStatus implements  Serializable {

    private static final long serialVersionUID = 1L;

    public boolean isIsenabled(){
        return isenabled;
    }

    public void setIsenabled(boolean isenabled) {
        this.isenabled = isenabled;
    }

    /**
     * Because the flag is the key, the table can hold at most two rows, one per value.
     */
    @Id
    @Column(name="isenabled")
    private boolean isenabled;
}
