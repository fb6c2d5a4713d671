package com.jaltatia.coreservice.persistence.tuple;

import java.io.Serializable;

/**
 * The specialized version of a triple, n=3.
 * All it does is set up the Tuple appropriately.
 */
public class Triple<T1, T2, T3> extends Tuple<T1, Tuple<T2, Tuple<T3, End>>> implements Serializable 
{
	private static final long serialVersionUID = 5785892861277932811L;

	public Triple(T1 m1, T2 m2, T3 m3) {
		// The nested tail holds the second and third elements, then End.
		super(m1, Tuple.from(m2, m3));
	}
}
