/*
 * Click handler that opens the chat through ChatUtil for the owner's currentActivity, which is
 * read at click time; any exception from openChat is caught inside onClick, so the click returns
 * normally.
 */
package com.zoho.livechat.android.operation;

import android.view.View;

import utils.ChatUtil;

public final class ActionClickListener implements View.OnClickListener {
    public final LauncherOverlayManager owner;

    public ActionClickListener(LauncherOverlayManager launcherOverlayManager) {
        this.owner = launcherOverlayManager;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            ChatUtil.openChat(this.owner.currentActivity);
        } catch (Exception e) {
        }
    }
}
