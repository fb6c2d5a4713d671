/*
 * Entity for the Cspermission table, with ids drawn from CspermissionSeq, an optimistic-lock
 * version, a name and a numeric value. Field-level annotations make the provider use the fields
 * directly. Fields without a Column annotation, here name and value, map by default to columns
 * with the same names. EntityEventListener receives this entity's lifecycle callbacks.
 */
package com.jaltatia.mgmt.rbac.persistence;

import com.jaltatia.mgmt.rbac.log.EntityEventListener;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Version;

/**
 * The persistent class for the cspermission database table.
 * 
 */
@Entity
@EntityListeners(EntityEventListener.class)
@Table(name = "Cspermission")
@SequenceGenerator(name = "SEQUENCE", sequenceName = "CspermissionSeq")
public class Cspermission implements Serializable {

  /**
   * Referenced by the permissionid column of Csresourcetypepermissions.
   */
  @Id
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQUENCE")
  @Column(name = "id", nullable = false)
  private Long id;

  /**
   * JPA increments this on every update and rejects a write made from a stale copy.
   */
  @Version
  private int version;

  /**
   * No column constraints are declared, so a null name is not rejected by the mapping.
   */
  private String name;

  /**
   * A primitive long, so a new permission holds 0 until setValue is called.
   */
  private long value;

  private static final long serialVersionUID = 1L;

  /**
   * Required by JPA to build instances when loading rows.
   */
  public Cspermission() {
    super();
  }

  public Long getId() {
    return this.id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public int getVersion() {
    return this.version;
  }

  public void setVersion(int version) {
    this.version = version;
  }

  public String getName() {
    return this.name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public long getValue() {
    return this.value;
  }

  /**
   * Changes only the in-memory value; the column is written when the entity is flushed.
   */
  public void setValue(long value) {
    this.value = value;
  }

}
