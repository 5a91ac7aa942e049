/*
 * When run, asks the current AppActivity to check and request permissions asynchronously.
 */
package app.download2;

import org.cocos2dx.javascript.AppActivity;

public final class PermissionCheckTask implements Runnable {
	@Override
	public void run() {
		AppActivity.that.checkAndRequestPermissionsAsync();
	}
}
