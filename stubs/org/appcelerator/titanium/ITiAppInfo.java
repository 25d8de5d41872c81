/*
 * Stand-in for the app framework's app info interface: the members that are read.
 */
package org.appcelerator.titanium;

public interface ITiAppInfo
{
	String getDeployType();

	String getName();

	String getVersion();
}
