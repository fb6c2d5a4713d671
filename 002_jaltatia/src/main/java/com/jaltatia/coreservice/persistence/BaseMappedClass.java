/*
 * Empty JPA mapped superclass that attaches CimEntityListener's lifecycle callbacks to the
 * entities extending it.
 */
package com.jaltatia.coreservice.persistence;

import javax.persistence.EntityListeners;
import javax.persistence.MappedSuperclass;

@MappedSuperclass
@EntityListeners(CimEntityListener.class)
public abstract class BaseMappedClass {
}
