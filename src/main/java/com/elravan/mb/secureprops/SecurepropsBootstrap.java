package com.elravan.mb.secureprops;

import org.appcelerator.kroll.KrollExternalModule;

/**
 * The secureprops module's classes are not part of this program, so there is nothing to bind: its
 * Bootstrap only lets the application register the module id.
 */
public class SecurepropsBootstrap implements KrollExternalModule
{
	@Override
	public void bootstrap()
	{
	}
}
