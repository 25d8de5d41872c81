/*
 * Stand-in for the app framework's constants: the property and event names in use.
 */
package org.appcelerator.titanium;

public class TiC
{
	public static final String EVENT_BLUR = "blur";
	public static final String EVENT_CHANGE = "change";
	public static final String EVENT_FOCUS = "focus";
	public static final String EVENT_RETURN = "return";
	public static final String PROPERTY_ENABLE_RETURN_KEY = "enableReturnKey";
	public static final String PROPERTY_MAX_LENGTH = "maxLength";
	public static final String PROPERTY_VALUE = "value";
}
