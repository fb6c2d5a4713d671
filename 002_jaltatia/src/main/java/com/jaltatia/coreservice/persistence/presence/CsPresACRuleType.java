/*
 * Constants naming kinds of access-control rule, with ALL listed ahead of the seven specific
 * kinds.
 */
package com.jaltatia.coreservice.persistence.presence;

public enum CsPresACRuleType {
    ALL,
    CsPresSystemACLEntry,
    CsPresEnforcedUserACLEntry,
    CsPresSystemRule,
    CsPresUserACLEntry,    
    CsPresUserDefault,
    CsPresSystemDefault,
    CsPresUserCLDefault;
}
