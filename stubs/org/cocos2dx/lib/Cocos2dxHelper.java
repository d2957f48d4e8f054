package org.cocos2dx.lib;

/** Stand-in for the Cocos2d-x engine's helper. */
public class Cocos2dxHelper {

	/** There is no GL thread here: runs the task at once. */
	public static void runOnGLThread(Runnable task) {
		// Cocos2d-x instead queues the task for its GL thread and returns before it runs.
		task.run();
	}
}
