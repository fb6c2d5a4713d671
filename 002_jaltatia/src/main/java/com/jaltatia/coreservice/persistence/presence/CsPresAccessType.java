/*
 * Access values a grant can hold; their declaration order drives CsPresInfoTypeAccess sorting.
 */
package com.jaltatia.coreservice.persistence.presence;

public enum CsPresAccessType {
    ALLOW,
    BLOCK,
    CONFIRM,
    PENDING,
    UNDEFINED;
}
