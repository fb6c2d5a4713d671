/*
 * JPA entity for one handle, a string of up to 256 characters that is tied to a required handle
 * type, an optional subtype, an optional comm profile set and a required domain, with optional
 * parameters and credential strings. Each setter passes the field name with its old and new value
 * to updateBaseMap from BaseEntity before it assigns. The constructors assign fields directly and
 * skip that call. equals is built on compareTo, which orders by lower-cased handle, then by type
 * name, then by domain name. The table has a unique constraint on handle, type and domain.
 */
package com.jaltatia.coreservice.persistence.comm;

import com.jaltatia.coreservice.persistence.BaseEntity;
import com.jaltatia.coreservice.persistence.IsAuditable;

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
import javax.persistence.UniqueConstraint;
import javax.persistence.Version;

import org.hibernate.validator.NotEmpty;
import org.hibernate.validator.NotNull;

@Entity
@Table(name = "CSHandle", uniqueConstraints = { @UniqueConstraint(columnNames = {"Handle", "CSHandleTypeID", "CSDomainID" }) })
@SequenceGenerator(name = "SEQUENCE", sequenceName = "CSHandleSeq")
public class CsHandle extends BaseEntity implements Serializable, IsAuditable, Comparable<CsHandle> {
	private static final long serialVersionUID = 6547409715692744790L;

	private Long id;
	private int version;
	private Date updateDateTime;	
	
	private String handle;
	private String parameters;
	private String credential;
	
	private CsHandleTypeEnum csHandleTypeEnum;
	private CsHandleSubTypeEnum csHandleSubTypeEnum;
	private CsCommProfileSet csCommProfileSet;
	private CsDomain csDomain;
	
	// The id comes from the database sequence CSHandleSeq, through the generator named SEQUENCE,
	// when the entity is first persisted.
	@Override
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQUENCE")
	@Column(name = "ID", nullable = false)
	public Long getId() {
		return this.id;
	}
	
	/**
	 * @param id the id to set
	 */
	@Override
	public void setId(Long id) {
		// The old value is read from the field before the assignment, so the call has to stay
		// ahead of it.
		updateBaseMap("id", this.id, id);
		this.id = id;
	}
	
	/**
	 * @return the version
	 */
	@Override
	@Version
	@Column(name = "Version", nullable = false)
	public int getVersion() {
		return version;
	}
	
	/**
	 * @param version the version to set
	 */
	public void setVersion(int version) {
		// JPA manages this @Version column for optimistic locking: it checks the value on each
		// update and then increments it. Setting it by hand changes the value that the next update
		// is checked against.
		updateBaseMap("version", this.version, version);
		this.version = version;		
	}
	
	/**
	 * @return the updateDateTime
	 */
    @Column(name = "UpdateDateTime", nullable = false, length = 0)
	public Date getUpdateDateTime() {
		return updateDateTime;
	}
	
	/**
	 * @param updateDateTime the updateDateTime to set
	 */
	@Override
	public void setUpdateDateTime(Date updateDateTime) {
		updateBaseMap("updateDateTime", this.updateDateTime, updateDateTime);
		this.updateDateTime = updateDateTime;
	}
	
    /**
     * @return handle 
     */
    @Column(name = "Handle", nullable = false, length = 256)
    @NotEmpty
	public String getHandle() {
		return handle;
	}
	
	// Validation requires a non-empty value (@NotEmpty). Together with the type and the domain, it
	// must be unique in the table.
	public void setHandle(String handle) {
		updateBaseMap("handle", this.handle, handle);
		this.handle = handle;
	}

	/**
	 * @return parameters
	 */
	@Column(name = "Parameters", length = 256)
	public String getParameters() {
		return parameters;
	}
	
	public void setParameters(String parameters) {
		updateBaseMap("parameters", this.parameters, parameters);
		this.parameters = parameters;
	}
	
	/**
	 * @return credential
	 */
	@Column(name = "Credential", length = 256)
	public String getCredential() {
		return credential;
	}
	
	public void setCredential(String credential) {
		updateBaseMap("credential", this.credential, credential);
		this.credential = credential;
	}
	
