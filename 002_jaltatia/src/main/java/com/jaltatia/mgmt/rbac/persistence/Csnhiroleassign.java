/*
 * Entity for the Csnhiroleassign table: a generated id, an optimistic-lock version and a link to a
 * Csrole stored in the roleid column. The annotations sit on the fields, so the provider reads and
 * writes the fields directly and the plain accessors below are for application code only.
 * EntityEventListener is registered for this entity's lifecycle callbacks.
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
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Version;

/**
 * The persistent class for the csnhiroleassign database table.
 * 
 */
@Entity
@EntityListeners(EntityEventListener.class)
@Table(name = "Csnhiroleassign")
@SequenceGenerator(name = "SEQUENCE", sequenceName = "CsnhiroleassignSeq")
public class Csnhiroleassign implements Serializable {

  /**
   * Ids come from CsnhiroleassignSeq through the generator named SEQUENCE and are assigned when
   * the entity is persisted; callers normally leave this null.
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
   * Owning side of Csrole.csnhiroleassignCollection (mappedBy "csrole").
   */
  @ManyToOne
  @JoinColumn(name = "roleid", referencedColumnName = "id")
  private Csrole csrole;

  private static final long serialVersionUID = 1L;

  /**
   * JPA needs this no-argument constructor to create instances when loading rows.
   */
  public Csnhiroleassign() {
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

  public Csrole getCsrole() {
    return this.csrole;
  }

  /**
   * Only this field decides roleid; the role's collection is not changed by this setter.
   */
  public void setCsrole(Csrole csrole) {
    this.csrole = csrole;
  }

}
