/*
 * Stand-in for the app framework's module bootstrap interface: a native module's Bootstrap binds
 * the module to the runtime that starts.
 */
package org.appcelerator.kroll;

public interface KrollExternalModule
{
	void bootstrap();
}
