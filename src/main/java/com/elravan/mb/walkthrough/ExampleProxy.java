package com.elravan.mb.walkthrough;

import android.app.Activity;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.titanium.proxy.TiViewProxy;
import org.appcelerator.titanium.util.TiConvert;
import org.appcelerator.titanium.view.TiCompositeLayout;
import org.appcelerator.titanium.view.TiUIView;

/**
 * Scripts create this proxy through WalkthroughAndroidModule.
 */
@Kroll.proxy(creatableInModule=WalkthroughAndroidModule.class)
public class ExampleProxy extends TiViewProxy
{
	// Standard Debugging variables
	private static final String TAG = "ExampleProxy";

	// We set the view to a custom one that extends TiUIView
	@Override
	public TiUIView createView(Activity activity)
	{
		// The proxy and its view are tied together here. The view reads its layout property from
		// this proxy.
		TiUIView view = new ExampleView(this);

		// The view fills its parent in both directions
		view.getLayoutParams().autoFillsHeight = true;
		view.getLayoutParams().autoFillsWidth = true;
		return view;
	}

	// Handle creation options
	// This method is called once the Proxy is created.  
	// The creation dict contains all of the properties defined by the user.
	@Override
	public void handleCreationDict(KrollDict options)
	{
		// The base class handles the creation properties first. Only the message key is inspected
		// here.
		super.handleCreationDict(options);

		// Here we can process all of the creationDict properties
		if (options.containsKey("message")) {
			Log.d(TAG, "example created with message: " + options.get("message"));
		}
	}

	// Methods
	// Just a regular method that can be called whenever you want
	public void printMessage(String msg)
	{
		Log.d(TAG, "printing message: "+msg);
	}

	// Properties
	// Getter for the message property.
	public String getMessage()
	{
		// Always returns this fixed text. setMessage never changes it.
		return "Hello World from my module";
	}

	// Setter for the message property; only logs the attempted value
	public void setMessage(String msg)
	{
		Log.d(TAG, "Tried setting module message to: " + msg);
	}

	// This is a UIComponent
	// This class is like a regular View, but it contains some special methods for use in
	// Titanium.  Here you can do whatever layouting you want.
	private class ExampleView extends TiUIView
	{
		public ExampleView(TiViewProxy proxy)
		{
			super(proxy);

			// You dont necessarily need a layout if you are only adding one UI Component
			// but if you wanted to add more components, a layout is needed
			// here we create a layout, and make it the native view of the titanium ui componenet
			TiCompositeLayout.LayoutArrangement arrangement = TiCompositeLayout.LayoutArrangement.DEFAULT;
			// Without a layout property, or with any value other than horizontal or vertical, the
			// default arrangement is kept.
			if (proxy.hasProperty("layout"))
			{
				String layoutProperty = TiConvert.toString(proxy.getProperty("layout"));
				if (layoutProperty.equals("horizontal"))
				{
					arrangement = TiCompositeLayout.LayoutArrangement.HORIZONTAL;
				}
				else if (layoutProperty.equals("vertical"))
				{
					arrangement = TiCompositeLayout.LayoutArrangement.VERTICAL;
				}
			}
			// The layout is built on the proxy's activity, not on the activity that was passed to
			// createView.
			TiCompositeLayout layout = new TiCompositeLayout(proxy.getActivity(), arrangement);
			setNativeView(layout);
		}

		// This method doesnt do anything in this example, but I'm just showing when its called.
		// This method is called when changes happen on the js side that happen to change one of
		// the properties in your javascript creationDict.
		@Override
		public void processProperties(KrollDict d)
		{
			super.processProperties(d);
		}
	}
}