    /**
     * @return csHandleTypeEnum of type CSHandleTypeEnum
     */
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "CSHandleTypeID", nullable = false)    
    @NotNull
	public CsHandleTypeEnum getCsHandleTypeEnum() {
		return csHandleTypeEnum;
	}

	// Required, and fetched eagerly. compareTo reads getName() from it.
	public void setCsHandleTypeEnum(CsHandleTypeEnum csHandleTypeEnum) {
		updateBaseMap("csHandleTypeEnum", this.csHandleTypeEnum,csHandleTypeEnum);
		this.csHandleTypeEnum = csHandleTypeEnum;
	}

	/**
	 * @return csHandleSubTypeEnum of type CSHandleSubTypeEnum
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "CSHandleSubTypeID")
	public CsHandleSubTypeEnum getCsHandleSubTypeEnum() {
		return csHandleSubTypeEnum;
	}

	public void setCsHandleSubTypeEnum(CsHandleSubTypeEnum csHandleSubTypeEnum) {
		updateBaseMap("csHandleSubTypeEnum", this.csHandleSubTypeEnum, csHandleSubTypeEnum);
		this.csHandleSubTypeEnum = csHandleSubTypeEnum;
	}
	
    /**
     * @return csDomain of type CSDomain
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CSDomainID", nullable = false)
	public CsDomain getCsDomain() {
		return csDomain;
	}

	// Fetched lazily, so calling getDomainName() in compareTo may load the domain.
	public void setCsDomain(CsDomain csDomain) {
		updateBaseMap("csDomain", this.csDomain,csDomain);
		this.csDomain = csDomain;
	}
	
	/**
	 * @return csCommProfileSet of type CSCommProfileSet
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "CSCommProfileSetID")
	public CsCommProfileSet getCsCommProfileSet() {
		return csCommProfileSet;
	}

	public void setCsCommProfileSet(CsCommProfileSet csCommProfileSet) {
		updateBaseMap("csCommProfileSet", this.csCommProfileSet, csCommProfileSet);
		this.csCommProfileSet = csCommProfileSet;
	}
	
    public CsHandle() {
    }    
    
	// Fields are assigned directly, so updateBaseMap is not called. Parameters, credential and
	// subtype stay null.
	public CsHandle(String handle, CsHandleTypeEnum csHandleTypeEnum, CsCommProfileSet csCommProfileSet, CsDomain csDomain) {
    	this.handle = handle;
    	this.csHandleTypeEnum = csHandleTypeEnum;
    	this.csCommProfileSet = csCommProfileSet;
    	this.csDomain = csDomain;
    }
	
    public CsHandle(String handle, String parameters, String credential, CsHandleTypeEnum csHandleTypeEnum, CsHandleSubTypeEnum csHandleSubTypeEnum,
    		CsCommProfileSet csCommProfileSet, CsDomain csDomain) {
       this.handle = handle;
       this.parameters = parameters;
       this.credential = credential;
       this.csHandleTypeEnum = csHandleTypeEnum;
       this.csHandleSubTypeEnum = csHandleSubTypeEnum;
       this.csCommProfileSet = csCommProfileSet;       
       this.csDomain = csDomain;
    }

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
    public boolean equals(Object other) {
		// Equality comes from compareTo returning 0. For example, handles "Alice" and "alice" with
		// the same type name and the same domain name are equal, even with different ids.
		if (this == other) return true;
		if ( (other == null ) ) return false;
		if (!(other instanceof CsHandle)) return false;
		CsHandle csHandle = (CsHandle) other;      
		return this.compareTo(csHandle) == 0;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
    public int hashCode() {
		// The constant is consistent with equals, which compares lower-cased and derived values.
		// Every instance falls into the same hash bucket.
		return 17;
	}
    
	@Override
    public int compareTo(CsHandle otherHandle) 
	{
		// A null argument sorts this handle after it.
		if (otherHandle == null)
		{
			return 1;
		}
		
		if (this == otherHandle)
		{
			return 0;
		}
		
		// Handles are compared in lower case, so "Alice" and "alice" give 0 here. A null handle
		// sorts first.
		int result = compareStrings(handle == null ? null : handle.toLowerCase(),
				otherHandle.getHandle() == null ? null : otherHandle.getHandle().toLowerCase());
		
		if (result == 0)
		{			
			// Types are compared by name only when both are set. If either is null, this step is
			// skipped and result stays 0, so the domains decide.
			if ( (csHandleTypeEnum != null) && (otherHandle.getCsHandleTypeEnum() != null) )
			{
				result = compareStrings(csHandleTypeEnum.getName(), otherHandle.getCsHandleTypeEnum().getName());			
			}
			if (result == 0)
			{
				// A null domain sorts first: null against a domain gives -1, a domain against null
				// gives 1, and two nulls give 0.
				if (csDomain == null)
				{
					if (otherHandle.getCsDomain() != null) 
					{
						result = -1;
					}
				} 
				else if (otherHandle.getCsDomain() == null)
				{
					result = 1;
				} 
				else 
				{
					result = compareStrings(csDomain.getDomainName(), otherHandle.getCsDomain().getDomainName());
				}
			}		
		}		
		return result;
	}
	
	/**
	 * Compare 2 strings, treating null as less than any non-null value.
	 * @param s1
	 * @param s2
	 * @return negative if s1 < s2, 0 if s1 = s2, positive if s1 > s2  
	 */
	private int compareStrings(String s1, String s2) {
		// For example, (null, "a") gives -1, ("a", null) gives 1, (null, null) gives 0, and ("a",
		// "b") gives the negative result of String.compareTo, which is case-sensitive.
		int result = 0;
		if (s1 == null) {
			if (s2 != null) {
				result = -1;
			}
		} 
		else if (s2 == null) 
		{
			result = 1;
		} 
		else 
		{
			result = s1.compareTo(s2);
		}
		return result;
		
	}
	
	@Override
	public String toString() 
	{
		// Returns the handle text alone, not the id or the type.
		if (handle == null)
		{
			return "null handle";
		}		
		return handle;
	}
}
