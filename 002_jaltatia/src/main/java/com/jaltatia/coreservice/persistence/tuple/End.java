/*
 * Shared terminal element that closes each nested tuple chain in Single, Pair and Triple.
 */
package com.jaltatia.coreservice.persistence.tuple;

import java.io.Serializable;

public class End implements SeparatedAppender, Serializable
{
	private static final long serialVersionUID = -7069433074321930417L;
	private static End instance = new End(); 
	
	public static End getInstance() {
		return instance;
	}

	private End()
	{
		// singleton constructor - hide it.
	}

	/**
	 * Writes nothing, so the chain's end adds no text.
	 */
	@Override
	public void appendString(StringBuffer buffer, String separator) 
	{
	}
}
