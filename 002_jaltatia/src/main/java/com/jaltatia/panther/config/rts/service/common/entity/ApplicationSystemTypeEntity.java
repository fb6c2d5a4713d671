/*
 * JPA entity for the rts_applicationsystemtype table, holding an application system type's
 * descriptive strings, its boolean display and capability flags, and eagerly or lazily loaded sets
 * of related entities. Its lifecycle callbacks write audit data into the per-thread map from
 * ThreadLocalStorage. On update, preUpdateLog stores a PRE_UPDATE snapshot and postUpdateLog adds
 * a POST_UPDATE snapshot, common object fields and the action, then passes the whole map to
 * Trace.logDiff. Persist and remove fill the same common fields and call Trace.logCreate or
 * Trace.logDelete. The provider runs PreUpdate before PostUpdate, so the diff sees both snapshots.
 */
package com.jaltatia.panther.config.rts.service.common.entity;

import com.jaltatia.common.logging.client.Logger;
import com.jaltatia.panther.config.rts.log.RTSLogger;
import com.jaltatia.panther.config.rts.log.Trace;
import com.jaltatia.panther.config.rts.service.common.ThreadLocalStorage;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToMany;
import javax.persistence.OneToMany;
import javax.persistence.PostPersist;
import javax.persistence.PostRemove;
import javax.persistence.PostUpdate;
import javax.persistence.PreUpdate;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Version;

import org.hibernate.validator.Range;

@Entity
@Table(name="rts_applicationsystemtype")
public class ApplicationSystemTypeEntity implements Serializable {

    /**
     * Used to create the audit logger and passed to Trace.logCreate and Trace.logDelete as the
     * class label of the audited object.
     */
    private static final String CLASS_NAME = ApplicationSystemTypeEntity.class.getName();
    private static final Logger auditLogger = RTSLogger.getRTSAuditLogger(CLASS_NAME);

