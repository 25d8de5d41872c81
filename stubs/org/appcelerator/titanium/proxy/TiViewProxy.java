/*
 * Stand-in for the app framework's view proxy: it creates its view once, on the proxy's activity,
 * and hands the view the proxy's properties.
 */
package org.appcelerator.titanium.proxy;

import android.app.Activity;

import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.view.TiUIView;

public abstract class TiViewProxy extends KrollProxy
{
	private TiUIView view;

	public abstract TiUIView createView(Activity activity);

	public TiUIView getOrCreateView()
	{
		if (view == null) {
			view = createView(getActivity());
			view.processProperties(getProperties());
		}
		return view;
	}
}
