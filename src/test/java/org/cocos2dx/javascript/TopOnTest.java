/*
 * Robolectric tests that build AppActivity and drive its TopOn against the stub ad network,
 * reading results from the content view's children and from the stubs' log messages. The static
 * anythink.loadError property makes every stub load fail with its code, and reset clears it and
 * IS_BaiBao after each test so they cannot leak into the next.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.bkb.zzds.R;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TopOnTest {

	private AppActivity activity;

	@After
	public void reset() {
		TopOn.IS_BaiBao = false;
		System.clearProperty("anythink.loadError");
	}

	private TopOn start() {
		// Each call builds a new activity and replaces the field, so later container and banner
		// calls read only the newest one.
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		return activity.topOn;
	}

	/** The content view's children that TopOn added: 0 the banner container, 1 the splash container. */
	private ViewGroup container(int index) {
		// getChildAt gives null past the last child, which is how a removed splash container shows
		// up as null.
		return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(index);
	}

	private ViewGroup banner() {
		return (ViewGroup) container(0).getChildAt(0);
	}

	private static String logs(String tag) {
		StringBuilder all = new StringBuilder();
		// Ends every message with a newline, so one exact message reads as the message plus a
		// newline, and a tag with no messages gives the empty string.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) all.append(item.msg).append('\n');
		return all.toString();
	}

	@Test
	public void startShowsTheSplashOverTheGameAndLeavesTheBannerUnloaded() {
		start();
		assertTrue(logs("ATSDK").contains("init YOUR_TOPON_APP_ID"));
		// The splash container holds the stub ad, which ATSplashAd.show inserts at index 0, under
		// the view toponTextView at index 1.
		assertEquals(2, container(1).getChildCount());
		assertSame(activity.findViewById(R.id.toponTextView), container(1).getChildAt(1));
		assertTrue(logs("Tracking").contains("setAdShow local b6258e32e941ba 1"));
		assertEquals(0, banner().getChildCount());
	}

	@Test
	public void baiBaoPreloadsNothingAndShowsNoSplash() {
		TopOn.IS_BaiBao = true;
		start().showInterstitialAd();
		assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
		assertEquals(0, container(0).getChildCount());
		assertEquals("", logs("Tracking"));
	}

	@Test
	public void bannerShowsAtTheBottomAndReportsShowAndClick() {
		start().showBannerAd();
		assertEquals(1, banner().getChildCount());
		assertTrue(logs("Tracking").contains("setAdShow local b6258e32d86d19 1"));
		banner().getChildAt(0).performClick();
		assertTrue(logs("Tracking").contains("setAdClick local b6258e32d86d19"));
	}

	@Test
	public void hiddenOrClosedBannerLeavesTheScreenAndShowsAgain() {
		TopOn topOn = start();
		topOn.showBannerAd();
		topOn.hideBannerAd();
		assertEquals(0, container(0).getChildCount());
		topOn.showBannerAd();
		assertEquals(1, banner().getChildCount());
		banner().getChildAt(0).performLongClick();
		assertEquals(0, container(0).getChildCount());
		topOn.showBannerAd();
		assertEquals(1, banner().getChildCount());
	}

	@Test
	public void interstitialShowsWhenReadyAndReloadsAfterClose() {
		TopOn topOn = start();
		topOn.showInterstitialAd();
		topOn.showFullScreenVideoAd();
		// split(id).length - 1 counts the id's occurrences; the newline after each message keeps a
		// final match from being dropped by split. Two shows mean the ad was reloaded after the
		// first one closed.
		assertEquals(2, logs("Tracking").split("b6258e32e32458").length - 1);
		System.setProperty("anythink.loadError", "1");
		topOn.showInterstitialAd();
		topOn.showInterstitialAd();
		// Trace: the third show uses the ad reloaded after the second, its close then reloads with
		// code 1 and fails, so the fourth show finds nothing ready, leaving 3.
		assertEquals(3, logs("Tracking").split("b6258e32e32458").length - 1);
	}

	@Test
	public void rewardSendsSuccessAndNoAdSendsFailure() {
		start().showRewardAd();
		assertTrue(logs("Tracking").contains("setAdShow local b6258e32ef0fa9 1"));
		assertEquals("cc.game.emit(\"playADSuccess\")\n", logs("Cocos2dxJavascriptJavaBridge"));
		ShadowLog.clear();
		System.setProperty("anythink.loadError", "1");
		// start builds a new activity whose loads fail with code 1; with the log cleared it must
		// hold only playADFailed, so the failed loads themselves emit nothing.
		start().showRewardAd();
		assertEquals("cc.game.emit(\"playADFailed\")\n", logs("Cocos2dxJavascriptJavaBridge"));
	}

	@Test
	public void loadFailureWith4004SendsSuccess() {
		System.setProperty("anythink.loadError", "4004");
		start();
		// Unlike code 1, a load failure with code 4004 emits playADSuccess during start, with no
		// show call.
		assertEquals("cc.game.emit(\"playADSuccess\")\n", logs("Cocos2dxJavascriptJavaBridge"));
	}

	@Test
	public void splashHidesOnSkipOnNoAdAndAfterItsDismiss() {
		start();
		// The click on the stub ad at index 0 reports a click; the click on toponTextView then
		// removes the container.
		container(1).getChildAt(0).performClick();
		assertTrue(logs("Tracking").contains("setAdClick local b6258e32e941ba"));
		activity.findViewById(R.id.toponTextView).performClick();
		assertNull(container(1));

		start();
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		assertNull(container(1));

		System.setProperty("anythink.loadError", "1");
		start();
		assertNull(container(1));
	}

	@Test
	public void splashIsAsLargeAsTheScreen() {
		start();
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		ViewGroup.LayoutParams ad = container(1).getChildAt(0).getLayoutParams();
		// ATSplashAd.show sizes the ad from key_width and key_height, so these equal the display's
		// pixel size.
		assertEquals(metrics.widthPixels, ad.width);
		assertEquals(metrics.heightPixels, ad.height);
	}

	@Test
	public void hiddenSplashIsBuiltAnewOnShow() {
		TopOn topOn = start();
		topOn.hideSplashAd();
		// Idling past the stub's 5 s dismiss delay lets any pending dismiss run before the checks.
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		assertNull(container(1));
		topOn.showSplashAd();
		assertEquals(2, container(1).getChildCount());
		assertEquals(2, logs("Tracking").split("setAdShow local b6258e32e941ba").length - 1);
	}
}
