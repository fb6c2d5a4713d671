package com.jaltatia.coreservice.persistence.user.provisioning;

import com.jaltatia.coreservice.persistence.comm.CsCommProfileSetRule;
import com.jaltatia.coreservice.persistence.comm.CsDomain;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.persistence.UniqueConstraint;

import org.hibernate.annotations.Cascade;
import org.hibernate.validator.NotEmpty;

/**
 * This class describes comm profile info assigning with user.
 *
 */
@Entity
@Table(name = "CSUserProvisioningRule", uniqueConstraints = @UniqueConstraint(columnNames = { "name" }))
public class CsUserProvisioningRule extends CsRule implements Serializable {
    // Equality, hashing and ordering all use the lower-cased name, so "Gold" and "gold" are the
    // same rule in memory. The table's unique constraint on name is enforced by the database under
    // its own collation.
    private static final long serialVersionUID = -7267844841922512864L;

    /** The sip domain name. */
    private String domainName;

    /** The domain. */
    private CsDomain domain;

    /** The e164last digits for extension. */
    private Long e164lastDigitsForExtension;

    /** The starts of e164 handle. */
    private String startOfE164Handle;

    /** The CS Entity communication password. */
    private String commPassword;

    /** The preferred language. */
    private String preferredLanguage;

    /** The timezone. */
    private String timezone;

    /** Whether the user provisioning rule changed. */
    private Boolean userProvRuleChanged;

    /** The presence domain name. */
    private String presenceDomainName;

    /** The presence domain. */
    private CsDomain presenceDomain;

    /** The is use next available extensions. */
    private boolean isUseNextAvailableExtension;
    
    /** The default comm profile set rule. */
    private CsCommProfileSetRule defaultCsCommProfileSetRule;

    /** The cs comm profile set rules. */
    private Set<CsCommProfileSetRule> csCommProfileSetRules = new HashSet<>();

    /**
     * Instantiates a new CS user provisioning rule.
     */
    public CsUserProvisioningRule() {
        super();
        // Every new rule starts with one comm profile set rule named "Primary". It points back to
        // this rule and is both the default and the only member of the set. So the @NotEmpty set
        // is filled from the start, and cascade persists both with the rule.
        defaultCsCommProfileSetRule = new CsCommProfileSetRule("Primary", this);
        csCommProfileSetRules.add(defaultCsCommProfileSetRule);
    }

    /**
     * Instantiates a new CS user provisioning rule.
     * 
     * @param name the name
     * @param domain the domain of the rule
     */
    public CsUserProvisioningRule(String name, CsDomain domain) {
        // Same default setup as the no-argument constructor; domain is assigned directly, without
        // updateBaseMap.
        super(name);
        this.domain = domain;
        defaultCsCommProfileSetRule = new CsCommProfileSetRule("Primary", this);
        csCommProfileSetRules.add(defaultCsCommProfileSetRule);
    }

    /**
     * Gets the sip domain name.
     * 
     * @return the sip domain name
     */
    @Column(name = "DomainName", nullable = true, length = 256)
    public String getDomainName() {
        return domainName;
    }

    /**
     * Sets the domain name.
     * 
     * @param domainName the new domain name
     */
    public void setDomainName(String domainName) {
        updateBaseMap("domainName", this.domainName, domainName);
        this.domainName = domainName;
    }

    /**
     * Gets the domain.
     * 
     * @return the domain
     */
    @OneToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CSDomainID", nullable = true)
    public CsDomain getDomain() {
        return domain;
    }

    /**
     * Sets the domain.
     * 
     * @param domain the new domain
     */
    public void setDomain(CsDomain domain) {
        updateBaseMap("domain", this.domain, domain);
        this.domain = domain;
    }

    /**
     * Gets the CS Entity communication password.
     * 
     * @return the comm password
     */
    @Column(name = "CommPassword", length = 256)
    public String getCommPassword() {
        return commPassword;
    }

    /**
     * Sets the comm password.
     * 
     * @param commPassword the new comm password
     */
    public void setCommPassword(String commPassword) {
        updateBaseMap("commPassword", this.commPassword, commPassword);
        this.commPassword = commPassword;
    }

    /**
     * Gets the preferred language.
     * 
     * @return the preferred language
     */
    @Column(name = "PreferredLanguage", length = 256)
    public String getPreferredLanguage() {
        return preferredLanguage;
    }

    /**
     * Sets the preferred language.
     * 
     * @param preferredLanguage the new preferred language
     */
    public void setPreferredLanguage(String preferredLanguage) {
        updateBaseMap("preferredLanguage", this.preferredLanguage, preferredLanguage);
        this.preferredLanguage = preferredLanguage;
    }

