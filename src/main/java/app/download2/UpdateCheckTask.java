/*
 * Runs an update check for the activity by pointing UpdateChecker at a JSON file named after the
 * app's package.
 */
package app.download2;

import android.util.Log;

import org.cocos2dx.javascript.AppActivity;

import app.ads.AppConfig;

import lib.update.UpdateChecker;

/**
 * 检查更新任务
 */
public class UpdateCheckTask implements Runnable {

	public final AppActivity activity;

	public UpdateCheckTask(AppActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			Log.d("AppActivity", "检查更新");
			// The millisecond timestamp in the query makes each request URL different, so a cache
			// cannot return an older copy; any exception is caught and printed.
			UpdateChecker.with(activity).setUrl("https://cdn.example/" + AppConfig.packageName + ".json?_=" + System.currentTimeMillis()).check();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
