package com.jaltatia.coreservice.persistence.tuple;

import java.io.Serializable;

/**
 * The specialized version of a pair, n=2.
 * All it does is set up the Tuple appropriately.
 */
public class Pair<T1, T2> extends Tuple<T1, Tuple<T2, End>> implements Serializable 
{
	private static final long serialVersionUID = -8652747935346376789L;

	public Pair(T1 m1, T2 m2) {
		// The second element sits in a nested tuple that ends in End.
		super(m1, Tuple.from(m2));
	}
}