    /**
     * Gets the timezone.
     * 
     * @return the timezone
     */
    @Column(name = "Timezone", length = 256)
    public String getTimezone() {
        return timezone;
    }

    /**
     * Sets the timezone.
     * 
     * @param timezone the new timezone
     */
    public void setTimezone(String timezone) {
        updateBaseMap("timezone", this.timezone, timezone);
        this.timezone = timezone;
    }

    /**
     * Is use next available extension.
     * 
     * @return true, if is use next available extension
     */
    @Column(name = "isUseNextAvailableExtension", nullable = true)
    public boolean isUseNextAvailableExtension() {
        // Returns a primitive, so a NULL in this nullable column cannot be loaded into it; stored
        // rows need a value here.
        return isUseNextAvailableExtension;
    }

    /**
     * Sets the use next available extension.
     * 
     * @param isUseNextAvailableExtension the new use next available extension
     */
    public void setUseNextAvailableExtension(boolean isUseNextAvailableExtension) {
        updateBaseMap("isUseNextAvailableExtension", this.isUseNextAvailableExtension, isUseNextAvailableExtension);
        this.isUseNextAvailableExtension = isUseNextAvailableExtension;
    }

    /**
     * Gets the Jaltatia E164 last digits for extension.
     * 
     * @return the E164 last digits for extension
     */
    @Column(name = "E164LastDigitsForExtension", nullable = true, length = 256)
    public Long getE164lastDigitsForExtension() {
        // length has no effect on this numeric column.
        return e164lastDigitsForExtension;
    }

    /**
     * Sets the e164 last digits for extension.
     * 
     * @param e164lastDigitsForExtension the new e164 last digits for extension
     */
    public void setE164lastDigitsForExtension(Long e164lastDigitsForExtension) {
        updateBaseMap("e164lastDigitsForExtension", this.e164lastDigitsForExtension, e164lastDigitsForExtension);
        this.e164lastDigitsForExtension = e164lastDigitsForExtension;
    }

    /**
     * Gets the starts of E164 handle.
     * 
     * @return the start of E164 handle
     */
    @Column(name = "StartOfE164Handle", nullable = true, length = 256)
    public String getStartOfE164Handle() {
        return startOfE164Handle;
    }

    /**
     * Sets the starts of e164 handle.
     * 
     * @param startsOfE164Handle the new starts of e164 handle
     */
    public void setStartOfE164Handle(String startsOfE164Handle) {
        updateBaseMap("startOfE164Handle", this.startOfE164Handle, startsOfE164Handle);
        this.startOfE164Handle = startsOfE164Handle;
    }

