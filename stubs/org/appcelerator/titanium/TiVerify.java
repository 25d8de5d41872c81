/*
 * Stand-in for the app framework's asset filter. It returns the range as it stands: it decodes
 * nothing.
 */
package org.appcelerator.titanium;

import java.util.Arrays;

public class TiVerify
{
	public static byte[] filterDataInRange(byte[] data, int offset, int length)
	{
		return Arrays.copyOfRange(data, offset, offset + length);
	}
}
