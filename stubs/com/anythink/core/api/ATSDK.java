package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

/** Stand-in for the TopOn ad SDK: a plain ad network on this machine, see README. */
public class ATSDK {

	public static void init(Context context, String appId, String appKey) {
		Log.i("ATSDK", "init " + appId);
	}

	/**
	 * Ignores the flag; TopOn's SDK uses it to turn its debug logging on or off.
	 */
	public static void setNetworkLogDebug(boolean debug) {
	}
}
