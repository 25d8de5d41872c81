/*
 * Tests the profiling module against the stub SDK. Each test requires the module through the
 * runtime. Profiling needs a shown activity. doProfile returns a status name at once, while the
 * result only arrives when the main looper runs. The module keeps its profiler in the profile
 * field and reuses it across calls.
 */
package com.elravan.mb.threatmetrix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.mibenia.scbmobile.MibeniaActivity;
import com.threatmetrix.TrustDefenderMobile.TrustDefenderMobile;

import java.util.Arrays;

import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MbThreatMetrixAndroidModuleTest
{
	private V8Runtime runtime;
	private MbThreatMetrixAndroidModule module;

	@Before
	public void requireModule()
	{
		runtime = (V8Runtime) KrollRuntime.getInstance();
		module = (MbThreatMetrixAndroidModule) runtime.require("com.elravan.mb.threatmetrix");
	}

	@Test
	public void profilesOnceAnActivityShows()
	{
		Robolectric.buildActivity(MibeniaActivity.class).setup();
		// doProfile returns the start status at once; getProfileStatus stays THM_NotYet until
		// idling the main looper delivers the completion.
		assertEquals("THM_OK", module.doProfile("org1", "sess1", null, "", "m1"));
		assertEquals("THM_NotYet", module.getProfileStatus());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("THM_OK", module.getProfileStatus());
		// The muid "m1" is sent as the only custom attribute.
		assertEquals(Arrays.asList("m1"), module.profile.getResult().getCustomAttributes());

		module.doProfile("org1", "sess2", null, "", "m1");
		// Cancelling while the second request is pending turns the status to
		// THM_Interrupted_Error.
		module.cancel();
		assertEquals("THM_Interrupted_Error", module.getProfileStatus());
	}

	@Test
	public void withoutAnActivityNoProfilerIsCreated()
	{
		assertEquals("THM_NotYet", module.getProfileStatus());
		// With no activity, doProfile answers THM_Internal_Error, leaves profile null and does not
		// touch the status.
		assertEquals("THM_Internal_Error", module.doProfile("org1", "sess1", null, "", "m1"));
		assertNull(module.profile);
		assertEquals("THM_NotYet", module.getProfileStatus());
	}

	@Test
	public void laterCallsReuseTheProfilerAndAnEmptyMuidSendsNoAttribute()
	{
		Robolectric.buildActivity(MibeniaActivity.class).setup();
		module.doProfile("org1", "sess1", null, "", "m1");
		TrustDefenderMobile first = module.profile;
		module.doProfile("org2", "sess2", "fp.example", "", "");
		// A second call with another org and an fp server still uses the same profiler object.
		assertSame(first, module.profile);
		// An empty muid, like a null one below, sends no attribute list at all.
		assertNull(module.profile.getResult().getCustomAttributes());
		module.doProfile("org2", "sess3", null, "", null);
		assertNull(module.profile.getResult().getCustomAttributes());
	}

	@Test
	public void bundledScriptComesBackForBothKeys()
	{
		// The bundled script is found under the bare id and under the "${moduleid}/" form; an
		// unknown path under the id gives null.
		assertEquals(16, runtime.requireSource("com.elravan.mb.threatmetrix").length());
		assertEquals(16, runtime.requireSource("${moduleid}/com.elravan.mb.threatmetrix").length());
		assertNull(runtime.requireSource("com.elravan.mb.threatmetrix/missing"));
	}
}
