package com.jaltatia.coreservice.persistence.tuple;

/**
 * Used to get the separated elements of a tuple.
 */
public interface SeparatedAppender
{
	/**
	 * Appends this element and any following ones, using separator between elements.
	 */
	void appendString(StringBuffer buffer, String separator);
}