    /**
     * Gets the default comm profile set rule.
     * 
     * @return the default comm profile set rule
     */
    @OneToOne(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @JoinColumn(name = "defaultCsCommProfileSetRuleId")
    public CsCommProfileSetRule getDefaultCsCommProfileSetRule() {
        // Cascade ALL saves and deletes this set rule together with the provisioning rule. The
        // setter does not add the new default to csCommProfileSetRules, so callers keep the two in
        // step.
        return defaultCsCommProfileSetRule;
    }

    /**
     * Sets the default comm profile set rule.
     * 
     * @param csCommProfileSetRule the new default comm profile set rule
     */
    public void setDefaultCsCommProfileSetRule(CsCommProfileSetRule csCommProfileSetRule) {
        updateBaseMap("defaultCsCommProfileSetRule", this.defaultCsCommProfileSetRule, csCommProfileSetRule);
        this.defaultCsCommProfileSetRule = csCommProfileSetRule;
    }

    /**
     * Gets the cs comm profile set rules.
     * 
     * @return the set of cs comm profile set rules
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, mappedBy = "csUserProvRule")
    @Cascade({ org.hibernate.annotations.CascadeType.DELETE_ORPHAN })
    @NotEmpty
    public Set<CsCommProfileSetRule> getCsCommProfileSetRules() {
        // mappedBy makes the set rule's csUserProvRule the owning side, so an element is linked
        // only if its back-reference points to this rule. DELETE_ORPHAN deletes an element's row
        // once it is removed from the set, and @NotEmpty fails validation on an empty set.
        return csCommProfileSetRules;
    }

    /**
     * Sets the cs comm profile set rules.
     * 
     * @param csCommProfileSetRules the new cs comm profile set rules
     */
    public void setCsCommProfileSetRules(Set<CsCommProfileSetRule> csCommProfileSetRules) {
        // Hibernate tracks an orphan-removal collection by instance, so on a managed rule a
        // replaced Set is rejected at flush. Clearing and refilling the returned set keeps the
        // same instance. No updateBaseMap call is made here.
        this.csCommProfileSetRules = csCommProfileSetRules;
    }

    /**
     * Gets the presence domain name.
     * 
     * @return the presence domain name
     */
    @Column(name = "PresenceDomainName", nullable = true, length = 256)
    public String getPresenceDomainName() {
        return presenceDomainName;
    }

    /**
     * Sets the presence domain name.
     * 
     * @param presenceDomainName the new presence domain name
     */
    public void setPresenceDomainName(String presenceDomainName) {
        updateBaseMap("presenceDomainName", this.presenceDomainName, presenceDomainName);
        this.presenceDomainName = presenceDomainName;
    }

    /**
     * Gets the presence domain.
     * 
     * @return the presence domain
     */
    @OneToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CSPresenceDomainID", nullable = true)
    public CsDomain getPresenceDomain() {
        return presenceDomain;
    }

    /**
     * Sets the presence domain.
     * 
     * @param presenceDomain the new presence domain
     */
    public void setPresenceDomain(CsDomain presenceDomain) {
        updateBaseMap("presenceDomain", this.presenceDomain, presenceDomain);
        this.presenceDomain = presenceDomain;
    }

    /* (non-Javadoc)
     * 
     * @see java.lang.Object#hashCode() */
    @Override
    public int hashCode() {
        // The hash depends only on the lower-cased name, matching equals; a null name gives 37 *
        // 17 + 0 = 629. Renaming changes the hash, so rename a rule only while it is outside any
        // hash-based collection.
        int result = 17;
        // case-insensitive, like compareTo
        result = 37 * result + (this.getName() == null ? 0 : this.getName().toLowerCase().hashCode());
        return result;
    }

    /* (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object) */
    @Override
    public boolean equals(Object other) {
        // id, version and all other fields are ignored; two rules are equal when their names match
        // ignoring case.
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (other instanceof CsUserProvisioningRule) {
            return compareTo((CsUserProvisioningRule) other) == 0;
        }
        return false;
    }

    /* (non-Javadoc)
     * 
     * @see java.lang.Comparable#compareTo(java.lang.Object) */
    @Override
    public int compareTo(CsRule otherCsRule) {
        // A null argument sorts before this rule.
        if (otherCsRule == null) {
            return 1;
        }
        if (this == otherCsRule) {
            return 0;
        }
        // Only CsUserProvisioningRule arguments are accepted; any other CsRule subclass throws
        // ClassCastException here.
        CsUserProvisioningRule otherUserProvRule = (CsUserProvisioningRule) otherCsRule;

        int result = 0;
        // A null name sorts before any named rule, and two null names are equal. Named rules
        // compare lower-cased, so "basic" sorts before "Gold", although plain String order puts
        // "Gold" first.
        if (this.getName() == null) {
            result = otherUserProvRule.getName() == null ? 0 : -1;
        } else {
            result = otherUserProvRule.getName() == null ? 1 : this.getName().toLowerCase()
                            .compareTo(otherUserProvRule.getName().toLowerCase());
        }
        return result;

    }

    /* (non-Javadoc)
     * 
     * @see java.lang.Object#toString() */
    @Override
    public String toString() {
        String returnString = "[";
        if (this.getName() == null) {
            // A rule without a name prints only this text, without brackets or other fields.
            return "null userProvName";
        } else {
            // commPassword and the comm profile set rules are not included in this text.
            returnString += "User Provisioning Rule Name:" + this.getName() + ", " + "Description:"
                            + this.getDescription() + ", " + "SIP Domain Name:" + this.getDomainName() + ", "
                            + "Presence Domain Name:" + this.getPresenceDomainName() + ", "
                            + "Use Next Available Extension:" + this.isUseNextAvailableExtension() + ", "
                            + "Last Digit for Extension:" + this.getE164lastDigitsForExtension() + ", "
                            + "Prefix for Jaltatia E164 Handle:" + this.getStartOfE164Handle() + ", "
                            + "Preferened Language:" + this.getPreferredLanguage() + ", " + "Timezone:"
                            + this.getTimezone();
        }
        returnString += "]";
        return returnString;
    }

    /**
     * Checks if is user prov rule changed.
     * 
     * @return the boolean
     */
    @Transient
    public Boolean isUserProvRuleChanged() {
        // Transient and never stored. It starts as null, so callers must check for null before
        // unboxing.
        return userProvRuleChanged;
    }

    /**
     * Sets the user prov rule changed.
     * 
     * @param userProvRuleChanged the new user prov rule changed
     */
    public void setUserProvRuleChanged(Boolean userProvRuleChanged) {
        this.userProvRuleChanged = userProvRuleChanged;
    }

}
