/*
 * Declares the walkthrough module that scripts reach by its id; beyond what KrollModule gives it
 * adds only a static start hook, which writes one debug log line tagged with the class name.
 */
package com.elravan.mb.walkthrough;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.titanium.TiApplication;

/**
 * Scripts create ExampleProxy through this module.
 */
@Kroll.module(name="WalkthroughAndroid", id="com.elravan.mb.walkthrough")
public class WalkthroughAndroidModule extends KrollModule
{
	private static final String TAG = "WalkthroughAndroidModule";

	public static void onAppCreate(TiApplication app) {
		Log.d(TAG, "inside onAppCreate");
	}
}
