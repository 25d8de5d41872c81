/*
 * Stand-in for the app framework's native module base class, with the record of module infos.
 */
package org.appcelerator.kroll;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class KrollModule extends KrollProxy
{
	// By module id: an app started again records the same infos again.
	private static final Map<String, KrollModuleInfo> customModuleInfos = new LinkedHashMap<>();

	public static void addCustomModuleInfo(KrollModuleInfo info)
	{
		customModuleInfos.put(info.getId(), info);
	}

	public static Collection<KrollModuleInfo> getCustomModuleInfoList()
	{
		return customModuleInfos.values();
	}
}
