/*
 * Application entry point that starts the JavaScript runtime and its native modules in a fixed
 * order. onCreate installs the app info and the asset reader, then registers each module's
 * bootstrap class and CommonJS source provider on a V8Runtime by loading each class by name. It
 * then starts KrollRuntime with that instance, calls the static onAppCreate hook of the modules
 * that have one, and records module metadata. A failed lookup or hook is logged and rethrown as a
 * RuntimeException, so start-up stops instead of going on with a module missing.
 */
package com.mibenia.scbmobile;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;

public final class MibeniaApplication extends TiApplication
{
	private static final String TAG = "MibeniaApplication";

	@Override
	public void onCreate() {
		super.onCreate();

		// appInfo is an inherited field; it is set here so that postAppInfo runs with this app's
		// id, name and version.
		appInfo = new MibeniaAppInfo(this);
		postAppInfo();
		// Installs AssetCryptImpl as the global asset reader before any module or script is
		// loaded; the CommonJS providers also create their own AssetCryptImpl when asked for
		// source.
		KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());
		// Every registration below goes to this one instance, which is passed to KrollRuntime.init
		// only after all of them.
		V8Runtime v8Runtime = new V8Runtime();

		try {
			// Class.forName resolves the bootstrap at run time, so a missing class throws
			// ClassNotFoundException. The catch wraps that in a RuntimeException, while runtime
			// exceptions pass through unchanged.
			v8Runtime.addExternalModule("com.elravan.mb.secureprops", (Class) Class.forName("com.elravan.mb.secureprops.SecurepropsBootstrap"));
		} catch (Throwable t) {
			Log.e(TAG, "Failed to add external module: com.elravan.mb.secureprops.SecurepropsBootstrap");
			// Rethrowing ends onCreate here, so no later module is registered and the runtime
			// never starts.
			throw (t instanceof RuntimeException) ? (RuntimeException) t : new RuntimeException(t);
		}

		try {
			v8Runtime.addExternalModule("com.elravan.mb.utils", (Class) Class.forName("com.elravan.mb.utils.UtilsBootstrap"));
		} catch (Throwable t) {
			Log.e(TAG, "Failed to add external module: com.elravan.mb.utils.UtilsBootstrap");
			throw (t instanceof RuntimeException) ? (RuntimeException) t : new RuntimeException(t);
		}

		try {
			v8Runtime.addExternalModule("com.elravan.mb.checkdeposit", (Class) Class.forName("com.elravan.mb.checkdeposit.CheckDepositBootstrap"));
		} catch (Throwable t) {
			Log.e(TAG, "Failed to add external module: com.elravan.mb.checkdeposit.CheckDepositBootstrap");
			throw (t instanceof RuntimeException) ? (RuntimeException) t : new RuntimeException(t);
		}

		try {
			v8Runtime.addExternalModule("ti.map", (Class) Class.forName("ti.map.MapBootstrap"));
		} catch (Throwable t) {
			Log.e(TAG, "Failed to add external module: ti.map.MapBootstrap");
			throw (t instanceof RuntimeException) ? (RuntimeException) t : new RuntimeException(t);
		}

		try {
			v8Runtime.addExternalModule("com.elravan.enterprise.secureuitextfield", (Class) Class.forName("com.elravan.enterprise.secureuitextfield.SecureUiTextFieldBootstrap"));
		} catch (Throwable t) {
			Log.e(TAG, "Failed to add external module: com.elravan.enterprise.secureuitextfield.SecureUiTextFieldBootstrap");
			throw (t instanceof RuntimeException) ? (RuntimeException) t : new RuntimeException(t);
		}

		try {
			v8Runtime.addExternalModule("appcelerator.https", (Class) Class.forName("appcelerator.https.HttpsBootstrap"));
		} catch (Throwable t) {
			Log.e(TAG, "Failed to add external module: appcelerator.https.HttpsBootstrap");
			throw (t instanceof RuntimeException) ? (RuntimeException) t : new RuntimeException(t);
		}

		try {
			v8Runtime.addExternalModule("com.elravan.mb.walkthrough", (Class) Class.forName("com.elravan.mb.walkthrough.WalkthroughAndroidBootstrap"));
		} catch (Throwable t) {
			Log.e(TAG, "Failed to add external module: com.elravan.mb.walkthrough.WalkthroughAndroidBootstrap");
			throw (t instanceof RuntimeException) ? (RuntimeException) t : new RuntimeException(t);
		}

