/*
 * Tests how the walkthrough module's example view lays out its children. AppStart.showExample
 * creates the example with an optional layout option, puts its view in a window and adds two 50x20
 * children. Each test then reads a child's position as "left,top" after layout.
 */
package com.elravan.mb.walkthrough;

import static com.mibenia.scbmobile.AppStart.showExample;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import com.mibenia.scbmobile.MibeniaActivity;

import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.titanium.view.TiCompositeLayout;
import org.appcelerator.titanium.view.TiCompositeLayout.LayoutArrangement;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExampleProxyTest
{
	private V8Runtime runtime;
	private Activity activity;
	private WalkthroughAndroidModule module;

	@Before
	public void requireModule()
	{
		runtime = (V8Runtime) KrollRuntime.getInstance();
		activity = Robolectric.buildActivity(MibeniaActivity.class).setup().get();
		module = (WalkthroughAndroidModule) runtime.require("com.elravan.mb.walkthrough");
	}

	private static String place(View child)
	{
		// A child at left 50, top 0 gives "50,0".
		return child.getLeft() + "," + child.getTop();
	}

	@Test
	public void horizontalExampleFillsItsParentAndLaysChildrenInARow()
	{
		TiCompositeLayout example = showExample(activity, module, "horizontal");
		View window = (View) example.getParent();
		assertEquals(LayoutArrangement.HORIZONTAL, example.getArrangement());
		// The example takes the window's full width and height.
		assertEquals(window.getWidth(), example.getWidth());
		assertEquals(window.getHeight(), example.getHeight());
		assertEquals("0,0", place(example.getChildAt(0)));
		// In a row, the second child starts at 50, right after the first child's width of 50.
		assertEquals("50,0", place(example.getChildAt(1)));
	}

	@Test
	public void verticalExampleLaysChildrenInAColumn()
	{
		TiCompositeLayout example = showExample(activity, module, "vertical");
		assertEquals("0,0", place(example.getChildAt(0)));
		// In a column, the second child starts at 20, below the first child's height of 20.
		assertEquals("0,20", place(example.getChildAt(1)));
	}

	@Test
	public void missingOrOtherLayoutKeepsTheDefault()
	{
		// Both a missing layout key (null) and an unknown name keep the default arrangement, where
		// both children sit at 0,0.
		for (String layout : new String[] { null, "grid" }) {
			TiCompositeLayout example = showExample(activity, module, layout);
			assertEquals(LayoutArrangement.DEFAULT, example.getArrangement());
			assertEquals("0,0", place(example.getChildAt(1)));
		}
	}

	@Test
	public void bundledScriptComesBackForBothKeys()
	{
		// 16 is the length of AssetCryptImpl's blank 16-byte block; the "${moduleid}/" form
		// resolves to the same script, and an unknown path under the id gives null.
		assertEquals(16, runtime.requireSource("com.elravan.mb.walkthrough").length());
		assertEquals(16, runtime.requireSource("${moduleid}/com.elravan.mb.walkthrough").length());
		assertNull(runtime.requireSource("com.elravan.mb.walkthrough/missing"));
	}
}
