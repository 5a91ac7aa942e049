/*
 * Shows a splash ad. onCreate binds the ad container and skip button, then checks two runtime
 * permissions. The ad is loaded only once both permissions are held, either right away or after
 * the permission dialog. If permissions are denied, the user is sent to the app's settings page
 * and the activity closes. When the ad closes or fails, the activity finishes and tells the shared
 * ad controller that the splash is over.
 */
package fun.brariza.sdk.ad.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.meizu.ads.splash.SplashAd;
import com.meizu.ads.splash.SplashAdListener;

import app.ads.AppConfig;

import fun.brariza.sdk.NativeAdManager;
import fun.brariza.sdk.R;
import fun.brariza.sdk.ad.AdUtils;

import java.util.ArrayList;
import java.util.List;

public class CSJSplashActivity extends Activity implements SplashAdListener {

    /**
     * The remaining whole seconds fill %d in the skip button's text.
     */
    public static final String SKIP_FORMAT = "跳过 | %d";
    public static final String LOG_TAG = "ZJSDK";
    /**
     * Matched in onRequestPermissionsResult to pick out this activity's own request.
     */
    public static final int PERMISSION_REQUEST_CODE = 100;      //权限申请自定义码

    public SplashAd splashAd;
    /**
     * checkPermissions adds each permission not yet granted; nothing here ever clears the list.
     */
    public List<String> permissionsToRequest = new ArrayList<String>();
    public ViewGroup container;
    public Button skipButton;

    /**
     * 获取开屏广告
     */
    private void loadSplashAd() {
        // The ad is built with the activity held by NativeAdManager instead of this one. It draws
        // into this layout's container and uses its skip button, while this activity gets the
        // listener callbacks.
        splashAd = new SplashAd(NativeAdManager.activity, container, skipButton, AppConfig.splashAdId, this);
    }

    // 检查权限
    private void checkPermissions() {
        // Each permission is checked on its own, so only the missing ones are requested.
        if (ContextCompat.checkSelfPermission(
            getSelfContext(), "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
            permissionsToRequest.add("android.permission.READ_PHONE_STATE");
        }
        if (ContextCompat.checkSelfPermission(
            getSelfContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            permissionsToRequest.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }
        if (permissionsToRequest.size() != 0) {
            String[] requestPermissionsString = new String[permissionsToRequest.size()];
            permissionsToRequest.toArray(requestPermissionsString);
            ActivityCompat.requestPermissions(this, requestPermissionsString, PERMISSION_REQUEST_CODE);
        } else {
            loadSplashAd(); //已经获得权限，直接拉取
        }
    }

    // 判断权限
    private boolean hasPermissions() {
        // Used after the permission dialog to read the actual grant state of both permissions,
        // instead of the grantResults array.
        return ContextCompat.checkSelfPermission(getSelfContext(),
            "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
            getSelfContext(), "android.permission.WRITE_EXTERNAL_STORAGE") ==
            PackageManager.PERMISSION_GRANTED;
    }

    // 拦截返回操作
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes back and home key events here, so they do not reach the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 用户给予权限后的回调回到此处业务逻辑
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
        @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // If either permission is still missing, a toast explains why, the app details
            // settings screen opens, and the activity finishes without loading an ad or notifying
            // the ad controller.
            if (hasPermissions()) {
                loadSplashAd(); //拉取开屏广告
            } else //部分权限未申请，无法拉取
            {
                Toast.makeText(CSJSplashActivity.this, "应用缺少SDK运行必须的READ_PHONE_STATE、WRITE_EXTERNAL_STORAGE两个权限！请点击\"应用权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash_ad);
        // Both views must be bound before checkPermissions, because it may call loadSplashAd at
        // once, and that passes them to the ad.
        container = findViewById(R.id.container);
        skipButton = findViewById(R.id.skip_button);

        Log.e(LOG_TAG, "brand:" + Build.BRAND);
        Log.e(LOG_TAG, "model:" + Build.MODEL);
        Log.e(LOG_TAG, "version:" + Build.VERSION.RELEASE);
        Log.e(LOG_TAG, "build-id:" + Build.ID);
        checkPermissions();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v(LOG_TAG, "on resume.");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.v(LOG_TAG, "on pause.");
    }

    private void closeSplash() {
        finish();
        // Reached from both onAdClosed and onAdError.
        NativeAdManager.adController.onSplashFinished();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Log.e("AdSDK", "onTick : " + millisUntilFinished);
        if (skipButton != null) {
            // millisUntilFinished / 1000 is integer division, so seconds are truncated before
            // rounding: 4999 ms shows 4.
            skipButton.setText(String.format(SKIP_FORMAT, Math.round(millisUntilFinished / 1000)));
            skipButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAdLoaded() {
        Log.v(LOG_TAG, "#onAdLoaded ");
    }

    @Override
    public void onAdShow() {
        Log.v(LOG_TAG, "onAdShow ");
    }

    @Override
    public void onAdClicked() {
        Log.v(LOG_TAG, "onAdClicked ");
    }

    @Override
    public void onAdClosed(int closeType) {
        Log.v(LOG_TAG, "onAdClosed: " + closeType);
        closeSplash();
    }

    @Override
    public void onAdError(int errorCode, String errorMsg) {
        Log.v(LOG_TAG, "onAdError: " + errorCode + "   " + errorMsg);
        AdUtils.makeToast("开屏广告失败: " + errorMsg);
        // An error that arrives after finishing has begun does not finish again or notify the
        // controller.
        if (isFinishing()) {
            return;
        }
        closeSplash();
    }

    private Context getSelfContext() {
        return this;
    }
}
