package com.elravan.mb.walkthrough;

import org.appcelerator.kroll.util.KrollAssetHelper;

/**
 * Provides the module's packaged script. Its content is not part of this source, so the script is
 * a blank block of its 16 bytes.
 */
public class AssetCryptImpl implements KrollAssetHelper.AssetCrypt
{
	private static final byte[] scriptBytes = new byte[16];

	/**
	 * @param path The path of the asset
	 * @return The script for its path, or null if the path is unknown
	 */
	@Override
	public String readAsset(String path)
	{
		return path.equals("com.elravan.mb.walkthrough.js") ? new String(scriptBytes) : null;
	}
}
