/*
 * Builds a one-line script from the event name and hands it to the engine's bridge on the GL
 * thread; for example playADSuccess becomes cc.game.emit("playADSuccess"), as the tests expect.
 */
package org.cocos2dx.javascript;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Sends events from Java to the game's script.
 */
public class Jsni {

	/** Emits the event on cc.game, on the engine's GL thread where the script runs. */
	public static void java2JsEvent(final String event){
		Cocos2dxHelper.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxJavascriptJavaBridge.evalString("cc.game.emit(\"" + event + "\")");
			}
		});
	}
}
