/*
 * Declares the check-deposit module that scripts reach by its id; it adds no methods of its own,
 * and its static start hook only writes one debug log line.
 */
package com.elravan.mb.checkdeposit;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.titanium.TiApplication;

@Kroll.module(name="CheckDeposit", id="com.elravan.mb.checkdeposit")
public class CheckDepositModule extends KrollModule
{
	private static final String TAG = "CheckDepositModule";

	public static void onAppCreate(TiApplication app) {
		Log.d(TAG, "inside onAppCreate");
	}
}
