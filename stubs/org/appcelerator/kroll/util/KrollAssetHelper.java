/*
 * Stand-in for the app framework's asset reader: assets are read through the installed AssetCrypt.
 */
package org.appcelerator.kroll.util;

import java.io.InputStream;
import java.util.Collection;

public class KrollAssetHelper
{
	public interface AssetCrypt
	{
		String readAsset(String path);

		default InputStream openAsset(String path)
		{
			return null;
		}

		default Collection<String> getAssetPaths()
		{
			return null;
		}
	}

	private static AssetCrypt assetCrypt;

	public static void setAssetCrypt(AssetCrypt crypt)
	{
		assetCrypt = crypt;
	}

	public static AssetCrypt getAssetCrypt()
	{
		return assetCrypt;
	}

	public static String readAsset(String path)
	{
		return assetCrypt.readAsset(path);
	}
}
