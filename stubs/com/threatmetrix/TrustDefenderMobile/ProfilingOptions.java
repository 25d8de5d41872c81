/*
 * Stand-in for the device-profiling SDK's request options.
 */
package com.threatmetrix.TrustDefenderMobile;

import java.util.List;

public class ProfilingOptions
{
	String sessionID;
	List<String> customAttributes;

	public ProfilingOptions setSessionID(String sessionID)
	{
		this.sessionID = sessionID;
		return this;
	}

	public ProfilingOptions setCustomAttributes(List<String> customAttributes)
	{
		this.customAttributes = customAttributes;
		return this;
	}
}
