/*
 * Stand-in for another vendor's Play Services module, which is not here: it has no script to give.
 */
package ti.playservices;

import org.appcelerator.kroll.common.KrollSourceCodeProvider;

public class CommonJsSourceProvider implements KrollSourceCodeProvider
{
	@Override
	public String getSourceCode()
	{
		return null;
	}

	@Override
	public String getSourceCode(String module)
	{
		return null;
	}
}
