/*
 * Stand-in for an outside UI library's style base, which can't be had here: sizes converted with
 * the display metrics, and the style values that an app overrides.
 */
package lib.ui;

import android.content.Context;
import android.util.TypedValue;

public abstract class UiStyle {

    protected final Context context;

    public UiStyle(Context context) {
        this.context = context;
    }

    public int dpToPx(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    public float spToPx(int sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics());
    }

    public abstract int leftPadding();

    public abstract int rightPadding();

    public abstract float titleTextSize();

    public abstract int contentSpacing();

    public abstract int successBackgroundColor();

    public abstract int errorBackgroundColor();
}
