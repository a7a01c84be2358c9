/*
 * Keeps the popup's root view and the ScreenshotPopupListener that created it, and reaches the
 * overlay manager through that listener's owner field.
 */
package com.zoho.livechat.android.operation;

import android.view.View;
import android.view.WindowManager;

/**
 * Closes the screenshot popup and then removes the overlay menus.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final ScreenshotPopupListener parent;
    /**
     * The popup root passed in at construction, not the close button that onClick receives as its
     * argument.
     */
    public final View view;

    public DismissClickListener(ScreenshotPopupListener screenshotPopupListener, View view) {
        this.parent = screenshotPopupListener;
        this.view = view;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ScreenshotPopupListener screenshotPopupListener = this.parent;
        ((WindowManager) screenshotPopupListener.owner.currentActivity.getSystemService("window")).removeViewImmediate(this.view);
        // Passes true, as CollapseClickListener does; OpenChatClickListener passes false instead.
        screenshotPopupListener.owner.removeAllOverlayMenus(true);
    }
}
