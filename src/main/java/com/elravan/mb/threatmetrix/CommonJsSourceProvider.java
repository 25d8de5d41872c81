/*
 * Supplies this module's JavaScript source: both overloads settle on a key and read the matching
 * .js asset through AssetCryptImpl.
 */
package com.elravan.mb.threatmetrix;

import org.appcelerator.kroll.common.KrollSourceCodeProvider;

public class CommonJsSourceProvider implements KrollSourceCodeProvider
{
	@Override
	public String getSourceCode()
	{
		return getSourceCode("com.elravan.mb.threatmetrix");
	}

	@Override
	public String getSourceCode(String assetKey)
	{
		// The unexpanded ${moduleid}/ form of the key is reduced to the bare id, so both forms
		// load one file; a null key fails here on equals.
		if (assetKey.equals("${moduleid}/com.elravan.mb.threatmetrix")) {
			assetKey = "com.elravan.mb.threatmetrix";
		}

		AssetCryptImpl assetCrypt = new AssetCryptImpl();
		return assetCrypt.readAsset(assetKey+".js");
	}
}
