/*
 * Stand-in for the app framework's application class, whose runtime no registry serves. It keeps
 * the instance, the posted app info and the current activity, and nothing more.
 */
package org.appcelerator.titanium;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

public class TiApplication extends Application
{
	private static TiApplication instance;

	protected ITiAppInfo appInfo;
	private ITiAppInfo postedAppInfo;
	// Set by TiRootActivity when it is created.
	Activity currentActivity;

	public static TiApplication getInstance()
	{
		return instance;
	}

	public static boolean isUIThread()
	{
		return Looper.myLooper() == Looper.getMainLooper();
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		instance = this;
	}

	/** Publishes appInfo: getAppInfo answers null until it is called. */
	public void postAppInfo()
	{
		postedAppInfo = appInfo;
	}

	public ITiAppInfo getAppInfo()
	{
		return postedAppInfo;
	}

	/** The framework's own work after the runtime starts; the stand-in has none. */
	public void postOnCreate()
	{
	}

	public Activity getCurrentActivity()
	{
		return currentActivity;
	}

	/** Called by the root activity when it is created; nothing is verified here. */
	public void verifyCustomModules(TiRootActivity rootActivity)
	{
	}
}
