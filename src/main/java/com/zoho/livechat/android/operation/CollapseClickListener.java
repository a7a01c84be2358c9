package com.zoho.livechat.android.operation;

import android.view.View;

/**
 * Tapping collapse removes every overlay menu, passing true to removeAllOverlayMenus.
 */
public final class CollapseClickListener implements View.OnClickListener {
    public final LauncherOverlayManager owner;

    public CollapseClickListener(LauncherOverlayManager launcherOverlayManager) {
        this.owner = launcherOverlayManager;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.owner.removeAllOverlayMenus(true);
    }
}
