/*
 * Stand-in for another vendor's map module, which is not here: its Bootstrap binds nothing.
 */
package ti.map;

import org.appcelerator.kroll.KrollExternalModule;

public class MapBootstrap implements KrollExternalModule
{
	@Override
	public void bootstrap()
	{
	}
}
