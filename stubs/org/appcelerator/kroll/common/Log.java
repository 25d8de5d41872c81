/*
 * Stand-in for the app framework's logger, writing to Android's log.
 */
package org.appcelerator.kroll.common;

public class Log
{
	public static final int DEBUG_MODE = 1;

	public static void d(String tag, String msg)
	{
		android.util.Log.d(tag, msg);
	}

	public static void d(String tag, String msg, int mode)
	{
		d(tag, msg);
	}

	public static void e(String tag, String msg)
	{
		android.util.Log.e(tag, msg);
	}

	public static void e(String tag, String msg, Throwable t)
	{
		android.util.Log.e(tag, msg, t);
	}
}
