package com.jaltatia.coreservice.persistence.user;

import com.jaltatia.coreservice.persistence.BaseEntity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Version;

/**
 * provide api to update Tail table CSUserLoginSession 
 */
@Entity
@Table(name = "CSUserLoginSession")
@SequenceGenerator(name = "SEQUENCE", sequenceName = "CSUserLoginSessionSeq" )
public class CsUserLoginSession extends BaseEntity implements Serializable {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = -825566512644229446L;

	/** The id. */
	private Long id;
	
	private int version;
	/** The cs user. */
	private CsUser csUser;

	/** The active sessions. */
	private int activeSessions;

	/** The host address. */
	private String hostAddress;

	/** The lock out date time. */
	private Date lockOutDateTime;

	/** The application. */
	private String application;

	/** The last login date time. */
	private Date lastLoginDateTime;

	/** The last logout date time. */
	private Date lastLogoutDateTime;

	/** The update date time. */
	private Date updateDateTime;

	/**
	 * Instantiates a new CS user login session.
	 */
	public CsUserLoginSession() {
		// Required by JPA to build instances when loading rows. It leaves activeSessions at 0 and
		// all references and dates null, including the NOT NULL csUser, hostAddress and
		// updateDateTime, which must be set before persisting.
		super();
	}

	/**
	 * Instantiates a new CS user login session.
	 *
	 * @param csUser the cs user
	 * @param activeSessions the active sessions
	 * @param hostAddress the host address
	 * @param updateDateTime the update date time
	 * @param isDupLoginAllowed not used
	 */
	public CsUserLoginSession(CsUser csUser, int activeSessions,
			String hostAddress, Date updateDateTime, boolean isDupLoginAllowed) {
		// Fields are assigned directly, so updateBaseMap is not called for these initial values.
		// lockOutDateTime, application and the login and logout times stay null, and
		// isDupLoginAllowed is not stored.
		this.csUser = csUser;
		this.activeSessions = activeSessions;
		this.hostAddress = hostAddress;
		this.updateDateTime = updateDateTime;
	}

	/**
	 * Instantiates a new CS user login session.
	 *
	 * @param csUser the cs user
	 * @param activeSessions the active sessions
	 * @param hostAddress the host address
	 * @param lockOutDateTime the lock out date time
	 * @param application the application
	 * @param lastLoginDateTime the last login date time
	 * @param lastLogoutDateTime the last logout date time
	 * @param updateDateTime the update date time
	 * @param isDupLoginAllowed not used
	 */
	public CsUserLoginSession(CsUser csUser, int activeSessions,
			String hostAddress, Date lockOutDateTime,
			String application, Date lastLoginDateTime,
			Date lastLogoutDateTime, Date updateDateTime, boolean isDupLoginAllowed) {
		// Same direct assignment as above, so updateBaseMap is not called; id and version stay
		// unset for the provider to fill.
		this.csUser = csUser;
		this.activeSessions = activeSessions;
		this.hostAddress = hostAddress;
		this.lockOutDateTime = lockOutDateTime;
		this.application = application;
		this.lastLoginDateTime = lastLoginDateTime;
		this.lastLogoutDateTime = lastLogoutDateTime;
		this.updateDateTime = updateDateTime;
	}

	/**
	 * Gets the id.
	 *
	 * @return the id
	 */
	@Override
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQUENCE")
	@Column(name = "ID",nullable = false)
	public Long getId() {
		// The mapping annotations sit on the getters, so JPA uses property access. It reads
		// through the getters and writes through the setters, so the setters also run when a row
		// is loaded.
		return this.id;
	}

	/**
	 * Sets the id.
	 *
	 * @param id the new id
	 */
	@Override
	public void setId(Long id) {
		// updateBaseMap receives the current field value, so it must run before the field is
		// overwritten. Every setter in this class keeps that order.
		updateBaseMap("id", this.id, id);
		this.id = id;
	}

	@Override
	@Version
	@Column(name = "Version", nullable = false)
	public int getVersion() {
		// The provider uses this for optimistic locking: it checks and increments the value on
		// each update, so ordinary code does not set it.
		return version;
	}

	public void setVersion(int version) {
		updateBaseMap("version", this.version, version);
		this.version = version;
	}

