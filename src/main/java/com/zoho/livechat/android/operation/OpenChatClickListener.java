/*
 * Handler for the popup's open-chat button. It detaches the popup, clears the manager's
 * cachedViews map, starts ChatActivity as a new task with the current chat's id, and then removes
 * the overlay menus with false.
 */
package com.zoho.livechat.android.operation;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import com.zoho.livechat.android.ui.activities.ChatActivity;

import models.Chat;
import utils.ChatUtil;

public final class OpenChatClickListener implements View.OnClickListener {
    public final ScreenshotPopupListener parent;
    public final View view;

    public OpenChatClickListener(ScreenshotPopupListener screenshotPopupListener, View view) {
        this.parent = screenshotPopupListener;
        this.view = view;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ScreenshotPopupListener screenshotPopupListener = this.parent;
        ((WindowManager) screenshotPopupListener.owner.currentActivity.getSystemService("window")).removeViewImmediate(this.view);
        // Clears every cached view, including the popup entry that ScreenshotPopupListener stored
        // under the current activity.
        screenshotPopupListener.owner.cachedViews.clear();
        Chat chat = ChatUtil.getCurrentChat();
        // With no current chat the id falls back to the fixed value temp_chid, so ChatActivity
        // always receives a chid extra.
        String str = chat == null ? "temp_chid" : chat.chatId;
        Intent intent = new Intent(screenshotPopupListener.owner.currentActivity, ChatActivity.class);
        intent.setFlags(268435456);
        intent.putExtra("chid", str);
        screenshotPopupListener.owner.currentActivity.startActivity(intent);
        screenshotPopupListener.owner.removeAllOverlayMenus(false);
    }
}
