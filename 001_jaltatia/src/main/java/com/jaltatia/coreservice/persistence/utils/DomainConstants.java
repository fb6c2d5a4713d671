/*
 * Shared constants for the persistence domain objects: an array of the enum entity classes, string
 * constants, and nested enums for statuses, types, scopes and sync state. Each enum is plain, with
 * no fields or methods, so only its constant names and their order carry meaning. Renaming a
 * constant changes what name() returns and what valueOf accepts. Inserting or reordering constants
 * shifts ordinal() and the order of values().
 */
package com.jaltatia.coreservice.persistence.utils;

import com.jaltatia.coreservice.persistence.comm.CsDomainTypeEnum;
import com.jaltatia.coreservice.persistence.comm.CsHandleSubTypeEnum;
import com.jaltatia.coreservice.persistence.comm.CsHandleTypeEnum;
import com.jaltatia.coreservice.persistence.contactlist.CsContactCategoryEnum;
import com.jaltatia.coreservice.persistence.contactlist.CsContactListTypeEnum;
import com.jaltatia.coreservice.persistence.contactlist.CsContactTypeEnum;
import com.jaltatia.coreservice.persistence.misc.CsAddressTypeEnum;
import com.jaltatia.coreservice.persistence.user.CsAuthenticationTypeEnum;
import com.jaltatia.coreservice.persistence.user.CsUserStatusEnum;
import com.jaltatia.coreservice.persistence.user.CsUserTypeEnum;

/**
 * A class of constants for the UPM Domain objects. This class also defines an
 * array of all enum entity classes.
 */
public class DomainConstants
{

    /**
     * Lists ten enum entity classes in alphabetical order. It is declared with the raw Class type,
     * so callers get no generic type checks on the elements.
     */
    public static final Class[] upmEnumEntities = {
        CsAddressTypeEnum.class,
        CsAuthenticationTypeEnum.class,
        CsContactCategoryEnum.class,
        CsContactListTypeEnum.class,
        CsContactTypeEnum.class,
        CsDomainTypeEnum.class,
        CsHandleSubTypeEnum.class,
        CsHandleTypeEnum.class,
        CsUserStatusEnum.class,
        CsUserTypeEnum.class,
    };

    /**
     * The placeholder at ordinal 0 puts authpending at ordinal 1 and staged at ordinal 4.
     */
    public static enum UserStatus
    {
        /**
         * Each of the enums from UserStatus through ContactCategory starts with this constant. The
         * scope, attribute and synch enums further down do not.
         */
        selection_no_longer_exists,
        authpending,
        pendingauthz,
        provisioned,
        staged
    }

    public static enum ResourceType
    {
        selection_no_longer_exists,
        users,
        agents
    }

    public static enum UserType
    {
        selection_no_longer_exists,
        administrator,
        communication_user,
        agent,
        supervisor,
        resident_expert,
        service_technician,
        lobby_phone
    }

    public static String STAGING_TYPE_USER = "user";

    /**
     * ContactType and HandleType share the names sip, smtp and xmpp, but they are separate types.
     * Converting between them has to go by name, for example
     * ContactType.valueOf(HandleType.sip.name()).
     */
    public static enum ContactType
    {
        selection_no_longer_exists,
        phone,
        sip,
        msrtc,
        ibmsametime,
        xmpp,
        smtp
    }

    public static enum AuthenticationType
    {
        selection_no_longer_exists,
        basic,
        enterprise
    }

    public static enum HandleType
    {
        selection_no_longer_exists,
        sip,
        smtp,
        ibm,
        xmpp
    }

    /**
     * Shares msrtc and ibmsametime with ContactType by name. valueOf throws
     * IllegalArgumentException for names that are not here, such as "sip".
     */
    public static enum HandleSubType
    {
        selection_no_longer_exists,
        e164,
        username,
        msrtc,
        googletalk,
        jabber,
        ibmsametime,
        lotusnotes,
        msexchange
    }

    public static enum DomainType
    {
        selection_no_longer_exists,
        sip,
        cm,
        other
    }

    public static enum AddressType
    {
        selection_no_longer_exists,
        office,
        home
    }

    public static enum ContactListType
    {
        selection_no_longer_exists,
        contactcenter,
        general
    }

    public static enum ContactCategory
    {
        selection_no_longer_exists,
        office,
        home,
        mobile,
        fax,
        pager
    }

    public static final String GRP_TYPE_DEFAULT = "default";

    public static final String GRP_ENTERPRISE = "Enterprise Users";

    public static final String DEFAULT_DOMAIN_NAME = "__foreign__";

    //------------------------------------------------------------------------
    //------------------------------Scope ------------------------------------
    //------------------------------------------------------------------------
    public static enum AttributeScope
    {
        /**
         * Constant names are capitalised and valueOf is case-sensitive, so valueOf("User") works
         * while valueOf("user") throws IllegalArgumentException.
         */
        User,
        Group,
        System
    }

    //------------------------------------------------------------------------
    //------------------------------Type ---------------------------------
    //------------------------------------------------------------------------
    public static enum AttributeType
    {
        /**
         * These are enum values, so AttributeType.String is unrelated to java.lang.String even
         * though the names match.
         */
        String,
        Boolean,
        Integer,
        Blob,
        Text,
        Password
    }

    //------------------------------------------------------------------------
    //----------------------- AvailableAttributeSetScope ---------------------
    //------------------------------------------------------------------------
    public static enum AvailableAttributeSetScope
    {
        /**
         * Like the other enums after DEFAULT_DOMAIN_NAME, this one has no placeholder constant, so
         * All has ordinal 0.
         */
        All,
        Assigned,
        Unassigned
    }

    //------------------------------------------------------------------------
    //---------------------------------- UPM CONSTANTS -----------------------
    //------------------------------------------------------------------------

    public static final String ADMIN_LOGIN_NAME = "admin";

    //presence domain type
    public static final String PRESENCE_DOMAIN_TYPE = "Presence/IM";


    //------------------------------------------------------------------------
    //------------------------------Synch Constants ---------------------------------
    //------------------------------------------------------------------------

    public static enum SynchStatus
    {
        /**
         * With no placeholder, running is ordinal 0 and failed is ordinal 3.
         */
        running,
        finished,
        partial,
        failed
    }

    public static enum SynchDirection
    {
        /**
         * Two-valued enum, so values() has length 2 and in comes first.
         */
        in,
        out
    }
}
