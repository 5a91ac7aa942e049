/*
 * Keeps the given activity in a final field; run has an empty body.
 */
package app.download2;

import org.cocos2dx.javascript.AppActivity;

/**
 * 空任务，run 不做任何事
 */
public class EmptyActivityTask implements Runnable {

	public final AppActivity activity;

	public EmptyActivityTask(AppActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

	}
}
