package org.cocos2dx.lib;

import android.util.Log;

/** Stand-in for the Cocos2d-x Java-to-JS bridge. */
public class Cocos2dxJavascriptJavaBridge {

	/** There is no script engine here: logs the script, so a run sees what reached the game. */
	public static void evalString(String script) {
		// Cocos2d-x evaluates the string as JavaScript in its script engine.
		Log.i("Cocos2dxJavascriptJavaBridge", script);
	}
}
