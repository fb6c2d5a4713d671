package com.jaltatia.coreservice.persistence.tuple;

import java.io.Serializable;

/**
 * A pair of an old value and a new value, both held as Objects
 * rather than as the type of the attribute.
 */
public class ValuesPair extends Pair<Object, Object> implements Serializable 
{
	private static final long serialVersionUID = 2672701083246435109L;

	/**
	 * New value first, old value second. Both are untyped, so callers must cast when reading them.
	 */
	public ValuesPair(Object newValue, Object oldValue) {
		super(newValue, oldValue);
	}

	/**
	 * The pair of the two values in the order given.
	 */
	public static ValuesPair from(Object first, Object second) {
		return new ValuesPair(first, second);
	}
}
