/*
 * Stand-in for the app framework's root activity: on create it becomes the current activity, has
 * the application verify the custom modules, and hands the main script, read through
 * KrollAssetHelper (so through the installed asset crypt), to the runtime.
 */
package org.appcelerator.titanium;

import android.app.Activity;
import android.os.Bundle;

import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.util.KrollAssetHelper;

public class TiRootActivity extends Activity
{
	private static final String MAIN_SCRIPT = "ti.main.js";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		TiApplication app = (TiApplication) getApplication();
		app.currentActivity = this;
		app.verifyCustomModules(this);
		KrollRuntime.getInstance().runModule(KrollAssetHelper.readAsset(MAIN_SCRIPT), "app:///" + MAIN_SCRIPT);
	}
}
