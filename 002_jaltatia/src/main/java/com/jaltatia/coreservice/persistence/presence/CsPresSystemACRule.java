/*
 * Abstract layer grouping system rules; it adds no fields or mapping of its own.
 */
package com.jaltatia.coreservice.persistence.presence;

public abstract class CsPresSystemACRule extends CsPresACRule{
    static final long serialVersionUID = 5143386358688391323L;

}
