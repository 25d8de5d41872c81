/*
 * Stand-in for the app framework's V8 runtime, which runs no script. When it starts it bootstraps
 * every external module added to it; a Bootstrap binds its module class here. It keeps the main
 * script handed to it, and plays the script side of a require: require gives the bound module (one
 * instance an id), requireSource the script that the CommonJS provider of a module id gives for a
 * key (the id, a path below it, or the same behind a "${moduleid}/" prefix).
 */
package org.appcelerator.kroll.runtime.v8;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.appcelerator.kroll.KrollExternalModule;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.common.KrollSourceCodeProvider;

public final class V8Runtime extends KrollRuntime
{
	private static final String MODULE_ID_PREFIX = "${moduleid}/";
	private static final Map<String, Class<? extends KrollSourceCodeProvider>> externalCommonJsModules = new HashMap<>();

	private final Map<String, Class<? extends KrollExternalModule>> externalModules = new LinkedHashMap<>();
	private final Map<String, Class<? extends KrollModule>> boundModules = new HashMap<>();
	private final Map<String, KrollModule> modules = new HashMap<>();
	private String mainScript;

	public static void addExternalCommonJsModule(String id, Class<? extends KrollSourceCodeProvider> jsSourceProvider)
	{
		externalCommonJsModules.put(id, jsSourceProvider);
	}

	public void addExternalModule(String libName, Class<? extends KrollExternalModule> moduleClass)
	{
		externalModules.put(libName, moduleClass);
	}

	@Override
	public void initRuntime()
	{
		for (Class<? extends KrollExternalModule> bootstrap : externalModules.values()) {
			newInstance(bootstrap).bootstrap();
		}
	}

	public void bindModule(String id, Class<? extends KrollModule> moduleClass)
	{
		boundModules.put(id, moduleClass);
	}

	/** The module bound to the id, or null. */
	public KrollModule require(String id)
	{
		Class<? extends KrollModule> moduleClass = boundModules.get(id);
		return (moduleClass == null) ? null : modules.computeIfAbsent(id, key -> newInstance(moduleClass));
	}

	/** The script for the key, or null where no provider serves its module id. */
	public String requireSource(String key)
	{
		String path = key.startsWith(MODULE_ID_PREFIX) ? key.substring(MODULE_ID_PREFIX.length()) : key;
		String id = path.contains("/") ? path.substring(0, path.indexOf('/')) : path;
		Class<? extends KrollSourceCodeProvider> provider = externalCommonJsModules.get(id);
		if (provider == null) {
			return null;
		}
		return key.equals(id) ? newInstance(provider).getSourceCode() : newInstance(provider).getSourceCode(key);
	}

	@Override
	public void runModule(String source, String filename)
	{
		mainScript = source;
	}

	public String getMainScript()
	{
		return mainScript;
	}

	private static <T> T newInstance(Class<T> klass)
	{
		try {
			return klass.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
