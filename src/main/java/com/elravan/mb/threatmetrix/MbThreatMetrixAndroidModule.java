/*
 * Gives JavaScript three Kroll methods that share one TrustDefenderMobile instance held in the
 * profile field. doProfile creates and configures that instance on the first call made while a
 * current activity exists, then sends a profiling request. getProfileStatus and cancel read or act
 * on whatever instance exists. Results go back as status-code names, and THM_Internal_Error covers
 * every failure, including caught exceptions.
 */
package com.elravan.mb.threatmetrix;

import android.app.Activity;

import com.threatmetrix.TrustDefenderMobile.Config;
import com.threatmetrix.TrustDefenderMobile.EndNotifier;
import com.threatmetrix.TrustDefenderMobile.ProfilingOptions;
import com.threatmetrix.TrustDefenderMobile.ProfilingResult;
import com.threatmetrix.TrustDefenderMobile.THMStatusCode;
import com.threatmetrix.TrustDefenderMobile.TrustDefenderMobile;

import java.util.ArrayList;
import java.util.List;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.titanium.TiApplication;

@Kroll.module(name="com.elravan.mb.threatmetrix", id="com.elravan.mb.threatmetrix")
public class MbThreatMetrixAndroidModule extends KrollModule
{
	private static final String TAG = "MbThreatMetrixAndroidModule";
	/**
	 * Stays null until doProfile finds a current activity. Later calls reuse the instance, so
	 * their orgId and fpserver arguments are not applied again.
	 */
	TrustDefenderMobile profile = null;

	public MbThreatMetrixAndroidModule()
	{
		super();
	}

	/**
	 * MibeniaApplication.onCreate calls this static hook by reflection during start-up; its body
	 * only logs.
	 */
	public static void onAppCreate(TiApplication app) {
		Log.d(TAG, "inside onAppCreate");
	}

	// Methods

	@Kroll.method
	public String doProfile(String orgId, String sessionId, String fpserver, String attribute, String muid) {
		try {

			TiApplication appContext = TiApplication.getInstance();
			Activity activity = appContext.getCurrentActivity();
			
			// Only create the profiler once a context is available to initialise it
			if (profile == null && activity != null) {
				profile = new TrustDefenderMobile(orgId);
				String server = fpserver;
				// Only null selects the default fingerprint host; any other value is passed on as
				// given.
				if (server == null)
					server = "h-sdk.online-metrix.net";
	
				Config config = new Config()
						.setContext(activity.getApplicationContext())
						.setFPServer(server)
						.setRegisterForLocationServices(false)
						.setDisableOkHttp(true)
						.setEndNotifier(new EndNotifier() {
							public void complete(final ProfilingResult result) {
								Log.d("TrustDefenderMobile", "doProfile"+"complete()");
							}
						});
				profile.init(config);
			}
			Log.d("TrustDefenderMobile", "doProfile("+orgId+", "+sessionId+", "+fpserver+")");
			ProfilingOptions options = new ProfilingOptions();
			options.setSessionID(sessionId);
			// A non-empty muid is sent as the single custom attribute; otherwise no custom
			// attributes are set.
			if (muid != null && muid.length() > 0) {
				List<String> customAttributes = new ArrayList<String>();
				customAttributes.add(muid);
				options.setCustomAttributes(customAttributes);
			}
	
			// Without an activity no request is sent, and control falls through to
			// THM_Internal_Error. A null status from the request ends the same way.
			if (activity != null) {
				THMStatusCode ret = profile.doProfileRequest(options);
				if (ret != null)
					return ret.name();
			} else {
				Log.e("TrustDefenderMobile", "Unable to determine application context");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return THMStatusCode.THM_Internal_Error.name();
	}

	@Kroll.method
	public String getProfileStatus() {
		// Reports THM_NotYet while no profiler exists, so the null field is never dereferenced.
		return (profile == null) ? THMStatusCode.THM_NotYet.name() : profile.getResult().getStatus().name();
	}

	@Kroll.method
	public void cancel() {
		if (profile != null)
			profile.cancel();
		Log.d("TrustDefenderMobile", "cancel()");
	}
}
