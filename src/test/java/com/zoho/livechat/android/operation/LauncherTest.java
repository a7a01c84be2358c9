package com.zoho.livechat.android.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zoho.livechat.android.ui.activities.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDisplay;

import java.time.Duration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import common.DeviceUtil;
import modules.ManagerHolder;
import modules.ModuleType;
import modules.ThemeManager;
import utils.SdkFlags;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest extends LauncherTestBase {
    @Test
    public void fixedCornerLauncherSitsBottomRightAndClickOpensChat() {
        Activity activity = resumeActivity();
        View launcher = launcherOf(activity);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) launcher.getLayoutParams();
        assertEquals(manager.screenWidth, params.x);
        assertEquals(manager.screenHeight, params.y);
        FrameLayout.LayoutParams margins = (FrameLayout.LayoutParams) launcher.findViewById(2131365408).getLayoutParams();
        assertEquals(DeviceUtil.dpToPx(16.0f), margins.rightMargin);
        assertEquals(DeviceUtil.dpToPx(16.0f), margins.bottomMargin);

        launcher.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("temp_chid", intent.getStringExtra("chid"));
        preferences.edit().putString("current_chid", "chat-7").commit();
        launcher.performClick();
        assertEquals("chat-7", shadowOf(activity).getNextStartedActivity().getStringExtra("chid"));
    }
    @Test
    public void keyboardOverFifteenPercentRemovesFixedLauncherAndSmallerOneBringsItBack() {
        Activity activity = resumeActivity();
        View root = activity.getWindow().getDecorView().getRootView();
        // The visible display frame is the display here: shrinking it is the keyboard opening.
        ShadowDisplay display = shadowOf(ShadowDisplay.getDefaultDisplay());
        display.setHeight(root.getHeight() * 80 / 100);
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        assertNull(launcherOf(activity));

        display.setHeight(root.getHeight() * 90 / 100);
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        idle();
        assertTrue(launcherOf(activity).isAttachedToWindow());
    }
    @Test
    public void draggableLauncherStartsAtSavedSideFollowsDragAfterHoldAndSnapsToNearerEdge() {
        int screenWidth = DeviceUtil.getDisplayWidth();
        preferences.edit().putInt("launcher_mode", 2).putInt("launcher_x", screenWidth / 2 - 1).commit();
        Activity activity = resumeActivity();
        View launcher = launcherOf(activity);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) launcher.getLayoutParams();
        assertEquals(0, params.x);
        int startY = DeviceUtil.getDisplayHeight() * 20 / 100;
        assertEquals(startY, params.y);

        touch(launcher, MotionEvent.ACTION_DOWN, 5, 100);
        touch(launcher, MotionEvent.ACTION_UP, 5, 100);
        assertEquals(ChatActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        touch(launcher, MotionEvent.ACTION_DOWN, 5, 100);
        touch(launcher, MotionEvent.ACTION_MOVE, 200, 150);
        assertEquals(0, params.x);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        touch(launcher, MotionEvent.ACTION_MOVE, 200, 150);
        assertEquals(195, params.x);
        assertEquals(startY + 50, params.y);
        touch(launcher, MotionEvent.ACTION_UP, 200, 150);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(screenWidth, params.x);
        assertNull(shadowOf(activity).getNextStartedActivity());

        WindowManager.LayoutParams next = (WindowManager.LayoutParams) launcherOf(resumeActivity()).getLayoutParams();
        assertEquals(screenWidth, next.x);
        assertEquals(startY + 50, next.y);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }
    @Test
    public void beforeInitializationOnlyCachedShowLauncherDecides() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        SdkFlags.launcherSuppressed = true;
        preferences.edit().putBoolean("access_allowed", false).commit();
        assertTrue(manager.shouldShowLauncher(activity));
        preferences.edit().putString("app_config", "{\"show_launcher\":false}").commit();
        assertFalse(manager.shouldShowLauncher(activity));
        preferences.edit().remove("app_config").commit();
        assertFalse(manager.shouldShowLauncher(activity));
    }

    @Test
    public void afterInitializationEachVetoHidesLauncherAndScreenOverrideOnlyHides() {
        SdkFlags.initialized = true;
        preferences.edit().remove("app_config").putString("salesiq_appkey", "app").putString("salesiq_accesskey", "access").commit();
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        assertTrue(manager.shouldShowLauncher(activity));
        assertFalse(manager.shouldShowLauncher(Robolectric.buildActivity(ChatActivity.class).get()));
        manager.keyboardVisible = true;
        assertFalse(manager.shouldShowLauncher(activity));
        manager.keyboardVisible = false;
        preferences.edit().putString("app_config", "{\"is_business_hours_enabled\":\"true\"}").commit();
        assertFalse(manager.shouldShowLauncher(activity));
        preferences.edit().remove("app_config").putBoolean("access_allowed", false).commit();
        assertFalse(manager.shouldShowLauncher(activity));
        preferences.edit().remove("access_allowed").remove("salesiq_accesskey").commit();
        assertFalse(manager.shouldShowLauncher(activity));
        preferences.edit().putString("salesiq_accesskey", "access").commit();

        Hashtable overrides = new Hashtable();
        overrides.put(OtherScreen.class.getCanonicalName(), false);
        overrides.put(Activity.class.getCanonicalName(), true);
        manager.moduleVisibility.put(ModuleType.CHAT, overrides);
        assertFalse(manager.shouldShowLauncher(Robolectric.buildActivity(OtherScreen.class).get()));
        assertTrue(manager.shouldShowLauncher(activity));
        SdkFlags.launcherSuppressed = true;
        assertFalse(manager.shouldShowLauncher(activity));
    }

    @Test
    public void badgeShowsUnreadCountAfterRefreshAndRefreshRemovesLauncherNoLongerAllowed() throws InterruptedException {
        Activity activity = resumeActivity();
        View launcher = launcherOf(activity);
        TextView badge = launcher.findViewById(2131365338);
        assertEquals(View.INVISIBLE, badge.getVisibility());
        preferences.edit().putInt("unread_count", 4).commit();
        manager.refreshLauncher();
        awaitOnMain(() -> badge.getVisibility() == View.VISIBLE && badge.getText().toString().equals("4"));
        preferences.edit().putInt("unread_count", 0).commit();
        manager.refreshLauncher();
        awaitOnMain(() -> badge.getVisibility() == View.INVISIBLE);

        preferences.edit().remove("app_config").commit();
        manager.refreshLauncher();
        idle();
        assertNull(launcherOf(activity));
        assertFalse(launcher.isAttachedToWindow());
    }

    @Test
    public void startSetsLocaleFromLanguageAndThemeFromNightMode() {
        RuntimeEnvironment.setQualifiers("+night");
        Robolectric.buildActivity(Activity.class).create().start();
        assertEquals(2132083516, ThemeManager.themeId);
        RuntimeEnvironment.setQualifiers("+notnight");
        Robolectric.buildActivity(Activity.class).create().start();
        assertEquals(2132083517, ThemeManager.themeId);
        preferences.edit().putBoolean("SYNC_WITH_OS", false).commit();
        RuntimeEnvironment.setQualifiers("+night");
        Robolectric.buildActivity(Activity.class).create().start();
        assertEquals(2132083517, ThemeManager.themeId);

        String[][] languages = {{"zh_TW", "zh_TW"}, {"id", new Locale("in").toString()}, {"fr", "fr"}};
        for (String[] language : languages) {
            preferences.edit().putString("language", language[0]).commit();
            Robolectric.buildActivity(Activity.class).create().start();
            assertEquals(language[1], Locale.getDefault().toString());
        }
    }

    @Test
    public void destroyClearsFetchMarkersAndTheScreenOverride() {
        preferences.edit().putBoolean("ARTICLES_API_CALLED", true).putBoolean("CATEGORIES_API_CALLED", true).commit();
        Hashtable overrides = new Hashtable();
        overrides.put(OtherScreen.class.getCanonicalName(), false);
        manager.moduleVisibility.put(ModuleType.CHAT, overrides);
        Robolectric.buildActivity(OtherScreen.class).setup().pause().stop().destroy();
        assertFalse(preferences.contains("ARTICLES_API_CALLED"));
        assertFalse(preferences.contains("CATEGORIES_API_CALLED"));
        assertTrue(overrides.isEmpty());

        // Without a manager there are no preferences; the override is still dropped.
        ManagerHolder.manager = null;
        overrides.put(OtherScreen.class.getCanonicalName(), false);
        Robolectric.buildActivity(OtherScreen.class).setup().pause().stop().destroy();
        assertTrue(overrides.isEmpty());
    }

    public static class OtherScreen extends Activity {
    }

    private static void awaitOnMain(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
