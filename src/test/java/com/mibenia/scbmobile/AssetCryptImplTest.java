/*
 * Checks the asset reader that the application installs. It reads scripts by exact path as text or
 * as a byte stream, gives null for unknown paths, and offers a read-only collection of all listed
 * paths.
 */
package com.mibenia.scbmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.Collection;

import org.appcelerator.kroll.util.KrollAssetHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AssetCryptImplTest
{
	@Test
	public void listedPathsGiveTheirSlicesAndUnknownOnesNull() throws IOException
	{
		KrollAssetHelper.AssetCrypt crypt = KrollAssetHelper.getAssetCrypt();
		assertEquals(656, crypt.readAsset("app.js").length());
		// The last slice ends where the block ends.
		assertEquals(16, crypt.openAsset("ti.internal/bootstrap.json").readAllBytes().length);
		assertNull(crypt.readAsset("missing.js"));
		// Paths are matched as written; a "./" prefix is not normalized, so "./app.js" gives null.
		assertNull(crypt.openAsset("./app.js"));
	}

	@Test
	public void pathListHoldsTheWholeTableAndRefusesChanges()
	{
		Collection<String> paths = KrollAssetHelper.getAssetCrypt().getAssetPaths();
		assertEquals(451, paths.size());
		assertTrue(paths.contains("mbanking/ui/AmountPad.js"));
		// The path collection cannot be changed by callers.
		assertThrows(UnsupportedOperationException.class, () -> paths.remove("app.js"));
	}
}
