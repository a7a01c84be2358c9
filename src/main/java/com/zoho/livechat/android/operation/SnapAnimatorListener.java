/*
 * Animator listener whose end behaviour depends on kind. With kind 0, the target is a
 * LauncherOverlayManager, and the end saves its layoutParams x and y through
 * DeviceUtil.saveLauncherPosition. With any other kind, the target is a ChainedAnimationHost, and
 * the end starts its nextAnimator.
 */
package com.zoho.livechat.android.operation;

import android.animation.Animator;

import common.DeviceUtil;
import widgets.ChainedAnimationHost;

public final class SnapAnimatorListener implements Animator.AnimatorListener {
    public final int kind;
    /**
     * Typed as Object so one class serves both kinds; the cast in onAnimationEnd must match the
     * kind, or it throws ClassCastException.
     */
    public final Object target;

    public SnapAnimatorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                LauncherOverlayManager launcherOverlayManager = (LauncherOverlayManager) target;
                // Saves the window position as a two-element array, x first and then y, read when
                // the animation ends.
                DeviceUtil.saveLauncherPosition(new int[]{launcherOverlayManager.layoutParams.x, launcherOverlayManager.layoutParams.y});
                return;
            default:
                ((ChainedAnimationHost) target).nextAnimator.start();
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }

    private final void onEntryEnd(Animator animator) {
    }

    private final void onEntryStart(Animator animator) {
    }

    private final void onExitEnd(Animator animator) {
    }

    private final void onExitStart(Animator animator) {
    }

    private final void onSlideEnd(Animator animator) {
    }

    private final void onSlideStart(Animator animator) {
    }
}
