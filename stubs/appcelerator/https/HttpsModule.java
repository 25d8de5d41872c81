/*
 * Stand-in for another vendor's HTTPS module, which is not here: its start hook does nothing.
 */
package appcelerator.https;

import org.appcelerator.titanium.TiApplication;

public class HttpsModule
{
	public static void onAppCreate(TiApplication app)
	{
	}
}
