package com.mibenia.scbmobile;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: Robolectric creates the application from the manifest, MibeniaActivity is
 * launched as Android launches it, and what the start did is printed. The app's scripts are not
 * here, so the run then plays a script's part once for each module.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart
{
	@Test
	public void start()
	{
		ITiAppInfo info = TiApplication.getInstance().getAppInfo();
		System.out.println("App: " + info.getName() + " " + info.getVersion());
		for (KrollModuleInfo module : KrollModule.getCustomModuleInfoList()) {
			System.out.println("Module " + module.getId() + ": " + module.getName() + " " + module.getVersion() + (module.isJSModule() ? " (JS)" : ""));
		}
		Robolectric.buildActivity(MibeniaActivity.class).setup();
		V8Runtime runtime = (V8Runtime) KrollRuntime.getInstance();
		System.out.println("Main script read at launch: " + runtime.getMainScript().length() + " characters");
	}
}
