/*
 * Stand-in for the device-profiling SDK's configuration: chained setters. The stand-in contacts
 * nothing, so it keeps only the end notifier.
 */
package com.threatmetrix.TrustDefenderMobile;

import android.content.Context;

public class Config
{
	EndNotifier endNotifier;

	public Config setContext(Context context)
	{
		return this;
	}

	public Config setFPServer(String fpServer)
	{
		return this;
	}

	public Config setRegisterForLocationServices(boolean register)
	{
		return this;
	}

	public Config setDisableOkHttp(boolean disable)
	{
		return this;
	}

	public Config setEndNotifier(EndNotifier endNotifier)
	{
		this.endNotifier = endNotifier;
		return this;
	}
}
