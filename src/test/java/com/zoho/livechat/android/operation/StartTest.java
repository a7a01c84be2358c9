package com.zoho.livechat.android.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import launcher.LauncherState;

/**
 * The host's start, in a JVM of its own: the process lifecycle starts once per JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startShowsLauncherOnResumedActivityAndForegroundRefreshesIt() {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.zoho.livechat.android.androidx-startup");
        LauncherOverlayManager manager = new LauncherOverlayManager(RuntimeEnvironment.getApplication());
        manager.getApplication().getSharedPreferences("livechat", 0).edit()
                .putString("app_config", "{\"show_launcher\":true}").commit();

        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Activity activity = controller.get();
        View launcher = LauncherState.views.get(activity.hashCode());
        assertTrue(launcher.isAttachedToWindow());

        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        manager.getApplication().getSharedPreferences("livechat", 0).edit().putInt("unread_count", 3).commit();
        controller.start();
        shadowOf(Looper.getMainLooper()).idle();
        View refreshed = LauncherState.views.get(activity.hashCode());
        assertTrue(refreshed != launcher && refreshed.isAttachedToWindow());
        assertEquals("3", ((TextView) refreshed.findViewById(2131365338)).getText().toString());
    }
}