	/**
	 * Gets the cs user.
	 *
	 * @return the cs user
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CSUserID", nullable = false)
	public CsUser getCsUser() {
		// Lazily fetched, so this may return an uninitialized proxy that can only be loaded while
		// the persistence context is open.
		return this.csUser;
	}

	/**
	 * Sets the cs user.
	 *
	 * @param csUser the new cs user
	 */
	public void setCsUser(CsUser csUser) {
		updateBaseMap("csUser", this.csUser, csUser);
		this.csUser = csUser;
	}

	/**
	 * Gets the active sessions.
	 *
	 * @return the active sessions
	 */
	@Column(name = "ActiveSessions",nullable = false)
	public int getActiveSessions() {
		return this.activeSessions;
	}

	/**
	 * Sets the active sessions.
	 *
	 * @param activeSessions the new active sessions
	 */
	public void setActiveSessions(int activeSessions) {
		updateBaseMap("activeSessions", this.activeSessions, activeSessions);
		this.activeSessions = activeSessions;
	}

	/**
	 * Gets the host address.
	 *
	 * @return the host address
	 */
	@Column(name = "HostAddress", nullable = false, length = 256)
	public String getHostAddress() {
		return this.hostAddress;
	}

	/**
	 * Sets the host address.
	 *
	 * @param hostAddress the new host address
	 */
	public void setHostAddress(String hostAddress) {
		updateBaseMap("hostAddress", this.hostAddress, hostAddress);
		this.hostAddress = hostAddress;
	}

	/**
	 * Gets the lock out date time.
	 *
	 * @return the lock out date time
	 */
	@Column(name = "LockOutDateTime", length = 0)
	public Date getLockOutDateTime() {
		// length applies only to string columns, so it has no effect on this or the other date
		// columns.
		return this.lockOutDateTime;
	}

	/**
	 * Sets the lock out date time.
	 *
	 * @param lockOutDateTime the new lock out date time
	 */
	public void setLockOutDateTime(Date lockOutDateTime) {
		updateBaseMap("lockOutDateTime", this.lockOutDateTime, lockOutDateTime);
		this.lockOutDateTime = lockOutDateTime;
	}

	/**
	 * Gets the application.
	 *
	 * @return the application
	 */
	@Column(name = "Application", length = 256)
	public String getApplication() {
		return this.application;
	}

	/**
	 * Sets the application.
	 *
	 * @param application the new application
	 */
	public void setApplication(String application) {
		updateBaseMap("application", this.application, application);
		this.application = application;
	}

	/**
	 * Gets the last login date time.
	 *
	 * @return the last login date time
	 */
	@Column(name = "LastLoginDateTime", length = 0)
	public Date getLastLoginDateTime() {
		return this.lastLoginDateTime;
	}

	/**
	 * Sets the last login date time.
	 *
	 * @param lastLoginDateTime the new last login date time
	 */
	public void setLastLoginDateTime(Date lastLoginDateTime) {
		updateBaseMap("lastLoginDateTime", this.lastLoginDateTime, lastLoginDateTime);
		this.lastLoginDateTime = lastLoginDateTime;
	}

	/**
	 * Gets the last logout date time.
	 *
	 * @return the last logout date time
	 */
	@Column(name = "LastLogoutDateTime", length = 0)
	public Date getLastLogoutDateTime() {
		return this.lastLogoutDateTime;
	}

	/**
	 * Sets the last logout date time.
	 *
	 * @param lastLogoutDateTime the new last logout date time
	 */
	public void setLastLogoutDateTime(Date lastLogoutDateTime) {
		updateBaseMap("lastLogoutDateTime", this.lastLogoutDateTime, lastLogoutDateTime);
		this.lastLogoutDateTime = lastLogoutDateTime;
	}

	/**
	 * Gets the update date time.
	 *
	 * @return the update date time
	 */
	@Column(name = "UpdateDateTime", nullable = false, length = 0)
	public Date getUpdateDateTime() {
		return this.updateDateTime;
	}

	/**
	 * Sets the update date time.
	 *
	 * @param updateDateTime the new update date time
	 */
	@Override
	public void setUpdateDateTime(Date updateDateTime) {
		updateBaseMap("updateDateTime", this.updateDateTime, updateDateTime);
		this.updateDateTime = updateDateTime;
	}
}
