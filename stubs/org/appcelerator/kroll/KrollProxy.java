/*
 * Stand-in for the app framework's proxy: the script-facing object behind a native module or view.
 * It holds the properties (a property never set answers its defaultValues entry), takes the
 * creation arguments, fires events to the listeners a script added, and gives the current activity
 * and a main-thread handler whose messages reach handleMessage.
 */
package org.appcelerator.kroll;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;

import org.appcelerator.titanium.TiApplication;

public class KrollProxy implements Handler.Callback
{
	protected KrollDict defaultValues = new KrollDict();
	private final KrollDict properties = new KrollDict();
	private final Map<String, List<Consumer<KrollDict>>> listeners = new HashMap<>();
	private Handler mainHandler;

	/** The arguments of a script's create call: a first dictionary argument holds the properties. */
	public void handleCreationArgs(KrollModule createdInModule, Object[] args)
	{
		if (args.length > 0 && args[0] instanceof Map) {
			handleCreationDict(new KrollDict((Map<String, ?>) args[0]));
		}
	}

	public void handleCreationDict(KrollDict options)
	{
		properties.putAll(options);
	}

	public boolean hasProperty(String name)
	{
		return properties.containsKey(name);
	}

	public Object getProperty(String name)
	{
		return properties.containsKey(name) ? properties.get(name) : defaultValues.get(name);
	}

	public void setProperty(String name, Object value)
	{
		properties.put(name, value);
	}

	public void setPropertyAndFire(String name, Object value)
	{
		setProperty(name, value);
	}

	public KrollDict getProperties()
	{
		return properties;
	}

	public boolean shouldFireChange(Object oldValue, Object newValue)
	{
		return !Objects.equals(oldValue, newValue);
	}

	public void addEventListener(String eventName, Consumer<KrollDict> listener)
	{
		listeners.computeIfAbsent(eventName, name -> new ArrayList<>()).add(listener);
	}

	/** Tells each listener of the event; false when there is none. */
	public boolean fireEvent(String eventName, KrollDict data)
	{
		List<Consumer<KrollDict>> eventListeners = listeners.getOrDefault(eventName, Collections.emptyList());
		for (Consumer<KrollDict> listener : eventListeners) {
			listener.accept(data);
		}
		return !eventListeners.isEmpty();
	}

	public Activity getActivity()
	{
		return TiApplication.getInstance().getCurrentActivity();
	}

	public Handler getMainHandler()
	{
		if (mainHandler == null) {
			mainHandler = new Handler(Looper.getMainLooper(), this);
		}
		return mainHandler;
	}

	@Override
	public boolean handleMessage(Message msg)
	{
		return false;
	}
}
