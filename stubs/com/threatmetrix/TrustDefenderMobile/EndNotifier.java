/*
 * Stand-in for the device-profiling SDK's completion callback.
 */
package com.threatmetrix.TrustDefenderMobile;

public interface EndNotifier
{
	void complete(ProfilingResult result);
}
