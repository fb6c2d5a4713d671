package com.jaltatia.coreservice.persistence.tuple;

import java.io.Serializable;

/**
 * A tuple as a nested chain: the first element and the tuple of the rest, ending in End.
 * Its text is its elements in order, separated by ", ".
 */
public class Tuple<T1, T2 extends SeparatedAppender> implements SeparatedAppender, Serializable
{
	private static final long serialVersionUID = 4391876255018460173L;

	private final T1 first;

	private final T2 rest;

	public Tuple(T1 first, T2 rest) {
		this.first = first;
		this.rest = rest;
	}

	public static <T1> Tuple<T1, End> from(T1 m1) {
		return new Single<T1>(m1);
	}

	public static <T1, T2> Tuple<T1, Tuple<T2, End>> from(T1 m1, T2 m2) {
		return new Pair<T1, T2>(m1, m2);
	}

	@Override
	public void appendString(StringBuffer buffer, String separator) {
		buffer.append(first);
		if (rest instanceof Tuple) {
			buffer.append(separator);
		}
		rest.appendString(buffer, separator);
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		appendString(buffer, ", ");
		return buffer.toString();
	}
}
