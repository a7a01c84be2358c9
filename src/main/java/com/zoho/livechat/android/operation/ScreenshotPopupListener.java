/*
 * With a current activity present, a click writes the activity's root view to a file via
 * ScreenshotHelper and then removes the menu. When the file is non-empty, it is stored in
 * ScreenshotStore.pendingScreenshot and the popup is built and added to the window. The popup's
 * close and open-chat buttons get DismissClickListener and OpenChatClickListener, which use this
 * listener's owner to detach the popup and reach the manager. The popup is also recorded in the
 * manager's cachedViews under the current activity. Any exception is logged and resets
 * pendingScreenshot to null.
 */
package com.zoho.livechat.android.operation;

import android.app.Activity;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import capture.ScreenshotStore;
import common.DeviceUtil;
import helpers.CustomTypefaceSpan;
import helpers.ScreenshotHelper;
import imaging.ImageLoader;
import modules.ThemeManager;
import theme.ThemedContext;
import utils.ChatUtil;
import utils.ColorUtil;

/**
 * Captures the current screen, hides the menu, and shows the capture in a full-screen overlay
 * that offers to share it in chat.
 */
public final class ScreenshotPopupListener implements View.OnClickListener {
    /**
     * The activity given at construction is used only to build the ThemedContext for the button
     * colour; every other step uses the owner's currentActivity.
     */
    public final Activity activity;
    public final LauncherOverlayManager owner;

    public ScreenshotPopupListener(LauncherOverlayManager launcherOverlayManager, Activity activity) {
        this.owner = launcherOverlayManager;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        LauncherOverlayManager launcherOverlayManager = this.owner;
        try {
            if (launcherOverlayManager.currentActivity == null) {
                // Without a current activity there is nothing to capture or to attach the popup
                // to, so the click does nothing.
                return;
            }
            // Capture the current screen and show it in an overlay popup
            File screenshot = ScreenshotHelper.captureToFile(launcherOverlayManager.currentActivity.getWindow().getDecorView().getRootView());
            // The menu is removed only after the capture, so it still shows in the screenshot.
            launcherOverlayManager.removeOverlayMenu(launcherOverlayManager.currentActivity);
            // A null or empty file means the capture failed; the code then skips the popup and
            // removes all overlay menus.
            if (screenshot != null && screenshot.length() > 0) {
                // Stored before the popup is built; if any later step throws, the catch block
                // resets it to null.
                ScreenshotStore.pendingScreenshot = screenshot;
                View popupView = ((LayoutInflater) launcherOverlayManager.currentActivity.getSystemService("layout_inflater")).inflate(2131558950, null);
                ImageView screenshotPreview = (ImageView) popupView.findViewById(2131365324);
                ImageView closeButton = (ImageView) popupView.findViewById(2131365333);
                TextView messageView = (TextView) popupView.findViewById(2131365334);
                CustomTypefaceSpan typefaceSpan = new CustomTypefaceSpan(DeviceUtil.regularTypeface);
                SpannableString spannableString = new SpannableString(messageView.getContext().getString(2132017613));
                // The span covers the whole message length, so DeviceUtil's regular typeface
                // applies to every character.
                spannableString.setSpan(typefaceSpan, 0, spannableString.length(), 33);
                messageView.setText(spannableString);
                ThemedContext themedContext = new ThemedContext(this.activity, ThemeManager.themeId);
                FrameLayout openChatButton = (FrameLayout) popupView.findViewById(2131365326);
                // The open-chat button background is built from a colour attribute resolved in the
                // themed context, not from currentActivity's theme.
                openChatButton.setBackground(ColorUtil.createBackground(ColorUtil.getAttrColor(themedContext, 2130969943)));
                ((ImageView) popupView.findViewById(2131365325)).setImageDrawable(ChatUtil.getTintedDrawable(launcherOverlayManager.currentActivity, 2131231793, -1));
                // The preview loads from the same file that was stored as pending, so the image
                // shown matches what is shared.
                ImageLoader.loadInto(screenshotPreview, screenshot);
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.height = DeviceUtil.getDisplayHeight();
                layoutParams.width = DeviceUtil.getDisplayWidth();
                layoutParams.type = 2;
                layoutParams.flags = 296;
                ((WindowManager) launcherOverlayManager.currentActivity.getSystemService("window")).addView(popupView, layoutParams);
                // Both button listeners receive popupView, so each can detach this exact window
                // later.
                closeButton.setOnClickListener(new DismissClickListener(this, popupView));
                openChatButton.setOnClickListener(new OpenChatClickListener(this, popupView));
                // Keyed by currentActivity; OpenChatClickListener clears the map when the chat is
                // opened.
                launcherOverlayManager.cachedViews.put(launcherOverlayManager.currentActivity, popupView);
                return;
            }
            launcherOverlayManager.removeAllOverlayMenus(true);
        } catch (Exception e) {
            Log.e("Mobilisten", e.getLocalizedMessage(), e);
            ScreenshotStore.pendingScreenshot = null;
        }
    }
}
