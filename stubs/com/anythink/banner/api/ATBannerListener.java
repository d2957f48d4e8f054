package com.anythink.banner.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

/** Stand-in for the TopOn ad SDK: a plain ad network on this machine, see README. */
public interface ATBannerListener {
	void onBannerLoaded();
	void onBannerFailed(AdError adError);
	void onBannerClicked(ATAdInfo atAdInfo);
	void onBannerShow(ATAdInfo atAdInfo);
	void onBannerClose(ATAdInfo atAdInfo);
	void onBannerAutoRefreshFail(AdError adError);
	void onBannerAutoRefreshed(ATAdInfo atAdInfo);
}
