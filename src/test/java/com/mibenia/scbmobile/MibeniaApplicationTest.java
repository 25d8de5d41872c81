/*
 * Checks the application start: the manifest's application class, its asset reader and its custom
 * module list are in place before any activity. The test then checks that a native module can be
 * required and that launching the activity makes it current and loads the main script.
 */
package com.mibenia.scbmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.elravan.enterprise.secureuitextfield.SecureUiTextFieldModule;

@RunWith(RobolectricTestRunner.class)
public class MibeniaApplicationTest
{
	@Test
	public void startsAndLaunchesTheMainScript()
	{
		TiApplication app = TiApplication.getInstance();
		// Robolectric builds the application class named in the manifest.
		assertTrue(app instanceof MibeniaApplication);
		assertEquals("Harborview", app.getAppInfo().getName());
		// AssetCryptImpl here is the application's class in this package, not the walkthrough
		// module's class of the same name.
		assertTrue(KrollAssetHelper.getAssetCrypt() instanceof AssetCryptImpl);
		List<KrollModuleInfo> infos = KrollModule.getCustomModuleInfoList().stream().collect(Collectors.toList());
		assertEquals(9, infos.size());
		// Of the registered custom modules, three are made only of script.
		assertEquals(3, infos.stream().filter(KrollModuleInfo::isJSModule).count());

		V8Runtime runtime = (V8Runtime) KrollRuntime.getInstance();
		// A native module can be required before any activity is launched.
		assertTrue(runtime.require("com.elravan.enterprise.secureuitextfield") instanceof SecureUiTextFieldModule);

		MibeniaActivity activity = Robolectric.buildActivity(MibeniaActivity.class).setup().get();
		// The launched activity becomes the application's current activity.
		assertSame(activity, app.getCurrentActivity());
		// The main script has been read by the end of the launch.
		assertEquals(289392, runtime.getMainScript().length());
	}
}
