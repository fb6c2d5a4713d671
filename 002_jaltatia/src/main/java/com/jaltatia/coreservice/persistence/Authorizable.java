/*
 * Declares a marker annotation with no elements, kept at runtime and allowed on types, methods and
 * fields.
 */
package com.jaltatia.coreservice.persistence;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target( { ElementType.TYPE, ElementType.METHOD, ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
public @interface Authorizable {
}
