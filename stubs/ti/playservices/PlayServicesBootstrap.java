/*
 * Stand-in for another vendor's Play Services module, which is not here: its Bootstrap binds nothing.
 */
package ti.playservices;

import org.appcelerator.kroll.KrollExternalModule;

public class PlayServicesBootstrap implements KrollExternalModule
{
	@Override
	public void bootstrap()
	{
	}
}
