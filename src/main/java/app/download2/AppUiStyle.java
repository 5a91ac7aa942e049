/*
 * Supplies fixed spacing, title size and dialog colours to the shared UiStyle base, converting dp
 * and sp values through the context it passes to the superclass.
 */
package app.download2;

import android.content.Context;

import lib.ui.UiStyle;

import org.cocos2dx.javascript.AppApplication;

/**
 * 应用的界面样式
 */
public class AppUiStyle extends UiStyle {
	public final AppApplication application;

	public AppUiStyle(AppApplication application, Context context) {
		super(context);
		this.application = application;
	}

	/**
	 * view左内边距
	 */
	@Override
	public int leftPadding() {
		return dpToPx(16);
	}

	/**
	 * view右内边距
	 */
	@Override
	public int rightPadding() {
		return dpToPx(24);
	}

	/**
	 * 标题尺寸
	 */
	@Override
	public float titleTextSize() {
		return spToPx(18);
	}

	/**
	 * 内容间距
	 */
	@Override
	public int contentSpacing() {
		return dpToPx(8);
	}

	/**
	 * 成功弹框背景色
	 */
	@Override
	public int successBackgroundColor() {
		// Colours are ARGB: this one is nearly opaque white (alpha 0xEE), while the error colour
		// is black at alpha 0x88, about half transparent.
		return 0xEEFFFFFF;
	}

	/**
	 * 错误弹框背景色
	 */
	@Override
	public int errorBackgroundColor() {
		return 0x88000000;
	}
}
