package com.elravan.mb.threatmetrix;

import android.os.Debug;

import java.lang.reflect.Method;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.util.KrollAssetHelper;

/**
 * Provides packaged assets from a single consolidated byte array, filtering each asset's data
 * at runtime before it is returned.
 */
public class AssetCryptImpl implements KrollAssetHelper.AssetCrypt
{
	/**
	 * Defines a mapping between an asset name and it's corresponding range in the assetsBytes byte array
	 */
	private static class Range
	{
		int offset;
		int length;

		public Range(int o, int l)
		{
			offset = o;
			length = l;
		}
	}

	/** A single byte array of all packaged assets **/
	private static final byte[] assetsBytes = StandardCharsets.ISO_8859_1.encode(initAssetsBytes()).array();

	/**
	 * Defines the byte array range corresponding to each individual asset.
	 */
	private static final Map<String, Range> assets = initAssets();

	private boolean isProduction = false; 
	
	public void setIsProduction(boolean isProduction) {
		this.isProduction = isProduction;
	}
	/**
	 * Loads the bulk container of all assets. The asset names are not stored here, so the assets map
	 * holds each file name mapped to its offset and length in this consolidated buffer.
	 *
	 * @return A character buffer of asset data
	 */
	private static CharBuffer initAssetsBytes()
	{
		CharBuffer tmpBuffer = CharBuffer.allocate(2911);

		// The consolidated asset data, later encoded as ISO-8859-1 bytes
		tmpBuffer.append("");

		tmpBuffer.rewind();
		return tmpBuffer;
	}
	
	/**
	 * Initializes the mapping between asset names and byte array ranges
	 * @return An unmodifiable Map of asset name to byte array range mappings
	 */
	private static Map<String, Range> initAssets(){
		Map<String, Range> assets = new HashMap<String, Range>();
		
		assets.put("ThreatMetrixImpl.js", new Range( 0, 2848 ));
		assets.put("com.elravan.mb.threatmetrix.js", new Range( 2848, 16 ));

		// The mapping does not change during execution
		return Collections.unmodifiableMap( assets );
	}
	
	/**
	 * Reads an asset in its filtered form into a String which is returned. In production the
	 * process exits if a debugger is attached.
	 * @param path The path of the asset
	 * @return A String representation of the asset, or null if the path is unknown
	 */
	@Override
	public String readAsset(String path)
	{
		if (isProduction && Debug.isDebuggerConnected()) {
			Log.e("AssetCryptImpl", "Illegal State. Exit.");
			System.exit(1);
		}
		Range r = assets.get( path );
		return (r == null) ? null : new String( filterDataInRange(assetsBytes, r.offset, r.length) );
	}

	/**
	 * Loads and calls the filtering routine for the asset.
	 * @param data The byte array containing the asset data
	 * @param offset The offset in the data array the asset resides
	 * @param length The length of the asset
	 * @return A byte array of the filtered asset data, or an empty array if filtering failed
	 */
	private static byte[] filterDataInRange(byte[] data, int offset, int length)
	{
		byte[] fileBytes = new byte[]{};
		try {
			// Uses reflection to call the static filterDataInRange method of TiVerify.
			// If the class or method is unavailable, an empty byte array is returned.
			Class tiVerify = Class.forName( "org.appcelerator.titanium.TiVerify" );
			Method filterDecode = tiVerify.getMethod( "filterDataInRange", data.getClass(), int.class, int.class );
			fileBytes = (byte[]) filterDecode.invoke(tiVerify, data, offset, length);
		} catch (Exception e) {
			Log.e("AssetCryptImpl", "Unable to load asset data.", e);
		}
		return fileBytes;
	}
}
