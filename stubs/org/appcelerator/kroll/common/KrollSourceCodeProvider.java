/*
 * Stand-in for the app framework's interface through which a module gives its bundled script.
 */
package org.appcelerator.kroll.common;

public interface KrollSourceCodeProvider
{
	String getSourceCode();

	String getSourceCode(String module);
}
