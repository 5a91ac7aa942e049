/*
 * A FrameLayout that relays its window lifecycle callbacks (attach, detach, start and finish of
 * temporary detach, and window visibility changes) to one optional listener. Each override calls
 * the framework's super method first and only then notifies the listener, so the listener sees the
 * state after the framework has handled the event.
 */
package com.qq.e.comm.plugin.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.FrameLayout;

/**
 监听窗口相关的生命周期事件（附着、分离、临时分离、窗口可见性变化），并转发给 {@link WindowStateListener}。
 */
public class WindowStateFrameLayout extends FrameLayout {

    public WindowStateFrameLayout(@NonNull Context context) {
        super(context);
    }

    /**
     * Replaces any earlier listener; passing null stops all forwarding, because every callback
     * checks for null first.
     */
    public void setListener(WindowStateListener listener) {
        this.listener = listener;
    }

    /**
     * 接收本 View 的窗口生命周期回调。
     */
    public interface WindowStateListener{
        void onAttached();
        void onDetached();
        /**
         * 在 {@link android.view.View#onStartTemporaryDetach()} 之后调用
         */
        void onStartTemporaryDetach();
        /**
         * 在 {@link android.view.View#onFinishTemporaryDetach()} 之后调用
         */
        void onFinishTemporaryDetach();
        void onVisibilityChanged(int visibility);
    }
    /**
     * Public, so it can also be assigned directly; each callback reads it anew, so a change
     * applies from the next event.
     */
    public WindowStateListener listener;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null) {
            // The framework's attach work has finished before onAttached runs.
            listener.onAttached();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (listener != null) {
            listener.onDetached();
        }
    }

    /**
     * Finish the temporary detach that was initiated by {@link #onStartTemporaryDetach()}.
     */
    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        if(listener != null){
            listener.onFinishTemporaryDetach();
        }
    }

    /**
     * Called when this view is being detached into a temporary cache.
     */
    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        if(listener != null){
            listener.onStartTemporaryDetach();
        }
    }

    /**
     * 窗口可见性变化时调用，将新的可见性转发给监听器。
     */
    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if(listener != null){
            // Passes the framework's value through unchanged, for example View.VISIBLE or
            // View.GONE.
            listener.onVisibilityChanged(visibility);
        }
    }

}
