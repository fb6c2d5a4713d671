/*
 * Maps one row of the ACDAgent table to a JPA entity whose columns are read and written through
 * annotated getter and setter pairs. Because @Id sits on a getter, JPA uses property access, so
 * the provider calls these setters while loading rows as well as application code calling them.
 * Every setter first passes the property name, the field's old value and the new value to the
 * inherited updateBaseMap, then stores the new value. The constructors assign fields directly and
 * skip that call. The id is drawn from the ACDAgentSeq database sequence, and the version column
 * gives the provider optimistic locking.
 */
package com.jaltatia.coreservice.persistence.agent;

import com.jaltatia.coreservice.persistence.BaseEntity;
import com.jaltatia.coreservice.persistence.user.CsUser;
import com.jaltatia.coreservice.persistence.user.CsUserExt;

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
 * Each AcdAgent object represents information for an agent in a call center. The agent has certain information
 * specific to the call center. This table has a many to one relationship with CsUser table and an optional many
 * to one relationship with CsUserExt table.
 *
 */
@Entity
@Table(name = "ACDAgent")
@SequenceGenerator(name = "SEQUENCE", sequenceName = "ACDAgentSeq")
public class AcdAgent extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 2739142973344389515L;

    /**
     * Stays null until the provider assigns a value from the sequence on persist; the wrapper type
     * Long is what allows that unset state.
     */
    private Long id;
    private int version;
    private CsUser csUser;
    private CsUserExt csUserExt;
    /**
     * The int fields that map to non-null columns default to 0 when the no-argument constructor is
     * used, since a primitive cannot hold null.
     */
    private int partyEid;
    private int partyEidrequestTime;
    /**
     * Every String column here is nullable and declared with length 256, except adminItemId, which
     * is declared with length 60.
     */
    private String dataSourceAgentId;
    private String extension;
    private String extensionLocationId;
    private int serviceObjectiveInd;
    private String callHandlePreference;
    private String directAgentSkill;
    private String staffedInd;
    private int deletionCandidateInd;
    private String adminItemId;
    private int partyAccountEid;
    private int partyAccountEidrequestTime;
    private Date updateDateTime;
    private int directAgentCallFirstIndicator;
    private String callCenterKey;

    /** default constructor */
    public AcdAgent() {
    }

    /** minimal constructor */
    public AcdAgent(int partyEid, int partyEidrequestTime,
            int serviceObjectiveInd, int deletionCandidateInd,
            int partyAccountEid, int partyAccountEidrequestTime,
            Date updateDateTime, int directAgentCallFirstIndicator) {
        // Sets exactly the fields whose columns are declared nullable=false, apart from id and
        // version, which the provider fills; the string and association fields stay null.
        this.partyEid = partyEid;
        this.partyEidrequestTime = partyEidrequestTime;
        this.serviceObjectiveInd = serviceObjectiveInd;
        this.deletionCandidateInd = deletionCandidateInd;
        this.partyAccountEid = partyAccountEid;
        this.partyAccountEidrequestTime = partyAccountEidrequestTime;
        this.updateDateTime = updateDateTime;
        this.directAgentCallFirstIndicator = directAgentCallFirstIndicator;
    }

    /** full constructor */
    public AcdAgent(CsUser csUser, CsUserExt csUserExt, int partyEid,
            int partyEidrequestTime, String dataSourceAgentId,
            String extension, String extensionLocationId,
            int serviceObjectiveInd, String callHandlePreference,
            String directAgentSkill, String staffedInd,
            int deletionCandidateInd, String adminItemId, int partyAccountEid,
            int partyAccountEidrequestTime, Date updateDateTime,
            int directAgentCallFirstIndicator, String callCenterKey) {

        // Assigns fields directly instead of calling the setters, so no updateBaseMap call is made
        // for these starting values.
        this.csUser = csUser;
        this.csUserExt = csUserExt;
        this.partyEid = partyEid;
        this.partyEidrequestTime = partyEidrequestTime;
        this.dataSourceAgentId = dataSourceAgentId;
        this.extension = extension;
        this.extensionLocationId = extensionLocationId;
        this.serviceObjectiveInd = serviceObjectiveInd;
        this.callHandlePreference = callHandlePreference;
        this.directAgentSkill = directAgentSkill;
        this.staffedInd = staffedInd;
        this.deletionCandidateInd = deletionCandidateInd;
        this.adminItemId = adminItemId;
        this.partyAccountEid = partyAccountEid;
        this.partyAccountEidrequestTime = partyAccountEidrequestTime;
        this.updateDateTime = updateDateTime;
        this.directAgentCallFirstIndicator = directAgentCallFirstIndicator;
        this.callCenterKey = callCenterKey;
    }

    @Override
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQUENCE")
    @Column(name = "ID", nullable = false)
    public Long getId() {
        return this.id;
    }

    @Override
    public void setId(Long id) {
        // Runs before the assignment so updateBaseMap still receives the previous id; with the two
        // lines swapped, both arguments would be the new value. Every setter below keeps this same
        // order.
        updateBaseMap("id", this.id, id);
        this.id = id;
    }

    /**
     * The provider checks this value and increments it on each update, so an update made from a
     * stale copy fails with an optimistic-lock error instead of overwriting newer data.
     */
    @Override
    @Version
    @Column(name = "Version", nullable = false)
    public int getVersion() {
        return this.version;
    }

    public void setVersion(int version) {
        updateBaseMap("version", this.version, version);
        this.version = version;
    }

    /**
     * Lazy fetch lets the provider delay loading the linked CsUser until it is first used; the
     * join column is not declared non-null, so this can be null.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CSUserId")
    public CsUser getCsUser() {
        return this.csUser;
    }

    public void setCsUser(CsUser csUser) {
        updateBaseMap("csUser", this.csUser, csUser);
        this.csUser = csUser;
    }

    /**
     * Same lazy, nullable join as csUser, this time on column CSUserExtID.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CSUserExtID")
    public CsUserExt getCsUserExt() {
        return this.csUserExt;
    }

    public void setCsUserExt(CsUserExt csUserExt) {
        updateBaseMap("csUserExt", this.csUserExt, csUserExt);
        this.csUserExt = csUserExt;
    }

    @Column(name = "PartyEID", nullable = false)
    public int getPartyEid() {
        return this.partyEid;
    }

    public void setPartyEid(int partyEid) {
        // For example, changing partyEid from 0 to 42 calls updateBaseMap with "partyEid", 0 and
        // 42, and only then sets the field to 42.
        updateBaseMap("partyEid", this.partyEid, partyEid);
        this.partyEid = partyEid;
    }

    @Column(name = "PartyEIDRequestTime", nullable = false)
    public int getPartyEidrequestTime() {
        return this.partyEidrequestTime;
    }

    public void setPartyEidrequestTime(int partyEidrequestTime) {
        updateBaseMap("partyEidrequestTime", this.partyEidrequestTime,
                partyEidrequestTime);
        this.partyEidrequestTime = partyEidrequestTime;
    }

    @Column(name = "DataSourceAgentID", length = 256)
    public String getDataSourceAgentId() {
        return this.dataSourceAgentId;
    }

    public void setDataSourceAgentId(String dataSourceAgentId) {
        updateBaseMap("dataSourceAgentId", this.dataSourceAgentId,
                dataSourceAgentId);
        this.dataSourceAgentId = dataSourceAgentId;
    }

    @Column(name = "Extension", length = 256)
    public String getExtension() {
        return this.extension;
    }

    public void setExtension(String extension) {
        updateBaseMap("extension", this.extension, extension);
        this.extension = extension;
    }

    @Column(name = "ExtensionLocationID", length = 256)
    public String getExtensionLocationId() {
        return this.extensionLocationId;
    }

    public void setExtensionLocationId(String extensionLocationId) {
        updateBaseMap("extensionLocationId", this.extensionLocationId,
                extensionLocationId);
        this.extensionLocationId = extensionLocationId;
    }

    @Column(name = "ServiceObjectiveInd", nullable = false)
    public int getServiceObjectiveInd() {
        return this.serviceObjectiveInd;
    }

    public void setServiceObjectiveInd(int serviceObjectiveInd) {
        updateBaseMap("serviceObjectiveInd", this.serviceObjectiveInd,
                serviceObjectiveInd);
        this.serviceObjectiveInd = serviceObjectiveInd;
    }

    @Column(name = "CallHandlePreference", length = 256)
    public String getCallHandlePreference() {
        return this.callHandlePreference;
    }

    public void setCallHandlePreference(String callHandlePreference) {
        updateBaseMap("callHandlePreference", this.callHandlePreference,
                callHandlePreference);
        this.callHandlePreference = callHandlePreference;
    }

    @Column(name = "DirectAgentSkill", length = 256)
    public String getDirectAgentSkill() {
        return this.directAgentSkill;
    }

    public void setDirectAgentSkill(String directAgentSkill) {
        updateBaseMap("directAgentSkill", this.directAgentSkill,
                directAgentSkill);
        this.directAgentSkill = directAgentSkill;
    }

    @Column(name = "StaffedInd", length = 256)
    public String getStaffedInd() {
        return this.staffedInd;
    }

    public void setStaffedInd(String staffedInd) {
        updateBaseMap("staffedInd", this.staffedInd, staffedInd);
        this.staffedInd = staffedInd;
    }

    @Column(name = "DeletionCandidateInd", nullable = false)
    public int getDeletionCandidateInd() {
        return this.deletionCandidateInd;
    }

    public void setDeletionCandidateInd(int deletionCandidateInd) {
        updateBaseMap("deletionCandidateInd", this.deletionCandidateInd,
                deletionCandidateInd);
        this.deletionCandidateInd = deletionCandidateInd;
    }

    @Column(name = "AdminItemID", length = 60)
    public String getAdminItemId() {
        return this.adminItemId;
    }

    public void setAdminItemId(String adminItemId) {
        updateBaseMap("adminItemId", this.adminItemId, adminItemId);
        this.adminItemId = adminItemId;
    }

    @Column(name = "PartyAccountEID", nullable = false)
    public int getPartyAccountEid() {
        return this.partyAccountEid;
    }

    public void setPartyAccountEid(int partyAccountEid) {
        updateBaseMap("partyAccountEid", this.partyAccountEid,
                partyAccountEid);
        this.partyAccountEid = partyAccountEid;
    }

    @Column(name = "PartyAccountEIDRequestTime", nullable = false)
    public int getPartyAccountEidrequestTime() {
        return this.partyAccountEidrequestTime;
    }

    public void setPartyAccountEidrequestTime(int partyAccountEidrequestTime) {
        updateBaseMap("partyAccountEidrequestTime",
                this.partyAccountEidrequestTime, partyAccountEidrequestTime);
        this.partyAccountEidrequestTime = partyAccountEidrequestTime;
    }

    /**
     * The column is declared non-null, but the field starts as null under the no-argument
     * constructor, so it has to be set before the entity is persisted.
     */
    @Column(name = "UpdateDateTime", nullable = false, length = 0)
    public Date getUpdateDateTime() {
        return this.updateDateTime;
    }

    /**
     * Overrides the base class method, so a base-class caller of setUpdateDateTime reaches this
     * mapped property and goes through updateBaseMap like every other setter.
     */
    @Override
    public void setUpdateDateTime(Date updateDateTime) {
        updateBaseMap("updateDateTime", this.updateDateTime, updateDateTime);
        this.updateDateTime = updateDateTime;
    }

    @Column(name = "DirectAgentCallFirstIndicator", nullable = false)
    public int getDirectAgentCallFirstIndicator() {
        return this.directAgentCallFirstIndicator;
    }

    public void setDirectAgentCallFirstIndicator(
            int directAgentCallFirstIndicator) {
        updateBaseMap("directAgentCallFirstIndicator",
                this.directAgentCallFirstIndicator,
                directAgentCallFirstIndicator);
        this.directAgentCallFirstIndicator = directAgentCallFirstIndicator;
    }

    @Column(name = "CallCenterKey", length = 256)
    public String getCallCenterKey() {
        return this.callCenterKey;
    }

    public void setCallCenterKey(String callCenterKey) {
        // No old-versus-new comparison is made here, so updateBaseMap is called even when the new
        // key equals the current one.
        updateBaseMap("callCenterKey", this.callCenterKey, callCenterKey);
        this.callCenterKey = callCenterKey;
    }
}
