/*
 * Wraps the AnyThink ad SDK for a Cocos2d-x activity, covering banner, interstitial, rewarded
 * video and splash ads. The constructor starts the SDK, measures the screen and attaches a
 * bottom-anchored container for the banner; unless IS_BaiBao is already true, it then prepares
 * every ad type and requests a splash. Each showX method calls its initX(true), which creates the
 * SDK object once and then shows it if ready, or starts a load otherwise. Listeners pass ad-source
 * and placement ids to ReYunTracking on shows and clicks, and send reward outcomes to the game
 * through Jsni.java2JsEvent.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.bkb.zzds.R;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;

public class TopOn {

	/**
	 * Read only by the constructor, so it must be set before a TopOn is built to skip the initial
	 * ad setup.
	 */
	public static boolean IS_BaiBao = false;

	private Cocos2dxActivity activity;
	private final String appId = "YOUR_TOPON_APP_ID";
	private final String appKey = "YOUR_TOPON_APP_KEY";

	private final String bannerId = "b6258e32d86d19";
	private final String interstitialId = "b6258e32e32458";
	private final String rewardId = "b6258e32ef0fa9";
	private final String splashId = "b6258e32e941ba";
	private final String fullScreenId = "";

	private final String TAG = "TopOn";
	/**
	 * These ad objects stay null until their init method runs; banner and splash are reset to null
	 * on close or hide, so the next init builds fresh ones.
	 */
	private ATBannerView mBannerView;
	private ATInterstitial mInterstitialAd;
	private ATRewardVideoAd mRewardVideoAd;
	private ATSplashAd splashAd;
	private final boolean countDownSplash = false;

	private FrameLayout mExpressContainer;//banner会被放到这个容器中
	private FrameLayout mSplashContainer;//splash会被放到这个容器中
	private int expressViewWidth;
	private int expressViewHeight;
	private View bannerView;
	private View splashView;

	public TopOn(Cocos2dxActivity _activity){
		activity = _activity;
		// The SDK is initialized before any ad object is created by the init calls below.
		ATSDK.init(activity, appId, appKey);
		ATSDK.setNetworkLogDebug(true);
		DisplayMetrics metric = new DisplayMetrics();
		WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(metric);
		expressViewWidth = metric.widthPixels;
		expressViewHeight = metric.heightPixels;
		mExpressContainer = new FrameLayout(activity);
		// Full width and content height with bottom gravity keep the container along the screen's
		// bottom edge, sized to the banner inside it.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		activity.addContentView(mExpressContainer, params);
		if (!IS_BaiBao){
			// Banner is only created here, not loaded; interstitial and reward start a load
			// because they are not ready yet; the splash shows itself once loaded.
			initBannerAd(false);
			initInterstitialAd(false);
			initRewardAd(false);
			initSplashAd(true);
		}
	}

	/**
	 * The banner view is built and added to the container once; it loads only when autoShow is
	 * true, so initBannerAd(false) leaves an empty view in the layout.
	 */
	public void initBannerAd(final boolean autoShow) {
		if (mBannerView == null){
			mBannerView = new ATBannerView(activity);
			mBannerView.setPlacementId(bannerId);
			mExpressContainer.addView(mBannerView);
			int width = activity.getResources().getDisplayMetrics().widthPixels;
			mBannerView.setLayoutParams(new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT));

			mBannerView.setBannerAdListener(new ATBannerListener() {
				@Override
				public void onBannerLoaded() {
					Log.i(TAG, "onBannerLoaded:");
				}

				@Override
				public void onBannerFailed(AdError adError) {
					Log.i(TAG, "onBannerFailed:" + adError.getFullErrorInfo());
				}

				@Override
				public void onBannerClicked(ATAdInfo atAdInfo) {
					ReYunTracking.setAdClick(atAdInfo.getAdsourceId(), atAdInfo.getTopOnPlacementId());
				}

				@Override
				public void onBannerShow(ATAdInfo atAdInfo) {
					ReYunTracking.setAdShow(atAdInfo.getAdsourceId(), atAdInfo.getTopOnPlacementId(), "1");
				}

				@Override
				public void onBannerClose(ATAdInfo atAdInfo) {
					// Detaching and clearing the field lets the next showBannerAd build a new view
					// and add it to the container again.
					if (mBannerView != null&&mBannerView.getParent()!=null) {
						((ViewGroup)mBannerView.getParent()).removeView(mBannerView);
					}
					mBannerView = null;
				}

				@Override
				public void onBannerAutoRefreshFail(AdError adError) {
					Log.i(TAG, "onBannerAutoRefreshFail:" + adError.getFullErrorInfo());
				}

				@Override
				public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {
				}
			});
		}
		if (autoShow){
			mBannerView.loadAd();
		}
	}

	public void showBannerAd() {
		initBannerAd(true);
	}

	public void hideBannerAd(){
		// After this the field is null, so a later showBannerAd creates and attaches a new banner
		// instead of reusing this one.
		mExpressContainer.removeView(mBannerView);
		mBannerView = null;
	}

	/**
	 * A show request while no ad is ready only starts a load and shows nothing; the caller has to
	 * call again once loading has finished.
	 */
	public void initInterstitialAd(final boolean autoShow){
		if (mInterstitialAd == null){
			mInterstitialAd = new ATInterstitial(activity, interstitialId);
			mInterstitialAd.setAdListener(new ATInterstitialListener() {
				@Override
				public void onInterstitialAdLoaded() {
				}

				@Override
				public void onInterstitialAdLoadFail(AdError adError) {
					Log.i(TAG, "onInterstitialAdLoadFail:" + adError.getFullErrorInfo());
				}

				@Override
				public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
					ReYunTracking.setAdClick(atAdInfo.getAdsourceId(), atAdInfo.getTopOnPlacementId());
				}

				@Override
				public void onInterstitialAdShow(ATAdInfo atAdInfo) {
					ReYunTracking.setAdShow(atAdInfo.getAdsourceId(), atAdInfo.getTopOnPlacementId(), "1");
					Log.v(null, "ReYunTracking.setAdShow");
				}

				@Override
				public void onInterstitialAdClose(ATAdInfo atAdInfo) {
					// Reloading on close means the next showInterstitialAd normally finds an ad
					// ready.
					mInterstitialAd.load();
				}

				@Override
				public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
					Log.v(null, "onInterstitialAdVideoStart");
				}

				@Override
				public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
				}

				@Override
				public void onInterstitialAdVideoError(AdError adError) {
					Log.i(TAG, "onInterstitialAdVideoError:" + adError.getFullErrorInfo());
				}
			});
		}
		if (mInterstitialAd.isAdReady()) {
			if (autoShow){
				mInterstitialAd.show(activity);
			}else {
				Log.v(TAG, "ad is ready");
			}
		} else {
			mInterstitialAd.load();
			Log.v(TAG, "mInterstitialAd is NOT ready");

		}
	}

	public void showInterstitialAd(){
		initInterstitialAd(true);
	}

	public void hideFullScreenVideoAd() {
	}

	/**
	 * Same create-once, show-if-ready pattern as the interstitial, but the outcome is also
	 * reported to the game as an event.
	 */
	public void initRewardAd(final boolean  autoShow){
		if (mRewardVideoAd == null){
			mRewardVideoAd = new ATRewardVideoAd(activity, rewardId);
			mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
				@Override
				public void onRewardedVideoAdLoaded() {
				}

				@Override
				public void onRewardedVideoAdFailed(AdError adError) {
					Log.i(TAG, "onRewardedVideoAdFailed:" + adError.getFullErrorInfo());
					// A failed load with code "4004" sends the same "playADSuccess" event as a
					// granted reward.
					if (adError.getCode().equals("4004")){
						Jsni.java2JsEvent("playADSuccess");
					}
				}

				@Override
				public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
					ReYunTracking.setAdShow(atAdInfo.getAdsourceId(), atAdInfo.getTopOnPlacementId(), "1");
				}

				@Override
				public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
				}

				@Override
				public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
					Log.i(TAG, "onRewardedVideoAdPlayFailed:" + adError.getFullErrorInfo());
					Jsni.java2JsEvent("playADFailed");
				}

				@Override
				public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
					// Preloads the next rewarded video so a later showRewardAd can play at once.
					mRewardVideoAd.load();
				}

				@Override
				public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
					ReYunTracking.setAdClick(atAdInfo.getAdsourceId(), atAdInfo.getTopOnPlacementId());
				}

				@Override
				public void onReward(ATAdInfo atAdInfo) {
					// Only this callback and the "4004" load failure send "playADSuccess"; closing
					// the video by itself sends nothing.
					Jsni.java2JsEvent("playADSuccess");
				}
			});
		}
		if (mRewardVideoAd.isAdReady()) {
			if (autoShow){
				mRewardVideoAd.show(activity);
			}else {
				Log.v(TAG, "ad is ready");
			}
		} else {
			mRewardVideoAd.load();
			// A requested show with nothing ready tells the game "playADFailed" at once, while the
			// load continues in the background.
			if (autoShow){
				Jsni.java2JsEvent("playADFailed");
			}
		}
	}

	public void showRewardAd(){
		initRewardAd(true);
	}
	public void hideRewardAd() {

	}

	/**
	 * While a splash object exists, further calls do nothing; hideSplashAd clears both the object
	 * and the container so the next call starts over.
	 */
	public void initSplashAd(final boolean autoShow){
		if (splashAd == null){
			// The container, with its skip label, is inflated and attached anew for each splash.
			if(mSplashContainer==null) {
				mSplashContainer = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.topon_splash, null);
				mSplashContainer.findViewById(R.id.toponTextView).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						hideSplashAd();
					}
				});
				//设置开屏容器的宽高和展示位置
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
				params.gravity = Gravity.CENTER;
				// Added with full size and centered gravity, the container covers the game view
				// until it is removed.
				activity.addContentView(mSplashContainer,params);
			}
			splashAd = new ATSplashAd(activity,splashId, null, new ATSplashAdListener() {
				@Override
				public void onAdLoaded() {
					// splashAd is already assigned when this runs, because loadAd is only called
					// after the constructor has returned.
					splashAd.show(activity, mSplashContainer);
				}

				@Override
				public void onNoAdError(AdError adError) {
					Log.i(TAG, adError.getPlatformMSG());
					Log.i(TAG, adError.getCode());
					Log.i(TAG, adError.getDesc());
					// Both a failed request and a dismissal go through hideSplashAd, so the
					// full-screen container is removed whichever way the splash ends.
					hideSplashAd();
				}

				@Override
				public void onAdShow(ATAdInfo atAdInfo) {
					ReYunTracking.setAdShow(atAdInfo.getAdsourceId(), atAdInfo.getTopOnPlacementId(), "1");
				}

				@Override
				public void onAdClick(ATAdInfo atAdInfo) {
					ReYunTracking.setAdClick(atAdInfo.getAdsourceId(), atAdInfo.getTopOnPlacementId());
				}

				@Override
				public void onAdDismiss(ATAdInfo atAdInfo) {
					hideSplashAd();
				}
			}, 5000);

			Map<String, Object> localParams = new HashMap<>();
			// The splash's size in pixels: the screen's, measured in the constructor.
			localParams.put("key_width", expressViewWidth);
			localParams.put("key_height", expressViewHeight);
			// The size extras are set before loadAd so the request carries them.
			splashAd.setLocalExtra(localParams);

			// An ad that is already ready is shown straight away, skipping the request and the
			// onAdLoaded path.
			if (splashAd.isAdReady()) {
				Log.i(TAG, "SplashAd is ready to show.");
				splashAd.show(activity, mSplashContainer);
			} else {
				Log.i(TAG, "SplashAd isn't ready to show, start to request.");
				splashAd.loadAd();
			}
			ATSplashAd.checkSplashDefaultConfigList(activity, splashId, null);
		}
	}

	public void showSplashAd(){
		initSplashAd(true);
	}

	public void hideSplashAd(){
		// The container leaves the content view, so the next splash inflates one with its skip label.
		if(mSplashContainer!=null) {
			// The ad's views and the skip label are cleared before the container itself is
			// detached from its parent.
			mSplashContainer.removeAllViews();
			((ViewGroup) mSplashContainer.getParent()).removeView(mSplashContainer);
			mSplashContainer = null;
		}
		if(splashAd!=null){
			// The SDK object is destroyed before the reference is dropped, so the next
			// initSplashAd constructs and loads a new one.
			splashAd.onDestory();
			splashAd = null;
		}
	}

	/**
	 * Full-screen video requests are served by the interstitial object and its placement.
	 */
	public void initFullScreenVideoAd(final boolean autoShow){
		initInterstitialAd(autoShow);
	}

	public void showFullScreenVideoAd(){
		showInterstitialAd();
	}
}
