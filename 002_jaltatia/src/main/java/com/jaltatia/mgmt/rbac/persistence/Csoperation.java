package com.jaltatia.mgmt.rbac.persistence;

import com.jaltatia.mgmt.rbac.log.EntityEventListener;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Version;

/**
 * The persistent class for the csoperation database table.
 * 
 */
@Entity
@EntityListeners(EntityEventListener.class)
@Table(name = "Csoperation")
public class Csoperation implements Serializable {

  /**
   * The id is a String (the audit log writes it as an attribute), so it is assigned by the
   * caller rather than drawn from a sequence.
   */
  @Id
  @Column(name = "id", nullable = false)
  private String id;

  /**
   * JPA increments this on every update and rejects a write made from a stale copy.
   */
  @Version
  private int version;

  private String displayname;

  private String description;

  private static final long serialVersionUID = 1L;

  public Csoperation() {
    super();
  }

  public String getId() {
    return this.id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public int getVersion() {
    return this.version;
  }

  public void setVersion(int version) {
    this.version = version;
  }

  public String getDisplayname() {
    return this.displayname;
  }

  public void setDisplayname(String displayname) {
    this.displayname = displayname;
  }

  public String getDescription() {
    return this.description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

}
