/*
 * Stand-in for the app framework's value conversions: the two in use.
 */
package org.appcelerator.titanium.util;

public class TiConvert
{
	public static int toInt(Object value)
	{
		return (value instanceof Number) ? ((Number) value).intValue() : Integer.parseInt(toString(value));
	}

	/** Null stays null. */
	public static String toString(Object value)
	{
		return (value == null) ? null : value.toString();
	}
}
