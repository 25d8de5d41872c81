/*
 * Stand-in for the device-profiling SDK's result of a request: its status, session id and custom
 * attributes.
 */
package com.threatmetrix.TrustDefenderMobile;

import java.util.List;

public class ProfilingResult
{
	private THMStatusCode status;
	private final String sessionID;
	private final List<String> customAttributes;

	ProfilingResult(THMStatusCode status, ProfilingOptions options)
	{
		this.status = status;
		this.sessionID = (options == null) ? null : options.sessionID;
		this.customAttributes = (options == null) ? null : options.customAttributes;
	}

	public THMStatusCode getStatus()
	{
		return status;
	}

	void setStatus(THMStatusCode status)
	{
		this.status = status;
	}

	public String getSessionID()
	{
		return sessionID;
	}

	public List<String> getCustomAttributes()
	{
		return customAttributes;
	}
}
