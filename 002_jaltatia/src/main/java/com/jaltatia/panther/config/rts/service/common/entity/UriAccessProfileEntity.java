package com.jaltatia.panther.config.rts.service.common.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

/**
 * This is a basic access profile for service that are known
 * by a URI and a container type.  
 *
 */



@Entity
@Table( name="rts_uri_access_profile")
@PrimaryKeyJoinColumn( name="id" )
public class UriAccessProfileEntity extends AccessProfileEntity implements Serializable {

	/**
	 * Each rts_uri_access_profile row shares its primary key with the parent access profile row
	 * through the id column.
	 */
	private static final long serialVersionUID = 5433937390420583465L;
	
	private String uri;
	private String containerType;
	
	/**
	 * The URI is limited to 256 characters, and the container type below to 32.
	 */
	@Column(length=256)
	public String getUri() {
		return uri;
	}
	public void setUri(String uri) {
		this.uri = uri;
	}
	
	@Column(length=32)
	public String getContainerType() {
		return containerType;
	}
	public void setContainerType(String containerType) {
		this.containerType = containerType;
	}

	

	

}
