package com.elravan.mb.utils;

import org.appcelerator.kroll.KrollExternalModule;

/**
 * The utils module's classes are not part of this program, so there is nothing to bind: its
 * Bootstrap only lets the application register the module id.
 */
public class UtilsBootstrap implements KrollExternalModule
{
	@Override
	public void bootstrap()
	{
	}
}
