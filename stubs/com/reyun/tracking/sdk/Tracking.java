package com.reyun.tracking.sdk;

import android.util.Log;

/** Stand-in for the ReYun tracking SDK: logs each event with its arguments instead of sending it. */
public class Tracking {

	public static void setAdShow(String adsourceId, String placementId, String fillSuccess) {
		Log.i("Tracking", "setAdShow " + adsourceId + " " + placementId + " " + fillSuccess);
	}

	public static void setAdClick(String adsourceId, String placementId) {
		Log.i("Tracking", "setAdClick " + adsourceId + " " + placementId);
	}
}
