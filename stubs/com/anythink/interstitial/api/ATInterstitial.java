package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

/** Stand-in for the TopOn ad SDK: a plain ad network on this machine, see README. */
public class ATInterstitial {

	private final String placementId;
	private ATInterstitialListener listener;
	private boolean ready;

	public ATInterstitial(Context context, String placementId) {
		this.placementId = placementId;
	}

	public void setAdListener(ATInterstitialListener listener) {
		this.listener = listener;
	}

	public boolean isAdReady() {
		return ready;
	}

	public void load() {
		// Calls the listener before load returns; the TopOn SDK loads asynchronously and reports
		// later.
		AdError error = AdError.forLoad();
		ready = error == null;
		if (ready) listener.onInterstitialAdLoaded();
		else listener.onInterstitialAdLoadFail(error);
	}

	/** Plays a ready ad through at once. */
	public void show(Activity activity) {
		if (!ready) return;
		ready = false;
		ATAdInfo info = new ATAdInfo(placementId);
		listener.onInterstitialAdShow(info);
		listener.onInterstitialAdVideoStart(info);
		listener.onInterstitialAdVideoEnd(info);
		listener.onInterstitialAdClose(info);
	}
}
