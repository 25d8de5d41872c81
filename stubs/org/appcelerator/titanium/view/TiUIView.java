/*
 * Stand-in for the app framework's view: a native view, its layout parameters and its proxy.
 */
package org.appcelerator.titanium.view;

import android.view.View;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.titanium.proxy.TiViewProxy;

public class TiUIView
{
	protected TiViewProxy proxy;
	private View nativeView;
	private final TiCompositeLayout.LayoutParams layoutParams = new TiCompositeLayout.LayoutParams();

	public TiUIView(TiViewProxy proxy)
	{
		this.proxy = proxy;
	}

	public View getNativeView()
	{
		return nativeView;
	}

	protected void setNativeView(View view)
	{
		nativeView = view;
		view.setLayoutParams(layoutParams);
	}

	public TiCompositeLayout.LayoutParams getLayoutParams()
	{
		return layoutParams;
	}

	/** Receives the proxy's properties once the view is created. */
	public void processProperties(KrollDict d)
	{
	}

	public boolean fireEvent(String eventName, KrollDict data)
	{
		return proxy.fireEvent(eventName, data);
	}
}
