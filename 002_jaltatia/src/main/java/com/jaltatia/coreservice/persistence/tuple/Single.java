package com.jaltatia.coreservice.persistence.tuple;

import java.io.Serializable;

/**
 * The specialized version of a single, n=1.
 * All it does is set up the Tuple appropriately.
 */
public class Single<T1> extends Tuple<T1, End> implements Serializable 
{
	private static final long serialVersionUID = 3014651099873589388L;

	public Single(T1 m1) {
		// Ends the chain directly with the shared End.
		super(m1, End.getInstance());
	}
}
