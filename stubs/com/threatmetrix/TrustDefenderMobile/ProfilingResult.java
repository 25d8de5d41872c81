/*
 * Stand-in for the device-profiling SDK's result of a request: its status and custom attributes.
 */
package com.threatmetrix.TrustDefenderMobile;

import java.util.List;

public class ProfilingResult
{
	private THMStatusCode status;
	private final List<String> customAttributes;

	ProfilingResult(THMStatusCode status, ProfilingOptions options)
	{
		this.status = status;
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

	public List<String> getCustomAttributes()
	{
		return customAttributes;
	}
}
