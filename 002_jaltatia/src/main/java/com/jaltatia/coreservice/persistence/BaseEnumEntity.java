/*
 * Mapped superclass for enum-table entities, giving each subclass a sequence-generated ID column,
 * an optimistic-lock Version column and a unique, non-null Name column of up to 256 characters.
 * Each setter passes the field's key, old value and new value to BaseEntity.updateBaseMap before
 * it assigns the field.
 */
package com.jaltatia.coreservice.persistence;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;
import javax.persistence.Version;

/**
 * The base class of the enum tables: each row is one named value.
 */
@MappedSuperclass
public abstract class BaseEnumEntity extends BaseEntity implements Serializable {
    private static final long serialVersionUID = -2185376925481105432L;

    private Long id;

    private int version;

    private String name;

    public BaseEnumEntity() {
    }

    /**
     * Sets only the name; id stays null and version stays 0 until the entity is persisted.
     */
    public BaseEnumEntity(String name) {
        this.name = name;
    }

    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE)
    @Column(name = "ID", nullable = false)
    @Override
    public Long getId() {
        return this.id;
    }

    @Override
    public void setId(Long id) {
        // updateBaseMap is called before the assignment so it receives the previous value;
        // reversing the two lines would pass the new value as both old and new.
        updateBaseMap("id", this.id, id);
        this.id = id;
    }

    @Version
    @Column(name = "Version", nullable = false)
    @Override
    public int getVersion() {
        return this.version;
    }

    public void setVersion(int version) {
        updateBaseMap("version", this.version, version);
        this.version = version;
    }

    /**
     * Because the column is declared unique and non-null, a second row with the same name, or a
     * row with no name, is rejected by a schema built from this mapping.
     */
    @Column(name = "Name", nullable = false, unique = true, length = 256)
    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        updateBaseMap("name", this.name, name);
        this.name = name;
    }
}
