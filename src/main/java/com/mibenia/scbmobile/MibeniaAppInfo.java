/*
 * Fixed app metadata for the Titanium runtime: every getter returns a constant, and the
 * constructor neither stores nor reads the application it is given. MibeniaApplication.onCreate
 * builds it and assigns it before postAppInfo runs.
 */
package com.mibenia.scbmobile;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

public final class MibeniaAppInfo implements ITiAppInfo
{
	private static final String LCAT = "AppInfo";

	public MibeniaAppInfo(TiApplication app) {
		
	}

	public String getDeployType(){
		return "production";
	}

	public String getId(){
		return "com.mibenia.scbmobile";
	}

	public String getName(){
		return "Harborview";
	}

	public String getVersion(){
		return "1098973460";
	}

	public String getPublisher(){
		return "Harborview Credit Union";
	}

	public String getUrl(){
		return "http://www.appmaker.example";
	}

	public String getCopyright(){
		return "Copyright 2007-2020";
	}

	public String getDescription(){
		return "Harborview Credit Union Mobile Banking";
	}

	public String getIcon(){
		return "appicon.png";
	}

	/**
	 * The runtime is told that analytics is off.
	 */
	public boolean isAnalyticsEnabled(){
		return false;
	}

	public String getGUID(){
		return "YOUR_APP_GUID";
	}

	public boolean isFullscreen(){
		return false;
	}
	
	public String getBuildType(){
		return "";
	}
}
