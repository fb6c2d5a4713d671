/*
 * Abstract base for extension entities. By default its XML conversion returns a placeholder
 * element, and parsing ignores its input.
 */
package com.jaltatia.coreservice.persistence;

/**
 * Base class for extension objects
 * 
 */
public abstract class ExtensionBaseEntity extends BaseEntity {

    private static final long serialVersionUID = 6778527438863138553L;

    public String toXmlString() {
        return "<notImplemented/>";
    }

    public void fromXmlString(String xmlString) {
    }
}