		try {
			// addExternalCommonJsModule is static, unlike addExternalModule. It ties the module id
			// to the provider class whose getSourceCode returns that module's JavaScript.
			V8Runtime.addExternalCommonJsModule("com.elravan.mb.walkthrough", (Class) Class.forName("com.elravan.mb.walkthrough.CommonJsSourceProvider"));
		} catch (Throwable t) {
			Log.e(TAG, "Failed to add external CommonJS module: com.elravan.mb.walkthrough.CommonJsSourceProvider");
			throw (t instanceof RuntimeException) ? (RuntimeException) t : new RuntimeException(t);
		}

		try {
			// The bootstrap registered for this id has a different class name from
			// MbThreatMetrixAndroidModule, whose onAppCreate is called further down.
			v8Runtime.addExternalModule("com.elravan.mb.threatmetrix", (Class) Class.forName("com.elravan.mb.threatmetrix.NativeExtensionsBootstrap"));
		} catch (Throwable t) {
			Log.e(TAG, "Failed to add external module: com.elravan.mb.threatmetrix.NativeExtensionsBootstrap");
			throw (t instanceof RuntimeException) ? (RuntimeException) t : new RuntimeException(t);
		}

		try {
			V8Runtime.addExternalCommonJsModule("com.elravan.mb.threatmetrix", (Class) Class.forName("com.elravan.mb.threatmetrix.CommonJsSourceProvider"));
		} catch (Throwable t) {
			Log.e(TAG, "Failed to add external CommonJS module: com.elravan.mb.threatmetrix.CommonJsSourceProvider");
			throw (t instanceof RuntimeException) ? (RuntimeException) t : new RuntimeException(t);
		}

		try {
			v8Runtime.addExternalModule("ti.playservices", (Class) Class.forName("ti.playservices.PlayServicesBootstrap"));
		} catch (Throwable t) {
			Log.e(TAG, "Failed to add external module: ti.playservices.PlayServicesBootstrap");
			throw (t instanceof RuntimeException) ? (RuntimeException) t : new RuntimeException(t);
		}

		try {
			V8Runtime.addExternalCommonJsModule("ti.playservices", (Class) Class.forName("ti.playservices.CommonJsSourceProvider"));
		} catch (Throwable t) {
			Log.e(TAG, "Failed to add external CommonJS module: ti.playservices.CommonJsSourceProvider");
			throw (t instanceof RuntimeException) ? (RuntimeException) t : new RuntimeException(t);
		}

		// Reached only when every registration above succeeded; the runtime starts with all of
		// them in place.
		KrollRuntime.init(this, v8Runtime);

		// Everything below, hooks and metadata alike, runs after postOnCreate.
		postOnCreate();

