/*
 * Stand-in for the app framework's dictionary of script values.
 */
package org.appcelerator.kroll;

import java.util.HashMap;
import java.util.Map;

import org.appcelerator.titanium.util.TiConvert;

public class KrollDict extends HashMap<String, Object>
{
	public KrollDict()
	{
	}

	public KrollDict(Map<? extends String, ?> map)
	{
		super(map);
	}

	public int getInt(String key)
	{
		return TiConvert.toInt(get(key));
	}
}
