/*
 * Stand-in for the device-profiling SDK, whose service can't be had here: it contacts no network
 * and reads no host name. A request is checked (a profiler not initialised, or a request with no
 * session id, is refused with an error status), then runs until the main looper next runs, when it
 * ends with THM_OK and tells the configured EndNotifier; cancel ends a running request with
 * THM_Interrupted_Error.
 */
package com.threatmetrix.TrustDefenderMobile;

import android.os.Handler;
import android.os.Looper;

public class TrustDefenderMobile
{
	private final Handler handler = new Handler(Looper.getMainLooper());
	private Config config;
	private ProfilingResult result = new ProfilingResult(THMStatusCode.THM_NotYet, null);
	private Runnable running;

	/** The org id is not checked: there is no service to know it. */
	public TrustDefenderMobile(String orgId)
	{
	}

	public void init(Config config)
	{
		this.config = config;
	}

	public THMStatusCode doProfileRequest(ProfilingOptions options)
	{
		if (config == null) {
			result = new ProfilingResult(THMStatusCode.THM_Not_Configured, options);
		} else if (options.sessionID == null || options.sessionID.isEmpty()) {
			result = new ProfilingResult(THMStatusCode.THM_Invalid_Session_ID, options);
		} else {
			cancel();
			final ProfilingResult request = new ProfilingResult(THMStatusCode.THM_NotYet, options);
			final EndNotifier notifier = config.endNotifier;
			result = request;
			running = () -> {
				running = null;
				request.setStatus(THMStatusCode.THM_OK);
				if (notifier != null) {
					notifier.complete(request);
				}
			};
			handler.post(running);
			return THMStatusCode.THM_OK;
		}
		return result.getStatus();
	}

	public ProfilingResult getResult()
	{
		return result;
	}

	public void cancel()
	{
		if (running != null) {
			handler.removeCallbacks(running);
			running = null;
			result.setStatus(THMStatusCode.THM_Interrupted_Error);
		}
	}
}