    /**
     * Drawn from the database sequence rts_applicationsystemtype_seq starting at 1, so it is null
     * on a new instance until the provider persists it; postCreateLog reads it after the insert.
     */
    @Id
    @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="rts_applicationsystemtype_seq")
    @SequenceGenerator(sequenceName="rts_applicationsystemtype_seq", initialValue=1, name="rts_applicationsystemtype_seq")
    @Column(name="id")
    private Long id;

    /**
     * Optimistic-lock counter maintained by the provider on each update; unrelated to
     * type_version, which is the type's own version string.
     */
    @Version
    private int version;

    @Column(length=1024)
    private String description;

    /**
     * Required, up to 256 characters; also recorded as NAME in the update snapshots and as
     * ObjectName by commonLog.
     */
    @Column(length=256, nullable=false)
    private String name;

    @Column(length=256)
    private String resourceType;

    @Column(length=256)
    private String tenancyTypeSupported;
    
    @Column(length=1024)
    private String displaykey;

    /**
     * Required, at most 10 characters; read through getTypeVersion and recorded as VERSION in the
     * update snapshots.
     */
    @Column(length=10, nullable=false)
    private String type_version;

    @Column(length=256)
    private String accessuri;

    @Column(length=1024)
    private String redirecturl;

    private boolean isdiscoverable;

    /**
     * The validator constraint rejects negative counts; the column allows null, but the primitive
     * int holds 0 when never set.
     */
    @Range(min=0)
    @Column(nullable=true)
    private int maxaccesspoints;

    private boolean isapplicationentity;

    private boolean iselementmanagerenabled;

    private boolean istrustcertificateenabled;

    private boolean isuserassignable;

    private boolean isdeleted;

    private boolean iscolocated;

    private boolean ismanageable;

    private boolean isunmanageable;

    private boolean isEMInNewWindow;

    private boolean displayAPSect;

    //show or hide the port section
    private boolean displayPortSect;

    private boolean viewOnlyMode;

    //flag to indicate if a query parameter is required.
    private boolean queryParamReqd;

    //indicates host validation.
    @Column(nullable=false)
    private String hostValidation;
    
    private Date updateDateTime;

    private Date createDateTime;

    /**
     * Owned by the appSystemType field of the assignment entity, so only changes on that side
     * write the foreign key; only merge cascades, so persist or remove of this type does not reach
     * the assignments.
     */
    @OneToMany(fetch = FetchType.EAGER, mappedBy="appSystemType", cascade=CascadeType.MERGE)   
    protected Set<AppSystemTypeAssignEntity> aAppSystemTypeAssignEntity;

    @OneToMany(fetch = FetchType.EAGER, mappedBy="appsystemtype", cascade=CascadeType.MERGE)   
    private Set<AttributeMetaDataEntity> attributemetadataCollection;

    @OneToMany(fetch = FetchType.EAGER, mappedBy="applicationSystemtypeEntity", cascade=CascadeType.MERGE)   
    protected Set<AccessPointEntity> accessPointList;

    /**
     * Cascade ALL carries persist, merge, remove, refresh and detach to the device types, so
     * removing this type removes its device types as well.
     */
    @OneToMany(mappedBy="applicationSystemTypeEntity", cascade={CascadeType.ALL}, fetch = FetchType.EAGER)  
    protected Set<DeviceTypeEntity> deviceTypeSet;

    /**
     * Bi-directional one to many field mapping for navigation.
     */
    @OneToMany(mappedBy="applicationSystemType", cascade=CascadeType.ALL, fetch = FetchType.LAZY)  
    private Set<SupportedServiceTypeEntity> supportedServiceTypeSet;

    /**
     * Bi-directional one to many entity mapping for navigation.
     */
    @OneToMany(mappedBy="applicationSystemTypeEntity", fetch = FetchType.LAZY, cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE})
    private Set<ServiceProfileEntity> serviceProfileCollection;

    /**
     * Inverse side of a many-to-many whose join table is owned by
     * DiscoveryProfileEntity.applicationSystemTypes; it loads lazily, on first access.
     */
    @ManyToMany(mappedBy= "applicationSystemTypes", fetch = FetchType.LAZY)
    private Set<DiscoveryProfileEntity> discoveryProfiles;

    private static final long serialVersionUID = 1L;

    public Long getId(){
        return id;
    }

    public void setId(Long id){
        this.id = id;
    }

    public String getDescription(){
        return description;
    }

    public void setDescription(String description){
        this.description = description;
    }

    public String getName(){
        return name;
    }

    public void setName(String name){
        this.name = name;
    }
    
    public String getDisplayKey(){
        return displaykey;
    }

    public void setDisplayKey(String displaykey){
        this.displaykey = displaykey;
    }

    public String getTypeVersion(){
        return type_version;
    }

    /**
     * Writes the type_version string, not the optimistic-lock version field.
     */
    public void setTypeVersion(String version){
        this.type_version = version;
    }

    public String getAccessUri(){
        return accessuri;
    }

    public void setAccessUri(String accessuri){
        this.accessuri = accessuri;
    }

    public int getMaxAccessPoints(){
        return maxaccesspoints;
    }

    public void setMaxAccessPoints(int maxaccesspoints){
        this.maxaccesspoints = maxaccesspoints;
    }

    public boolean getApplicationEntityFlag(){
        return isapplicationentity;
    }

    public void setApplicationEntityFlag(boolean isapplicationentity){
        this.isapplicationentity = isapplicationentity;
    }

    public boolean getDiscoverableFlag(){
        return isdiscoverable;
    }

    public void setDiscoverableFlag(boolean isdiscoverable){
        this.isdiscoverable = isdiscoverable;
    }

    public boolean getElementManagerEnabledFlag(){
        return iselementmanagerenabled;
    }

    public void setElementManagerEnabledFlag(boolean iselementmanagerenabled){
        this.iselementmanagerenabled = iselementmanagerenabled;
    }

    public boolean getTrustCertificateEnabledFlag(){
        return istrustcertificateenabled;
    }

    public void setTrustCertificateEnabledFlag(boolean istrustcertificateenabled){
        this.istrustcertificateenabled = istrustcertificateenabled;
    }

    public boolean getUserassignableFlag() {
        return isuserassignable;
    }

    public void setUserassignableFlag(boolean isuserassignable){
        this.isuserassignable = isuserassignable;
    }

    /**
     * Runs before the provider writes an update and stores name, type version and description
     * under PRE_UPDATE, which Trace.logDiff later reads alongside POST_UPDATE.
     */
    @PreUpdate
    public void preUpdateLog(){
        Map<String, Object> preUpdateValue = null;
        Map<String, Object> threadLocalStorage = ThreadLocalStorage.getData();
        if (null != threadLocalStorage){
            // Fetches the map again rather than reusing the local, and casts the stored value to a
            // map without a check.
            preUpdateValue = (Map<String, Object>)ThreadLocalStorage.getData().get("PRE_UPDATE");
        }
        // If the thread's storage already holds a PRE_UPDATE snapshot, that first snapshot is kept
        // and this call records nothing.
        if (null != preUpdateValue){
            return;
        }
        // Values are read when the callback fires, taken from this instance's current fields.
        preUpdateValue =  new HashMap<String, Object>();
        preUpdateValue.put("NAME", this.getName());
        preUpdateValue.put("VERSION", this.getTypeVersion());
        preUpdateValue.put("DESC", this.getDescription());
        ThreadLocalStorage.addData("PRE_UPDATE", preUpdateValue);
    }

    /**
     * Runs after the update is written. It records the same three fields as preUpdateLog under
     * POST_UPDATE, so each key can be compared between the two snapshots.
     */
    @PostUpdate
    public void postUpdateLog(){
        //Store post update information
        Map<String, Object>  postUpdateVal =  new HashMap<String, Object>();
        postUpdateVal.put("NAME", this.getName());
        postUpdateVal.put("VERSION", this.getTypeVersion());
        postUpdateVal.put("DESC", this.getDescription());
        ThreadLocalStorage.addData("POST_UPDATE", postUpdateVal);
        // The common object fields must be in the map before Trace.logDiff reads it.
        this.commonLog();
        ThreadLocalStorage.addData("Action", "UPDATE"); 
        // Call the generic common diff method
        Map<String, Object> entries =  ThreadLocalStorage.getData();
        // Receives the whole thread map: PRE_UPDATE, POST_UPDATE, Action, the object fields and
        // anything callers stored earlier.
        Trace.logDiff(entries, auditLogger);
    }

    /**
     * Runs after insert, when the sequence-generated id is available, so the create record carries
     * the new id.
     */
    @PostPersist
    public void postCreateLog(){
        this.commonLog();
        ThreadLocalStorage.addData("Action", "ADD"); 
        Map<String, Object> entries =  ThreadLocalStorage.getData();
        Trace.logCreate(entries, auditLogger, this.getId(), CLASS_NAME);
    }

    /**
     * Runs after removal; the instance still holds its id and name, so the delete record can name
     * the removed row.
     */
    @PostRemove
    public void postDeleteLog(){
        this.commonLog();
        ThreadLocalStorage.addData("Action", "DELETE");       
        Map<String, Object> entries =  ThreadLocalStorage.getData();
        Trace.logDelete(entries, auditLogger, this.getId(), CLASS_NAME);
    }

    /**
     * Shared by all three post-operation callbacks. It records the runtime simple class name, name
     * and id of this instance, and always marks the result as SUCCESS.
     */
    private void commonLog(){
        ThreadLocalStorage.addData("ObjectType", this.getClass().getSimpleName());
        ThreadLocalStorage.addData("ObjectName", this.getName());
        ThreadLocalStorage.addData("ObjectId", this.getId());
        // A client host stored earlier in the thread's map is kept; if it is missing or empty, the
        // local host name from RTSLogger is used instead.
        String clientHost = (String)ThreadLocalStorage.getData().get("ClientHost");
        if (null == clientHost || clientHost.equals("")){
            ThreadLocalStorage.addData("ClientHost", RTSLogger.getHostName());
        }
        // These callbacks run only after the operation has been carried out, which is why SUCCESS
        // is recorded without a check.
        ThreadLocalStorage.addData("Result", "SUCCESS");       
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Only reads the stored flag; setting it changes a column, while postDeleteLog fires only when
     * the entity is actually removed.
     */
    public boolean isDeleted() {
        return isdeleted;
    }

    public void setDeleted(boolean isDeleted) {
        this.isdeleted = isDeleted;
    }

    public Date getUpdateDateTime() {
        return updateDateTime;
    }

    public void setUpdateDateTime(Date updateDateTime) {
        this.updateDateTime = updateDateTime;
    }

    public Date getCreateDateTime() {
        return createDateTime;
    }

    public void setCreateDateTime(Date createDateTime) {
        this.createDateTime = createDateTime;
    }

    public Set<AppSystemTypeAssignEntity> getAAppSystemTypeAssignEntity() {
        return aAppSystemTypeAssignEntity;
    }

    /**
     * The accessor names come from the field name with its leading "a", hence the double A.
     */
    public void setAAppSystemTypeAssignEntity(
            Set<AppSystemTypeAssignEntity> appSystemTypeAssignEntity) {
        this.aAppSystemTypeAssignEntity = appSystemTypeAssignEntity;
    }

    public Set<AttributeMetaDataEntity> getAttributeMetadataCollection() {
        return attributemetadataCollection;
    }

    public void setAttributeMetadataCollection(
            Set<AttributeMetaDataEntity> attributemetadataCollection) {
        this.attributemetadataCollection = attributemetadataCollection;
    }

    public Set<AccessPointEntity> getAccessPointList() {
        return accessPointList;
    }

    public void setAccessPointList(Set<AccessPointEntity> accessPointList) {
        this.accessPointList = accessPointList;
    }

    public boolean isColocated() {
        return iscolocated;
    }

    /**
     * Pairs with isColocated; both use the iscolocated field.
     */
    public void setIscolocated(boolean iscolocated){
        this.iscolocated = iscolocated;
    }
    
    public boolean isEMInNewWindow() {
        return isEMInNewWindow;
    }

    public void setEMInNewWindow(boolean isEMInNewWindow) {
        this.isEMInNewWindow = isEMInNewWindow;
    }
    
    public boolean getManageable(){
        return ismanageable;
    }

    public void setManageable(boolean isManageable){
        this.ismanageable = isManageable;
    }

    public boolean getUnmanageable(){
        return isunmanageable;
    }

    public void setUnmanageable(boolean isUnmanageable){
        this.isunmanageable = isUnmanageable;
    }

    public String getResourceType(){
        return this.resourceType;
    }

    public void setResourceType(String resourceType){
        this.resourceType = resourceType;
    }

    /**
     * Exposes deviceTypeSet, whose cascade ALL means set members added here are persisted with
     * this type.
     */
    public Set<DeviceTypeEntity> getDeviceTypes() {
        return deviceTypeSet;
    }

    public void setDeviceTypes(Set<DeviceTypeEntity> deviceTypes) {
        this.deviceTypeSet = deviceTypes;
    }

    public boolean isDisplayAPSect() {
        return displayAPSect;
    }

    public void setDisplayAPSect(boolean displayAPSect) {
        this.displayAPSect = displayAPSect;
    }

    public boolean isDisplayPortSect() {
        return displayPortSect;
    }

    public void setDisplayPortSect(boolean displayPortSect) {
        this.displayPortSect = displayPortSect;
    }

    public boolean isViewOnlyMode() {
        return viewOnlyMode;
    }

    public void setViewOnlyMode(boolean viewOnlyMode) {
        this.viewOnlyMode = viewOnlyMode;
    }

    public boolean isQueryParamReqd() {
        return queryParamReqd;
    }

    public void setQueryParamReqd(boolean queryParamReqd) {
        this.queryParamReqd = queryParamReqd;
    }

    public String getHostValidation() {
        return hostValidation;
    }

    public void setHostValidation(String hostValidation) {
        this.hostValidation = hostValidation;
    }

    public String getRedirecturl() {
        return redirecturl;
    }

    public void setRedirecturl(String redirectURL) {
        this.redirecturl = redirectURL;
    }

    public String getTenancyTypeSupported() {
        return tenancyTypeSupported;
    }

    public void setTenancyTypeSupported(String tenancyType) {
        this.tenancyTypeSupported = tenancyType;
    }

    public void setSupportedServiceTypeSet(
            Set<SupportedServiceTypeEntity> supportedServiceTypeSet) {
        this.supportedServiceTypeSet = supportedServiceTypeSet;
    }

    public Set<SupportedServiceTypeEntity> getSupportedServiceTypeSet() {
        return supportedServiceTypeSet;
    }

    public void setServiceProfileCollection(
            Set<ServiceProfileEntity> serviceProfileCollection) {
        this.serviceProfileCollection = serviceProfileCollection;
    }

    public Set<ServiceProfileEntity> getServiceProfileCollection() {
        return serviceProfileCollection;
    }

    public Set<DiscoveryProfileEntity> getDiscoveryProfiles() {
        return discoveryProfiles;
    }

    public void setDiscoveryProfiles(Set<DiscoveryProfileEntity> discoveryProfiles) {
        this.discoveryProfiles = discoveryProfiles;
    }
}
