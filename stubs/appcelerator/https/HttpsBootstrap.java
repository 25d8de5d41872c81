/*
 * Stand-in for another vendor's HTTPS module, which is not here: its Bootstrap binds nothing.
 */
package appcelerator.https;

import org.appcelerator.kroll.KrollExternalModule;

public class HttpsBootstrap implements KrollExternalModule
{
	@Override
	public void bootstrap()
	{
	}
}
