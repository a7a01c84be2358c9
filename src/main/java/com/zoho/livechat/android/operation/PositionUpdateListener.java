/*
 * Animator update callback that copies the animation's current x value into the view's
 * WindowManager layout params and applies them through the owner's windowManager, so the window
 * view slides horizontally frame by frame.
 */
package com.zoho.livechat.android.operation;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.WindowManager;

public final class PositionUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final LauncherOverlayManager owner;
    public final View view;

    public PositionUpdateListener(LauncherOverlayManager launcherOverlayManager, View view) {
        this.owner = launcherOverlayManager;
        this.view = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        View view = this.view;
        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) view.getLayoutParams();
        // The animator must supply an Integer property named x; y is never touched here, so only
        // the horizontal position changes.
        layoutParams.x = (Integer) valueAnimator.getAnimatedValue("x");
        this.owner.windowManager.updateViewLayout(view, layoutParams);
    }
}
