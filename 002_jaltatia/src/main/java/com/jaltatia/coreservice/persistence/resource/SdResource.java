/*
 * Maps a named resource onto the SDResource table, taking ids from the SDResourceSeq sequence and
 * keeping a version column for optimistic locking. Every setter hands the field name, the current
 * value and the new value to updateBaseMap before assigning, while the constructors write fields
 * directly without that call. Column limits are declared on the getters, since the mapping
 * annotations sit on properties.
 */
package com.jaltatia.coreservice.persistence.resource;

import com.jaltatia.coreservice.persistence.BaseEntity;
import com.jaltatia.coreservice.persistence.IsAuditable;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Version;

@Entity
@Table(name = "SDResource")
@SequenceGenerator(name = "SEQUENCE", sequenceName = "SDResourceSeq")
public class SdResource extends BaseEntity implements Serializable, IsAuditable
{
	private static final long serialVersionUID = 6524800280405183302L;

	private Long id;
	private int version;
	private String name;
	//user defined alpha numeric up to 50 chars
	private String type;
	private String description;
	private String systemId;
	
	/**
	 * JPA needs a no-argument constructor to build entities when loading rows.
	 */
	public SdResource()
	{
		// intentional no-arg constructor
	}
	
	/**
	 * Leaves type, description and systemId null; the id stays null until the entity is persisted.
	 */
	public SdResource(String name)
	{
		this.name = name;
	}
	
	public SdResource (String name, 
			String type, 
			String description, 
			String systemId)
	{
		this.name = name;
		this.type = type;
		this.description = description;
		this.systemId = systemId;
	}
	
	/**
	 * Assigned from the sequence on persist, so it is null for a resource that has never been
	 * saved.
	 */
	@Override
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQUENCE")
	@Column(name = "ID", nullable = false)
	public Long getId() { return id; }

	@Override
	public void setId(Long id) 
	{
		// The old id is passed before it is overwritten, as in every setter below.
		updateBaseMap("id", this.id, id);
		this.id = id;
	}

	/**
	 * The persistence provider raises this on each update and rejects a write made from a stale
	 * version.
	 */
	@Override
	@Version
	@Column(name = "Version", nullable = false)
	public int getVersion() { return version; }

	public void setVersion(int version)
	{
		updateBaseMap("version", this.version, version);
		this.version = version;
	}

	/**
	 * Required column holding at most 512 characters.
	 */
	@Column(name = "Name", nullable = false, length = 512)
	public String getName() { return name; }

	public void setName(String name) 
	{
		updateBaseMap("name", this.name, name);
		this.name = name;
	}

	@Override
	@Column (name = "Type", length = 50)
	public String getType() { return type; }

	public void setType(String type)
	{
		updateBaseMap("type", this.type, type);
		this.type = type;
	}
	
	/**
	 * Optional text of at most 1024 characters.
	 */
	@Column (name = "Description", length = 1024)
	public String getDescription() { return description; }

	public void setDescription(String description)
	{
		updateBaseMap("description", this.description, description);
		this.description = description;
	}

	/**
	 * Optional identifier of at most 50 characters.
	 */
	@Column (name = "SystemID", length = 50)
	public String getSystemId() { return systemId; }

	public void setSystemId(String systemId)
	{
		updateBaseMap("systemId", this.systemId, systemId);
		this.systemId = systemId;
	}

	@Override
	public String toString()
	{
		// For example, new SdResource() prints "null name", while new SdResource("disk") prints
		// "disk".
		if (name == null)
		{
			return "null name";
		}
		return name;
	}
}
