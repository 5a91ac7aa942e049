/*
 * On any broadcast it receives, registers the app with the WeChat API object held by
 * AppApplication; the context and intent are never read.
 */
package app.download2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.cocos2dx.javascript.AppApplication;

/**
 * 微信注册广播接收器
 */
public class WxRegisterReceiver extends BroadcastReceiver {

	public final AppApplication application;

	public WxRegisterReceiver(AppApplication application) {
		super();
		this.application = application;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		//将该app注册到微信
		AppApplication.api.registerApp("");
	}
}