		// Modules without an onAppCreate hook have their metadata recorded directly. Modules with
		// a hook record theirs right after the hook returns.
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("secureprops", "com.elravan.mb.secureprops", "b76a523e-efc6-4834-bf34-b973faa4fc5a", "3.0.0", "Acme Mobile Secure Property Container module", "Alex Miller", "Acme Mobile Proprietary", "Copyright (c) 2012 Acme Mobile, Inc. - All Rights Reserved."));
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("utils", "com.elravan.mb.utils", "8bde2deb-2f74-49fd-8e8b-0536a28e1456", "3.0.0", "My module", "Your Name", "Specify your license", "Copyright (c) 2013 by Your Company"));
		
		try {
			// onAppCreate is looked up as a public method taking a TiApplication and invoked with
			// a null receiver, which requires it to be static. A class without that method makes
			// getMethod throw NoSuchMethodException, which stops start-up like any other error
			// here.
			Class<?> klass = Class.forName("com.elravan.mb.checkdeposit.CheckDepositModule");
			klass.getMethod("onAppCreate", TiApplication.class)
			     .invoke(null, this);
		} catch (Throwable t) {
			Log.e(TAG, "Error invoking: com.elravan.mb.checkdeposit.CheckDepositModule.onAppCreate()");
			// Reflection wraps an exception thrown inside the hook in InvocationTargetException.
			// Unwrapping it rethrows the hook's own exception, for example an
			// IllegalStateException, instead of the wrapper.
			if (t instanceof InvocationTargetException && t.getCause() != null) {
				t = t.getCause();
			}
			throw (t instanceof RuntimeException) ? (RuntimeException) t : new RuntimeException(t);
		}
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("checkdeposit", "com.elravan.mb.checkdeposit", "34063a6a-c436-49f4-8e72-8f729c2528be", "3.0.0", "RDC Android module", "Globex Mobile Team", "Specify your license", "Copyright (c) 2014 by Globex Mobile"));
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("map", "ti.map", "f0d8fd44-86d2-4730-b67d-bd454577aeee", "4.3.1", "External version of Map module to support new Google Map v2 sdk", "Appcelerator", "Apache Public License v2", "Copyright (c) 2013-present by Axway, Inc."));
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("secure-ui-text-field", "com.elravan.enterprise.secureuitextfield", "b42987e4-c381-4a5c-9e61-d4713c95f055", "3.0.1", "My module", "Acme Mobile", "Specify your license", "2013 All Rights Reserved"));
		
		try {
			Class<?> klass = Class.forName("appcelerator.https.HttpsModule");
			klass.getMethod("onAppCreate", TiApplication.class)
			     .invoke(null, this);
		} catch (Throwable t) {
			Log.e(TAG, "Error invoking: appcelerator.https.HttpsModule.onAppCreate()");
			if (t instanceof InvocationTargetException && t.getCause() != null) {
				t = t.getCause();
			}
			throw (t instanceof RuntimeException) ? (RuntimeException) t : new RuntimeException(t);
		}
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("https", "appcelerator.https", "2163621d-1a78-4215-8244-bda08724ffed", "3.0.1", "Authenticate server in HTTPS connections made by TiHTTPClient", "Chris Porter", "Appcelerator Commercial License", "Copyright (c) 2014-2017 by Axway, Inc. All Rights Reserved."));
		
		try {
			Class<?> klass = Class.forName("com.elravan.mb.walkthrough.WalkthroughAndroidModule");
			klass.getMethod("onAppCreate", TiApplication.class)
			     .invoke(null, this);
		} catch (Throwable t) {
			Log.e(TAG, "Error invoking: com.elravan.mb.walkthrough.WalkthroughAndroidModule.onAppCreate()");
			if (t instanceof InvocationTargetException && t.getCause() != null) {
				t = t.getCause();
			}
			throw (t instanceof RuntimeException) ? (RuntimeException) t : new RuntimeException(t);
		}
		KrollModuleInfo walkthroughInfo = new KrollModuleInfo("walkthrough_android", "com.elravan.mb.walkthrough", "284482e0-e518-44a2-b20f-4a2889a118d1", "4.4.7.6", "My module", "Your Name", "Specify your license", "Copyright (c) 2014 by Your Company");
		// Flagged as a JS module, which matches the CommonJS provider registered for this id
		// above; threatmetrix and playservices get the same flag below.
		walkthroughInfo.setIsJSModule(true);
		KrollModule.addCustomModuleInfo(walkthroughInfo);
		try {
			Class<?> klass = Class.forName("com.elravan.mb.threatmetrix.MbThreatMetrixAndroidModule");
			klass.getMethod("onAppCreate", TiApplication.class)
			     .invoke(null, this);
		} catch (Throwable t) {
			Log.e(TAG, "Error invoking: com.elravan.mb.threatmetrix.MbThreatMetrixAndroidModule.onAppCreate()");
			if (t instanceof InvocationTargetException && t.getCause() != null) {
				t = t.getCause();
			}
			throw (t instanceof RuntimeException) ? (RuntimeException) t : new RuntimeException(t);
		}
		KrollModuleInfo threatMetrixInfo = new KrollModuleInfo("threat_metrix_android", "com.elravan.mb.threatmetrix", "7661024b-c6a8-4578-b6a6-bec150b3fed1", "4.4.7.3", "ThreatMetrix TrustDefender native extension for Android.", "Sam Carter", "Specify your license", "Copyright (c) 2013 by Your Company");
		threatMetrixInfo.setIsJSModule(true);
		KrollModule.addCustomModuleInfo(threatMetrixInfo);
		KrollModuleInfo playServicesInfo = new KrollModuleInfo("playservices", "ti.playservices", "32184149-411f-436b-92a8-c6ddb98a5fb6", "16.1.3", "Titanium Google Play Services module.", "", "Apache Public License v2", "Copyright (c) 2017-2019 by Axway Appcelerator");
		playServicesInfo.setIsJSModule(true);
		KrollModule.addCustomModuleInfo(playServicesInfo);
	}

	/**
	 * Empty override with no super call, so the base class's check of custom modules does not run
	 * for this app.
	 */
	@Override
	public void verifyCustomModules(TiRootActivity rootActivity) {
	}
}
