/*
 * Builds the TopOn only after the base onCreate has run, so TopOn receives an activity that is
 * already created.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The launcher activity. It creates the TopOn and keeps it here, where the game reaches it.
 */
public class AppActivity extends Cocos2dxActivity {

	public TopOn topOn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		topOn = new TopOn(this);
	}
}
