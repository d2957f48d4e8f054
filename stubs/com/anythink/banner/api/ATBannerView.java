package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

/** Stand-in for the TopOn ad SDK: a plain ad network on this machine, see README. */
public class ATBannerView extends FrameLayout {

	private String placementId;
	private ATBannerListener listener;

	public ATBannerView(Context context) {
		super(context);
	}

	public void setPlacementId(String placementId) {
		this.placementId = placementId;
	}

	public void setBannerAdListener(ATBannerListener listener) {
		this.listener = listener;
	}

	/** A filled load shows a placeholder banner: the placement id, white on blue; a long press closes it. */
	public void loadAd() {
		// Loads synchronously, calling the listener before loadAd returns; the TopOn SDK loads
		// over the network and calls back later.
		AdError error = AdError.forLoad();
		if (error != null) {
			listener.onBannerFailed(error);
			return;
		}
		final ATAdInfo info = new ATAdInfo(placementId);
		TextView ad = new TextView(getContext());
		ad.setText(placementId);
		ad.setTextColor(Color.WHITE);
		ad.setBackgroundColor(0xFF1565C0);
		ad.setOnClickListener(v -> listener.onBannerClicked(info));
		ad.setOnLongClickListener(v -> {
			listener.onBannerClose(info);
			return true;
		});
		removeAllViews();
		addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, 150));
		listener.onBannerLoaded();
		listener.onBannerShow(info);
	}
}
