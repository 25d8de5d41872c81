/*
 * Root activity; all of its behaviour comes from TiRootActivity.
 */
package com.mibenia.scbmobile;

import org.appcelerator.titanium.TiRootActivity;

public final class MibeniaActivity extends TiRootActivity
{
}
