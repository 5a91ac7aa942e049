/*
 * Receives the Umeng push registration result and only logs it: a failure logs both strings it is
 * given, and a success logs the device token.
 */
package app.download2;

import android.util.Log;

import com.umeng.message.IUmengRegisterCallback;

import org.cocos2dx.javascript.AppApplication;

/**
 * 友盟推送注册回调
 */
public class PushRegisterCallback implements IUmengRegisterCallback {

	public final AppApplication application;

	public PushRegisterCallback(AppApplication application) {
		this.application = application;
	}

	@Override
	public void onFailure(String s, String s1) {
		Log.e("AppApplication", "注册失败：-------->  " +
			"s:" + s +
			",s1:" + s1);
	}

	@Override
	public void onSuccess(String deviceToken) {
		Log.i("AppApplication", "注册成功：deviceToken：-------->  " + deviceToken);
	}
}
