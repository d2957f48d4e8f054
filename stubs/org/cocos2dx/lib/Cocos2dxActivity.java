package org.cocos2dx.lib;

import android.app.Activity;

/** Stand-in for the Cocos2d-x engine's activity: a plain Activity, with no GL view or engine. */
public class Cocos2dxActivity extends Activity {
}
