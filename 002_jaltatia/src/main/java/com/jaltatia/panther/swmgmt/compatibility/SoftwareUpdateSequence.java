/*
 * JPA entity for one row of the update sequence table, recording that a base application system
 * type depends on another type, or on none when the dependency is null. The two named queries read
 * these rows as a dependency graph: one finds rows whose type no row depends on, the other fetches
 * every row for a given base type.
 */
package com.jaltatia.panther.swmgmt.compatibility;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Version;

@Entity
@Table(name="csswmgmt_update_sequence")
@NamedQueries({
	// Root types are rows whose base type never appears as any row's dependentOnAppSystemType. Rows
	// without a dependency are left out of the subquery, as a null in NOT IN matches no row.
	@NamedQuery(name="SoftwareUpdateSequence.getRootTypes", query="select s from SoftwareUpdateSequence s where s.baseAppSystemType not in (select s1.dependentOnAppSystemType from SoftwareUpdateSequence s1 where s1.dependentOnAppSystemType is not null)"),
	@NamedQuery(name="SoftwareUpdateSequence.getDependentTypes", query="select s from SoftwareUpdateSequence s where s.baseAppSystemType= :appSystemType")
})
public class SoftwareUpdateSequence implements Serializable{

	private static final long serialVersionUID = -8929915343930068324L;

	private Long id;
	private Date updateTime;
	private Long version;
	private String baseAppSystemType;
	private String dependentOnAppSystemType;

	// Sequence-generated id starting at 1; annotations on getters give property access.
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "csswmgmt_update_sequence_seq")
	@SequenceGenerator(sequenceName = "csswmgmt_update_sequence_seq", initialValue = 1, name = "csswmgmt_update_sequence_seq")
	@Column(name="id")
	public Long getId() {
		return id;
	}
	
	@Column(name = "update_time")
	public Date getUpdateTime() {
		return updateTime;
	}
	
	// Optimistic-lock counter raised on each update.
	@Version
	@Column(name="version")
	public Long getVersion() {
		return version;
	}
	
	@Column(name = "base_app_system_type", nullable=false)
	public String getBaseAppSystemType() {
		return baseAppSystemType;
	}
	
	// Nullable: null means no dependency and keeps the row's value out of the root-type subquery's
	// list.
	@Column(name="dependent_on_app_system_type")
	public String getDependentOnAppSystemType() {
		return dependentOnAppSystemType;
	}

	public void setId(Long id) {
		this.id = id;
	}
	
	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}
	
	public void setVersion(Long version) {
		this.version = version;
	}
	

	public void setBaseAppSystemType(String baseAppSystemType) {
		this.baseAppSystemType = baseAppSystemType;
	}
	
	public void setDependentOnAppSystemType(String dependentOnAppSystemType) {
		this.dependentOnAppSystemType = dependentOnAppSystemType;
	}
	
	// Null fields print as "null".
	public String toString(){
		return "Base Type = "+ baseAppSystemType+", " +
				"Dependent On = "+dependentOnAppSystemType; 
	}
		
	@Override
	public int hashCode() {
		// Throws NullPointerException when baseAppSystemType is unset; rows differing only in
		// dependency share this hash, which still agrees with equals.
		return baseAppSystemType.hashCode();
	}
	
	@Override
	public boolean equals(Object o){
		if(null == o || !(o instanceof SoftwareUpdateSequence)){
			return false;
		}
		SoftwareUpdateSequence p = (SoftwareUpdateSequence)o;
		
		// baseAppSystemType must be non-null on this instance for the comparison to run. Two null
		// dependencies match.
		return baseAppSystemType.equals(p.baseAppSystemType)
				&& (null == dependentOnAppSystemType ? null == p.dependentOnAppSystemType : dependentOnAppSystemType.equals(p.dependentOnAppSystemType)); 
		
	}
}
