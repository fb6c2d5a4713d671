/*
 * Persists command-line access settings as a subclass row in rts_cli_access_profile, joined to the
 * AccessProfileEntity row through the shared id column. It adds two required boolean flags and an
 * optional fingerprint string, with column mappings placed on the getters.
 */
package com.jaltatia.panther.config.rts.service.common.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

@Entity
@Table(name = "rts_cli_access_profile")
@PrimaryKeyJoinColumn(name = "id")
public class CliAccessProfileEntity extends AccessProfileEntity implements
		Serializable {

	private static final long serialVersionUID = -2224736914159498847L;

	private boolean isAsg;

	private boolean isSsh;

	private String rsaSSHFingerPrint;

	public CliAccessProfileEntity() {
		super();
	}

	/**
	 * The explicit column names keep the isAsg and isSsh columns, since by bean naming these
	 * accessor pairs form properties called asg and ssh.
	 */
	@Column(nullable = false, name = "isAsg")
	public boolean isAsg() {
		return isAsg;
	}

	public void setAsg(boolean isAsg) {
		this.isAsg = isAsg;
	}

	@Column(nullable = false, name = "isSsh")
	public boolean isSsh() {
		return isSsh;
	}

	public void setSsh(boolean isSsh) {
		this.isSsh = isSsh;
	}

	@Column(nullable = true, name = "rsasshfingerprint")
	public String getRsaSSHFingerPrint() {
		return rsaSSHFingerPrint;
	}

	public void setRsaSSHFingerPrint(String rsaSSHFingerPrint) {
		this.rsaSSHFingerPrint = rsaSSHFingerPrint;
	}
}
