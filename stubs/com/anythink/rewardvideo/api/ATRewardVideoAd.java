package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

/** Stand-in for the TopOn ad SDK: a plain ad network on this machine, see README. */
public class ATRewardVideoAd {

	private final String placementId;
	private ATRewardVideoListener listener;
	private boolean ready;

	public ATRewardVideoAd(Context context, String placementId) {
		this.placementId = placementId;
	}

	public void setAdListener(ATRewardVideoListener listener) {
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
		if (ready) listener.onRewardedVideoAdLoaded();
		else listener.onRewardedVideoAdFailed(error);
	}

	/** Plays a ready ad through at once and rewards it. */
	public void show(Activity activity) {
		if (!ready) return;
		ready = false;
		ATAdInfo info = new ATAdInfo(placementId);
		listener.onRewardedVideoAdPlayStart(info);
		listener.onRewardedVideoAdPlayEnd(info);
		listener.onReward(info);
		listener.onRewardedVideoAdClosed(info);
	}
}
