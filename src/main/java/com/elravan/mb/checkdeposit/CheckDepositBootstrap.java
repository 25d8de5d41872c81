package com.elravan.mb.checkdeposit;

import org.appcelerator.kroll.KrollExternalModule;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;

/**
 * Binds the module to the starting runtime, so that a script's require of its id reaches it.
 */
public class CheckDepositBootstrap implements KrollExternalModule
{
	@Override
	public void bootstrap()
	{
		((V8Runtime) KrollRuntime.getInstance()).bindModule("com.elravan.mb.checkdeposit", CheckDepositModule.class);
	}
}
