package com.zoho.livechat.android.operation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zoho.livechat.android.ui.activities.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;

import capture.ScreenshotStore;
import overlay.OverlayState;

@RunWith(RobolectricTestRunner.class)
public class OverlayMenuTest extends LauncherTestBase {
    @Test
    public void pendingRequestShowsMenuOnceOnResumedActivityAndCloseRemovesItAndTheRequest() {
        OverlayState.menuRequested = true;
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        Activity second = resumeActivity();
        View firstMenu = (View) manager.activityViews.get(first.get());
        View secondMenu = (View) manager.activityViews.get(second);
        assertTrue(firstMenu.isAttachedToWindow() && secondMenu.isAttachedToWindow());
        manager.onActivityResumed(second);
        assertSame(secondMenu, manager.activityViews.get(second));

        first.pause();
        idle();
        assertFalse(firstMenu.isAttachedToWindow());
        assertTrue(OverlayState.menuRequested && secondMenu.isAttachedToWindow());

        secondMenu.findViewById(2131365449).performClick();
        idle();
        assertFalse(secondMenu.isAttachedToWindow());
        assertTrue(manager.activityViews.isEmpty());
        assertFalse(OverlayState.menuRequested);
    }

    @Test
    public void shareScreenCapturesPngAndPopupOffersItAndCloseRemovesAll() throws IOException {
        OverlayState.menuRequested = true;
        resumeActivity();
        Activity activity = resumeActivity();
        ((View) manager.activityViews.get(activity)).findViewById(2131365452).performClick();
        View popup = (View) manager.cachedViews.get(activity);
        byte[] header = new byte[4];
        try (FileInputStream in = new FileInputStream(ScreenshotStore.pendingScreenshot)) {
            assertEquals(4, in.read(header));
        }
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, header);
        assertNotNull(((ImageView) popup.findViewById(2131365324)).getDrawable());
        assertEquals(activity.getString(2132017613), ((TextView) popup.findViewById(2131365334)).getText().toString());
        assertFalse(manager.activityViews.containsKey(activity));

        idle();
        popup.findViewById(2131365333).performClick();
        idle();
        assertFalse(popup.isAttachedToWindow());
        assertTrue(manager.activityViews.isEmpty());
        assertFalse(OverlayState.menuRequested);
    }

    @Test
    public void openChatStartsChatWithIdKeepsScreenshotAndRemovesMenus() {
        OverlayState.menuRequested = true;
        preferences.edit().putString("current_chid", "chat-9").commit();
        resumeActivity();
        Activity other = resumeActivity();
        ((View) manager.activityViews.get(other)).findViewById(2131365452).performClick();
        View popup = (View) manager.cachedViews.get(other);
        idle();
        popup.findViewById(2131365326).performClick();
        idle();

        Intent intent = shadowOf(other).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("chat-9", intent.getStringExtra("chid"));
        assertFalse(popup.isAttachedToWindow());
        assertTrue(manager.cachedViews.isEmpty() && manager.activityViews.isEmpty());
        assertNotNull(ScreenshotStore.pendingScreenshot);
    }

    @Test
    public void failedCaptureShowsNoPopupAndRemovesMenus() {
        OverlayState.menuRequested = true;
        // Never made visible, so its window has no size to capture.
        Activity activity = Robolectric.buildActivity(Activity.class).create().start().resume().get();
        ((View) manager.activityViews.get(activity)).findViewById(2131365452).performClick();
        assertTrue(manager.cachedViews.isEmpty() && manager.activityViews.isEmpty());
        assertFalse(OverlayState.menuRequested);
    }
}
