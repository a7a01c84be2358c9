package com.zoho.livechat.android.operation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import capture.ScreenshotStore;
import common.DeviceUtil;
import launcher.LauncherState;
import modules.ThemeManager;
import overlay.OverlayState;
import utils.SdkFlags;

/**
 * Starts the library as a host app does, with a cached app config that shows the launcher.
 */
abstract class LauncherTestBase {
    LauncherOverlayManager manager;
    SharedPreferences preferences;

    @Before
    public void startLibrary() {
        SdkFlags.initialized = false;
        SdkFlags.launcherSuppressed = false;
        OverlayState.menuRequested = false;
        LauncherState.views.clear();
        ThemeManager.themeId = 2132083517;
        ScreenshotStore.pendingScreenshot = null;
        manager = new LauncherOverlayManager(RuntimeEnvironment.getApplication());
        preferences = DeviceUtil.getPreferences();
        preferences.edit().putString("app_config", "{\"show_launcher\":true}").commit();
    }

    static Activity resumeActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        idle();
        return activity;
    }

    static View launcherOf(Activity activity) {
        return LauncherState.views.get(activity.hashCode());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
