package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import java.util.Map;

/** Stand-in for the TopOn ad SDK: a plain ad network on this machine, see README. */
public class ATSplashAd {

	private final String placementId;
	private final ATSplashAdListener listener;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private Map<String, Object> localExtra;
	private boolean ready;

	public ATSplashAd(Context context, String placementId, Object requestInfo, ATSplashAdListener listener, int fetchTimeout) {
		// Context, requestInfo and fetchTimeout are ignored here; in the TopOn SDK fetchTimeout
		// bounds how long the load may take.
		this.placementId = placementId;
		this.listener = listener;
	}

	/** Keeps key_width and key_height, the ad's size in pixels. */
	public void setLocalExtra(Map<String, Object> localExtra) {
		this.localExtra = localExtra;
	}

	public boolean isAdReady() {
		return ready;
	}

	public void loadAd() {
		// Loads synchronously here, unlike the TopOn SDK.
		AdError error = AdError.forLoad();
		ready = error == null;
		if (ready) listener.onAdLoaded();
		else listener.onNoAdError(error);
	}

	/** Puts a placeholder ad, the placement id white on green, beneath the container's own views; it dismisses itself after 5 s. */
	public void show(Activity activity, ViewGroup container) {
		ready = false;
		final ATAdInfo info = new ATAdInfo(placementId);
		TextView ad = new TextView(activity);
		ad.setText(placementId);
		ad.setTextColor(Color.WHITE);
		ad.setBackgroundColor(0xFF2E7D32);
		ad.setOnClickListener(v -> listener.onAdClick(info));
		container.addView(ad, 0, new FrameLayout.LayoutParams((Integer) localExtra.get("key_width"), (Integer) localExtra.get("key_height")));
		listener.onAdShow(info);
		handler.postDelayed(() -> listener.onAdDismiss(info), 5000);
	}

	public void onDestory() {
		handler.removeCallbacksAndMessages(null);
	}

	/** The stand-in has no default config to check. */
	public static void checkSplashDefaultConfigList(Context context, String placementId, Object requestInfo) {
	}
}
