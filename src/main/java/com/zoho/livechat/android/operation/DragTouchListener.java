/*
 * Touch handler for the draggable launcher window. A tap recognized by the manager's
 * gestureDetector opens the chat; any other event is routed by its action code. Action 0 marks the
 * manager as dragging, posts a DeferredAction for 200 ms later, and records the window's layout
 * position and the raw touch point. Action 2 moves the window by the finger's travel, but only
 * while dragging is false. Action 1 snaps the window to the nearer side and realigns the badge.
 * The listener shares layoutParams, windowManager, screenWidth and the dragging flag with
 * LauncherOverlayManager.
 */
package com.zoho.livechat.android.operation;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import tasks.DeferredAction;
import utils.ChatUtil;

public final class DragTouchListener implements View.OnTouchListener {
    /**
     * Window x and y taken from layoutParams when the touch began; the move branch adds the
     * finger's travel to these.
     */
    public int initialX;
    public int initialY;
    public final FrameLayout container;
    public final FrameLayout dragView;
    public final TextView badge;
    public final LauncherOverlayManager owner;
    /**
     * Raw screen coordinates of the touch start, subtracted from each later raw position to get
     * the finger's travel.
     */
    public float touchStartX;
    public float touchStartY;

    public DragTouchListener(LauncherOverlayManager launcherOverlayManager, FrameLayout container, FrameLayout dragView, TextView badge) {
        this.owner = launcherOverlayManager;
        this.container = container;
        this.dragView = dragView;
        this.badge = badge;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        LauncherOverlayManager launcherOverlayManager = this.owner;
        // A recognized tap consumes the whole event: the click is performed, the chat is opened,
        // and true is returned whether or not openChat throws.
        if (launcherOverlayManager.gestureDetector.onTouchEvent(motionEvent)) {
            view.performClick();
            try {
                ChatUtil.openChat(launcherOverlayManager.currentActivity);
                return true;
            } catch (Exception e) {
                return true;
            }
        }
        int action = motionEvent.getAction();
        FrameLayout container = this.container;
        if (action != 0) {
            FrameLayout dragView = this.dragView;
            if (action == 1) {
                // Snap to the nearer screen edge on release
                if (((int) motionEvent.getRawX()) + (dragView.getWidth() / 2) > launcherOverlayManager.screenWidth / 2) {
                    // Example: with screenWidth 1080 and a 200-pixel-wide view released at raw x
                    // 500, 500 + 100 = 600 exceeds 540, so animateToPosition gets 500 and 1080 as
                    // its x values and the release y as both y values.
                    LauncherOverlayManager.animateToPosition(launcherOverlayManager, this.dragView, (int) motionEvent.getRawX(), launcherOverlayManager.screenWidth, (int) motionEvent.getRawY(), (int) motionEvent.getRawY());
                    // The badge alignment follows the chosen edge: false for right, true for left.
                    launcherOverlayManager.alignLauncher(container, this.badge, false);
                    return true;
                }
                // When the view's middle is at or left of half the screen width, 0 is passed as
                // the x target.
                LauncherOverlayManager.animateToPosition(launcherOverlayManager, this.dragView, (int) motionEvent.getRawX(), 0, (int) motionEvent.getRawY(), (int) motionEvent.getRawY());
                launcherOverlayManager.alignLauncher(container, this.badge, true);
                return true;
            } else if (action != 2) {
                // Codes other than 0, 1 and 2 are consumed only when the code is 4; returning
                // false for the rest leaves them unhandled.
                return action == 4;
            } else {
                if (!launcherOverlayManager.dragging) {
                    WindowManager.LayoutParams layoutParams = launcherOverlayManager.layoutParams;
                    // Example: the window started at x 100 and the touch at raw x 300; with the
                    // finger now at 350, x becomes 350 - 300 + 100 = 150.
                    layoutParams.x = ((int) (motionEvent.getRawX() - this.touchStartX)) + this.initialX;
                    layoutParams.y = ((int) (motionEvent.getRawY() - this.touchStartY)) + this.initialY;
                    launcherOverlayManager.windowManager.updateViewLayout(dragView, layoutParams);
                    return true;
                }
                // While dragging is true the move is still consumed, but the window stays where it
                // is.
                return true;
            }
        } else {
            launcherOverlayManager.dragging = true;
            // The Handler is bound to the looper of the thread that delivered the touch, so the
            // DeferredAction runs on that thread.
            new Handler().postDelayed(new DeferredAction(14, this), 200L);
            WindowManager.LayoutParams params = launcherOverlayManager.layoutParams;
            this.initialX = params.x;
            this.initialY = params.y;
            this.touchStartX = motionEvent.getRawX();
            this.touchStartY = motionEvent.getRawY();
            // Because ofFloat is given a single value, the container animates from its current
            // translationX back to 0.
            ObjectAnimator animator = ObjectAnimator.ofFloat(container, "translationX", 0.0f);
            animator.setDuration(200L);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
            return true;
        }
    }
}
