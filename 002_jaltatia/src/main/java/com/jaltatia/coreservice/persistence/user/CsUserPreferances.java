/*
 * JPA entity for one user preference row. It holds a sequence-generated id, an optional scope
 * string, a TEXT content body, a required type row and the owning user. The owning user is linked
 * through a separate join table, not through a column on this table. Setters only assign fields
 * and record no change history.
 */
package com.jaltatia.coreservice.persistence.user;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * This is user preferences table.
 * Data is dynamic.
 */

@Entity
@Table(name="CsUserPreferances")
@SequenceGenerator(name = "SEQUENCE", sequenceName = "CsUserPreferances_seq")
public class CsUserPreferances implements Serializable{

	private static final long serialVersionUID = 4682299910796235435L;

	/**
	 * Stays null until the provider assigns the next CsUserPreferances_seq value on persist.
	 */
	private Long id;

	/** The preference type. */
	private CsUserPreferanceTypeEnum preferanceType;

	private String preferanceScope;

	private String content;

	private CsUser csUser;

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	// generated from the sequence
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQUENCE")
	@Column(name = "id",nullable=false)
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * Nullable and capped at 256 characters in generated DDL.
	 */
	@Column(name = "preferanceScope", length = 256)
	public String getPreferanceScope() {
		return preferanceScope;
	}

	public void setPreferanceScope(String preferanceScope) {
		this.preferanceScope = preferanceScope;
	}

	/**
	 * TEXT column type lets content grow past the 256-character limit used for scope.
	 */
	@Column(name = "content" ,columnDefinition="TEXT")
	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * Every preference must reference a type row, which many preferences may share.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "csuserpreftypeid",nullable = false)
	public CsUserPreferanceTypeEnum getPreferanceType() {
		return preferanceType;
	}

	public void setPreferanceType(CsUserPreferanceTypeEnum preferanceType) {
		this.preferanceType = preferanceType;
	}


	/**
	 * Both join columns in CSUserPreferanceAssign are non-updatable, so reassigning csUser after
	 * insert is not written through this mapping.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinTable(name = "CSUserPreferanceAssign", 
	joinColumns = { 
		@JoinColumn(name = "CSPreferanceID", nullable = false, updatable = false) },
		inverseJoinColumns = { 
		@JoinColumn(name = "CSUserID", nullable = false, updatable = false) })
	public CsUser getCsUser() {
		return csUser;
	}

	public void setCsUser(CsUser csUser) {
		this.csUser = csUser;
	}
}
