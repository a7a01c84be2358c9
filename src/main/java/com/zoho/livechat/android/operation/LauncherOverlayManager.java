/*
 * Shows a floating launcher button, and an optional overlay menu, as windows added through each
 * activity's WindowManager. The application's activity lifecycle callbacks drive it. On resume it
 * drops any old launcher, asks shouldShowLauncher whether this activity gets one and posts the
 * work to the main-thread handler. On pause it unhooks its layout listener and tears menus down.
 * addLauncher places the button either pinned to a corner (mode 1) or at a saved, edge-snapped
 * position the user can drag (mode 2). onGlobalLayout hides the mode-1 launcher while the soft
 * keyboard covers much of the window.
 */
package com.zoho.livechat.android.operation;

import badge.LauncherBadge;

import modules.ManagerHolder;
import modules.ThemeManager;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.zoho.livechat.android.listeners.RegisterListener;
import com.zoho.livechat.android.listeners.UnRegisterListener;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import utils.ChatUtil;
import utils.ColorUtil;
import utils.SdkFlags;

public final class LauncherOverlayManager implements Application.ActivityLifecycleCallbacks, ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Built lazily by addLauncher from the "launcher_mode" preference; its mode (1 or 2) picks
     * corner placement or draggable edge placement.
     */
    public config.LauncherConfig launcherConfig;
    public Handler handler;
    /**
     * Maps each activity to the overlay menu view added to its window, so a menu is added at most
     * once per activity and can be removed later.
     */
    public HashMap cachedViews;
    public Activity lastNonSdkActivity;
    public HashMap activityStates;
    public UnRegisterListener unRegisterListener;
    public HashMap activityViews;
    public WindowManager windowManager;
    /**
     * Keyed by module type; the CHAT entry is a Hashtable from an activity's canonical class name
     * to a Boolean that overrides the launcher decision for that activity.
     */
    public Hashtable moduleVisibility;
    public data.DataManager dataManager;
    public RegisterListener registerListener;
    public static boolean launcherDisabled;
    public Application application;
    public boolean ready;
    public boolean overlayShown;
    /**
     * Window parameters of the launcher most recently added; replaced on every addLauncher call.
     */
    public WindowManager.LayoutParams layoutParams;
    public Activity currentActivity;
    public GestureDetector gestureDetector;
    /**
     * Screen size in pixels, refreshed from the display metrics each time addLauncher runs.
     */
    public int screenHeight;
    public int screenWidth;
    /**
     * Horizontal shift in pixels that alignLauncher applies to the button; set to 5dp only in mode
     * 2, otherwise left at its default of 0.
     */
    public int launcherMargin;
    public boolean dragging;
    /**
     * Set by onGlobalLayout when the visible frame shrinks by more than 15% of the root height;
     * while true, shouldShowLauncher returns false.
     */
    public boolean keyboardVisible;

    /**
     * The host app's start: call it once, from Application.onCreate, on the main thread.
     */
    public LauncherOverlayManager(Application application) {
        this.application = application;
        this.handler = new Handler(Looper.getMainLooper());
        this.activityViews = new HashMap();
        this.cachedViews = new HashMap();
        this.activityStates = new HashMap();
        this.moduleVisibility = new Hashtable();
        // Publishes this instance in a static holder; onActivityResumed and onGlobalLayout post
        // their delayed work through the handler of the instance found there.
        ManagerHolder.manager = this;
        application.registerActivityLifecycleCallbacks(this);
        // Must follow the field setup above, because the foreground observer it registers receives
        // this instance.
        initLauncher();
    }

    /**
     * Returns whether the launcher belongs on this activity. Once the SDK flag is set, each
     * disabling condition is checked in turn and any one returns false. If none applies, a
     * per-activity CHAT visibility entry decides, and true is the default. Before the flag is set,
     * only the app config's "show_launcher" value can yield true.
     */
    public final boolean shouldShowLauncher(Activity activity) {
        if (SdkFlags.initialized) {
            if (!ChatUtil.isSdkEnabled() || !ChatUtil.isChatEnabled() || !ChatUtil.isLauncherEnabled() || activity instanceof ui.BaseSdkActivity || this.keyboardVisible || ChatUtil.isLauncherHidden()) {
                return false;
            }
            Hashtable hashtable = ChatUtil.getAppConfig();
            // When the app config carries "is_business_hours_enabled" and it converts to true, the
            // launcher is not shown.
            if (hashtable != null && hashtable.containsKey("is_business_hours_enabled") && ChatUtil.toBoolean(hashtable.get("is_business_hours_enabled"))) {
                return false;
            }
            if (!ChatUtil.isAccessAllowed()) {
                return false;
            }
            // Both the app key and the access key must be stored before the launcher appears; if
            // preferences are unavailable, this check is skipped.
            if (common.DeviceUtil.getPreferences() != null) {
                if (!common.DeviceUtil.getPreferences().contains("salesiq_appkey") || !common.DeviceUtil.getPreferences().contains("salesiq_accesskey")) {
                    return false;
                }
            }
            if (SdkFlags.launcherSuppressed) {
                return false;
            }
            Hashtable chatVisibility = (Hashtable) this.moduleVisibility.get(modules.ModuleType.CHAT);
            // An explicit entry for this activity class returns its stored Boolean as the answer,
            // so an activity marked false never gets the launcher even when every other check
            // passes.
            if (chatVisibility != null && chatVisibility.containsKey(activity.getClass().getCanonicalName())) {
                return (Boolean) chatVisibility.get(activity.getClass().getCanonicalName());
            }
            return true;
        }
        boolean show = false;
        SharedPreferences preferences = common.DeviceUtil.getPreferences();
        if (preferences != null) {
            // A true "showLaucher" preference hides the launcher, and the false default lets the
            // config check below run.
            if (preferences.getBoolean("showLaucher", false)) {
                return false;
            }
            if (!(activity instanceof ui.BaseSdkActivity) && !this.keyboardVisible) {
                Hashtable appConfig = ChatUtil.getAppConfig();
                if (appConfig != null && appConfig.containsKey("show_launcher")) {
                    show = ChatUtil.toBoolean(appConfig.get("show_launcher"));
                }
            }
        }
        return show;
    }

    public final Application getApplication() {
        return application;
    }

    /**
     * Animates the view's x and y together from the start to the end coordinates over 160 ms at
     * constant speed; each frame goes to the position update listener, and the end of the run goes
     * to the snap listener.
     */
    public static void animateToPosition(LauncherOverlayManager launcherOverlayManager, View view, int fromX, int toX, int fromY, int toY) {
        ValueAnimator animator = ValueAnimator.ofPropertyValuesHolder(PropertyValuesHolder.ofInt("x", fromX, toX), PropertyValuesHolder.ofInt("y", fromY, toY));
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new PositionUpdateListener(launcherOverlayManager, view));
        animator.addListener(new SnapAnimatorListener(0, launcherOverlayManager));
        animator.setDuration(160L);
        animator.start();
    }

    /**
     * Removes every overlay menu from its activity's window, optionally clearing the
     * requested-menu state first. A failure on one view is ignored so the others are still
     * removed. The map is then cleared so later showOverlayMenu calls can add menus again.
     */
    public final void removeAllOverlayMenus(boolean resetMenu) {
        if (resetMenu) {
            overlay.OverlayState.menuRequested = false;
            overlay.OverlayState.menuTarget = null;
        }
        HashMap hashMap = activityViews;
        try {
            for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                Activity activity = (Activity) entry.getKey();
                if (hashMap.containsKey(activity)) {
                    try {
                        ((WindowManager) activity.getSystemService("window")).removeViewImmediate((View) hashMap.get(activity));
                    } catch (Exception e) {
                    }
                }
            }
            hashMap.clear();
        } catch (Exception e) {
        }
    }

    /**
     * Removes only this activity's menu and drops its map entry; if removeViewImmediate throws,
     * the inner catch skips the map removal.
     */
    public final void removeOverlayMenu(Activity activity) {
        try {
            WindowManager windowManager = (WindowManager) activity.getSystemService("window");
            HashMap hashMap = activityViews;
            try {
                if (hashMap.containsKey(activity)) {
                    windowManager.removeViewImmediate((View) hashMap.get(activity));
                }
                hashMap.remove(activity);
            } catch (Exception e) {
            }
        } catch (Exception e) {
        }
    }

    /**
     * Removes this activity's launcher window when the launcher is not globally disabled. The
     * nested handlers make sure the views entry is dropped and overlayShown reset on every path,
     * including a rethrown Throwable.
     */
    public final void removeLauncher(Activity activity) {
        try {
            try {
                if (!launcher.LauncherState.disabled && activity != null) {
                    WindowManager windowManager = (WindowManager) activity.getSystemService("window");
                    ViewGroup view = (ViewGroup) launcher.LauncherState.views.get(activity.hashCode());
                    if (view != null) {
                        windowManager.removeViewImmediate(view);
                    }
                }
                if (activity != null) {
                    launcher.LauncherState.views.remove(Integer.valueOf(activity.hashCode()));
                }
                overlayShown = false;
            } catch (Exception e) {
                if (activity != null) {
                    launcher.LauncherState.views.remove(Integer.valueOf(activity.hashCode()));
                }
                overlayShown = false;
            }
        } catch (Throwable th) {
            if (activity != null) {
                launcher.LauncherState.views.remove(Integer.valueOf(activity.hashCode()));
            }
            overlayShown = false;
            throw th;
        }
    }

    /**
     * Builds and adds the launcher window for an activity. The inflated view is styled from the
     * current theme and shows the unread count. Any launcher already on this activity is removed
     * first, then the window is added at a mode-dependent position and wired for taps or drags.
     * Any exception abandons the add silently.
     */
    public final void addLauncher(Activity activity) {
        try {
            if (launcherConfig == null) {
                SharedPreferences preferences = common.DeviceUtil.getPreferences();
                launcherConfig = new config.LauncherConfig(preferences != null ? preferences.getInt("launcher_mode", 1) : 1);
            }
            // Mode 2 shifts the button by 5dp toward its edge; see alignLauncher.
            if (launcherConfig.mode == 2) {
                launcherMargin = common.DeviceUtil.dpToPx(5.0f);
            }
            theme.ThemedContext themedContext = new theme.ThemedContext(activity, ThemeManager.themeId);
            View view = View.inflate(themedContext, 2131559008, null);
            FrameLayout frameLayout = (FrameLayout) view.findViewById(2131365539);
            FrameLayout buttonLayout = (FrameLayout) view.findViewById(2131365408);
            ImageView imageView = (ImageView) view.findViewById(2131365339);
            TextView textView = (TextView) view.findViewById(2131365338);
            textView.setTypeface(common.DeviceUtil.regularTypeface);
            GradientDrawable iconBackground = new GradientDrawable();
            iconBackground.setShape(GradientDrawable.OVAL);
            iconBackground.setColor(ColorUtil.getAttrColor(themedContext, 2130969992));
            iconBackground.setSize(common.DeviceUtil.dpToPx(2.0f), common.DeviceUtil.dpToPx(2.0f));
            imageView.setBackground(iconBackground);
            GradientDrawable badgeBackground = new GradientDrawable();
            badgeBackground.setShape(GradientDrawable.OVAL);
            badgeBackground.setColor(ColorUtil.getAttrColor(themedContext, 2130969994));
            textView.setBackground(badgeBackground);
            // Mode 1 keeps the button 16dp away from the right and bottom edges of its frame.
            if (launcherConfig.mode == 1) {
                FrameLayout.LayoutParams marginParams = (FrameLayout.LayoutParams) buttonLayout.getLayoutParams();
                marginParams.setMargins(common.DeviceUtil.dpToPx(0.0f), common.DeviceUtil.dpToPx(0.0f), common.DeviceUtil.dpToPx(16.0f), common.DeviceUtil.dpToPx(16.0f));
                buttonLayout.setLayoutParams(marginParams);
            }
            ChatUtil.syncLauncherSettings();
            imageView.setImageDrawable(LauncherBadge.loadDrawable(application.getApplicationContext(), 2131231767));
            // INVISIBLE rather than GONE keeps the badge's space in the layout when the count is
            // zero.
            if (LauncherBadge.getUnreadCount() > 0) {
                textView.setText(String.valueOf(LauncherBadge.getUnreadCount()));
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.INVISIBLE);
            }
            // Clearing any existing launcher first keeps one window per activity; this also resets
            // overlayShown before the add sets it again.
            removeLauncher(activity);
            windowManager = (WindowManager) activity.getSystemService("window");
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            screenWidth = displayMetrics.widthPixels;
            screenHeight = displayMetrics.heightPixels;
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            this.layoutParams = params;
            // WRAP_CONTENT in both directions; type 2 is an application window; flags 40 combine
            // not-focusable and not-touch-modal, so touches outside the button still reach the
            // activity; format -3 is translucent; gravity 8388659 is top-start, so x and y count
            // from the top-left.
            params.height = -2;
            params.width = -2;
            params.type = 2;
            params.flags = 40;
            params.format = -3;
            params.gravity = 8388659;
            if (launcherConfig.mode == 2) {
                // snap the saved position to the nearest screen edge
                int[] position = common.DeviceUtil.getLauncherPosition();
                // Example with screenWidth 1080: a saved x of 400 (under 540) becomes 0, while 700
                // or an unset -1 becomes 1080.
                if (position[0] == -1 || position[0] >= screenWidth / 2) {
                    position[0] = screenWidth;
                } else {
                    position[0] = 0;
                }
                // With no saved y, the button starts 20% down the screen, e.g. 400 on a
                // 2000-pixel-high screen.
                if (position[1] == -1) {
                    position[1] = (screenHeight * 20) / 100;
                }
                // The snapped position is written back before it is read below, so the window uses
                // the snapped values.
                common.DeviceUtil.saveLauncherPosition(position);
                WindowManager.LayoutParams xParams = this.layoutParams;
                int x = common.DeviceUtil.getLauncherPosition()[0];
                if (x == -1) {
                    x = 0;
                }
                xParams.x = x;
                WindowManager.LayoutParams yParams = this.layoutParams;
                int y = common.DeviceUtil.getLauncherPosition()[1];
                if (y == -1) {
                    y = 0;
                }
                yParams.y = y;
                // A button left of the screen's midpoint is aligned to the left edge.
                alignLauncher(buttonLayout, textView, this.layoutParams.x < screenWidth / 2);
            } else {
                // Mode 1 stores the far corner as a default position only when none is saved, but
                // always places the window at the far corner.
                int[] savedPosition = common.DeviceUtil.getLauncherPosition();
                if (savedPosition[0] == -1 || savedPosition[1] == -1) {
                    common.DeviceUtil.saveLauncherPosition(new int[]{screenWidth, screenHeight});
                }
                WindowManager.LayoutParams cornerParams = this.layoutParams;
                cornerParams.x = screenWidth;
                cornerParams.y = screenHeight;
            }
            windowManager.addView(frameLayout, this.layoutParams);
            this.overlayShown = true;
            // Registered under the activity's hash code so removeLauncher and refreshLauncher can
            // find this activity's launcher.
            launcher.LauncherState.views.put(activity.hashCode(), frameLayout);
            if (launcherConfig.mode == 2) {
                // Mode 2 drives the launcher through a touch listener for dragging, with no click
                // listener; mode 1 uses a plain click listener.
                this.gestureDetector = new GestureDetector(activity, new TapConsumingGestureListener());
                frameLayout.setOnClickListener(null);
                frameLayout.setOnTouchListener(new DragTouchListener(this, buttonLayout, frameLayout, textView));
            } else {
                frameLayout.setOnClickListener(new ActionClickListener(this));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Slides the button by launcherMargin over 200 ms, to the left (negative) when aligned left
     * and to the right otherwise. It then moves the 22dp badge to the top-end corner (8388661) for
     * a left-aligned button and to the top-start corner (8388659) otherwise, so the badge sits on
     * the side facing the screen.
     */
    public final void alignLauncher(View button, View badge, boolean alignLeft) {
        int offset = this.launcherMargin;
        if (alignLeft) {
            offset = -offset;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(button, "translationX", offset);
        animator.setDuration(200L);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
        if (alignLeft) {
            badge.setLayoutParams(new FrameLayout.LayoutParams(common.DeviceUtil.dpToPx(22.0f), common.DeviceUtil.dpToPx(22.0f), 8388661));
        } else {
            badge.setLayoutParams(new FrameLayout.LayoutParams(common.DeviceUtil.dpToPx(22.0f), common.DeviceUtil.dpToPx(22.0f), 8388659));
        }
        badge.invalidate();
    }

    /**
     * Adds the overlay menu, centred (gravity 17) in the activity's window, with collapse and
     * screenshot actions. The add is skipped when this activity already has a menu in
     * activityViews, and any failure is ignored.
     */
    public final void showOverlayMenu(Activity activity) {
        WindowManager windowManager;
        try {
            theme.ThemedContext themedContext = new theme.ThemedContext(activity, 2132083515);
            View view = View.inflate(themedContext, 2131559010, null);
            LinearLayout linearLayout = (LinearLayout) view.findViewById(2131365451);
            // Rounded background with a 25dp radius in the theme's colour.
            linearLayout.setBackground(ColorUtil.createRoundedDrawable(ColorUtil.getAttrColor(linearLayout.getContext(), 2130969942), common.DeviceUtil.dpToPx(25.0f), 0, 0));
            ((ImageView) view.findViewById(2131365453)).setImageDrawable(ChatUtil.getTintedDrawable(themedContext, 2131231791, -1));
            ImageView imageView = (ImageView) view.findViewById(2131365450);
            imageView.setImageDrawable(imageView.getContext().getResources().getDrawable(2131231764));
            ((RelativeLayout) view.findViewById(2131365449)).setOnClickListener(new CollapseClickListener(this));
            ((RelativeLayout) view.findViewById(2131365452)).setOnClickListener(new ScreenshotPopupListener(this, activity));
            windowManager = (WindowManager) activity.getSystemService("window");
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.height = -2;
            layoutParams.width = -2;
            layoutParams.gravity = 17;
            layoutParams.type = 2;
            layoutParams.flags = 40;
            layoutParams.format = -3;
            HashMap hashMap = activityViews;
            try {
                // The map check keeps one menu per activity, and the view is stored only after the
                // add succeeds.
                if (!hashMap.containsKey(activity)) {
                    windowManager.addView(view, layoutParams);
                    hashMap.put(activity, view);
                }
            } catch (Exception e) {
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Every destroyed activity clears these two preference flags.
        SharedPreferences preferences = common.DeviceUtil.getPreferences();
        if (preferences != null) {
            SharedPreferences.Editor edit = preferences.edit();
            edit.remove("ARTICLES_API_CALLED");
            edit.remove("CATEGORIES_API_CALLED");
            edit.apply();
        }
        if (activity != null) {
            try {
                removeLauncher(activity);
                // The destroyed class's CHAT visibility entry is dropped only when no activity is
                // current or the current activity's class has its own entry.
                Hashtable chatVisibility = (Hashtable) this.moduleVisibility.get(modules.ModuleType.CHAT);
                if (chatVisibility != null) {
                    Activity current = currentActivity;
                    if (current == null || chatVisibility.containsKey(current.getClass().getCanonicalName())) {
                        chatVisibility.remove(activity.getClass().getCanonicalName());
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // Cleared here, so onGlobalLayout and refreshLauncher do nothing useful until the next
        // resume or start sets it again.
        currentActivity = null;
        try {
            // Pairs with the listener added in onActivityResumed, so a paused activity's layout
            // changes no longer drive the launcher.
            activity.getWindow().getDecorView().getRootView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } catch (Exception e) {
        }
        try {
            // A requested menu is removed only from this activity and the request is kept, so the
            // next resumed activity can show it; otherwise all menus go and the request is reset.
            if (overlay.OverlayState.menuRequested) {
                removeOverlayMenu(activity);
            } else {
                removeAllOverlayMenus(true);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        currentActivity = activity;
        // The old launcher is dropped first, so the show decision below starts from no launcher on
        // this activity.
        removeLauncher(activity);
        try {
            // The menu reappears only while it is requested and has no target set.
            if (overlay.OverlayState.menuRequested && overlay.OverlayState.menuTarget == null) {
                showOverlayMenu(activity);
            } else {
                removeAllOverlayMenus(true);
            }
        } catch (Exception e) {
        }
        try {
            if (shouldShowLauncher(activity)) {
                // The work is posted through the instance in the static holder; if that holder is
                // empty, the launcher stays removed.
                LauncherOverlayManager launcherOverlayManager = ManagerHolder.manager;
                if (launcherOverlayManager != null) {
                    launcherOverlayManager.handler.post(new DelayedActionRunnable(this, 0));
                } else {
                    removeLauncher(activity);
                }
            } else {
                removeLauncher(activity);
            }
        } catch (Exception e) {
        }
        if (!(activity instanceof ui.BaseSdkActivity)) {
            // Remembers the latest activity that is not an SDK screen.
            this.lastNonSdkActivity = activity;
        }
        try {
            // Lets onGlobalLayout watch this activity's window for keyboard changes until it is
            // paused.
            activity.getWindow().getDecorView().getRootView().getViewTreeObserver().addOnGlobalLayoutListener(this);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Locale and night-mode changes are applied to the application's resources, not the
        // activity's.
        Context context = application;
        currentActivity = activity;
        removeLauncher(activity);
        try {
            String language = ChatUtil.getLanguage();
            if (language != null && language.trim().length() > 0) {
                // "zh_TW" maps to a Chinese locale with country TW, and "id" maps to the "in"
                // language code; any other value is used as the language as is.
                Locale locale = (language.equalsIgnoreCase("zh_TW") || language.equalsIgnoreCase("zh_tw")) ? new Locale("zh", "TW") : language.equalsIgnoreCase("id") ? new Locale("in") : new Locale(language);
                Locale.setDefault(locale);
                Configuration configuration = new Configuration();
                configuration.locale = locale;
                context.getResources().updateConfiguration(configuration, null);
            }
        } catch (Exception e) {
        }
        SharedPreferences preferences = common.DeviceUtil.getPreferences();
        // Only when following the system theme, which is the default, is the theme set: uiMode &
        // 48 gives the night-mode bits, 32 (night) picks the first theme id and 16 (not night) the
        // second, and an undefined mode leaves the theme unchanged.
        if (preferences != null && preferences.getBoolean("SYNC_WITH_OS", true)) {
            int nightMode = context.getResources().getConfiguration().uiMode & 48;
            if (nightMode != 16) {
                if (nightMode != 32) {
                    return;
                }
                ThemeManager.setTheme(2132083516);
                return;
            }
            ThemeManager.setTheme(2132083517);
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    /**
     * Brings the current activity's launcher in line with shouldShowLauncher. With no launcher
     * views found, it adds one if allowed. With a launcher present but no longer allowed, it
     * removes it. Otherwise it restyles the icon and badge backgrounds from the current theme and
     * starts a refresh thread with both views.
     */
    public final void refreshLauncher() {
        try {
            if (currentActivity != null && !launcher.LauncherState.disabled) {
                Activity activity = currentActivity;
                ImageView view = null;
                TextView textView = null;
                ViewGroup viewGroup = activity == null ? null : (ViewGroup) launcher.LauncherState.views.get(activity.hashCode());
                if (viewGroup != null) {
                    view = (ImageView) viewGroup.findViewById(2131365339);
                    textView = (TextView) viewGroup.findViewById(2131365338);
                    if (textView != null) {
                        textView.setTypeface(common.DeviceUtil.regularTypeface);
                    }
                }
                if (view == null || textView == null) {
                    if (shouldShowLauncher(currentActivity)) {
                        addLauncher(currentActivity);
                        return;
                    }
                    return;
                }
                if (!shouldShowLauncher(currentActivity)) {
                    removeLauncher(currentActivity);
                    return;
                }
                theme.ThemedContext themedContext = new theme.ThemedContext(viewGroup.getContext(), ThemeManager.themeId);
                GradientDrawable iconBackground = new GradientDrawable();
                iconBackground.setShape(GradientDrawable.OVAL);
                iconBackground.setColor(ColorUtil.getAttrColor(themedContext, 2130969992));
                iconBackground.setSize(common.DeviceUtil.dpToPx(2.0f), common.DeviceUtil.dpToPx(2.0f));
                view.setBackground(iconBackground);
                GradientDrawable badgeBackground = new GradientDrawable();
                badgeBackground.setShape(GradientDrawable.OVAL);
                badgeBackground.setColor(ColorUtil.getAttrColor(themedContext, 2130969994));
                textView.setBackground(badgeBackground);
                new tasks.LauncherRefreshThread(this, view, textView).start();
                view.invalidate();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Watches process-wide foreground and background changes with an observer that holds this
     * manager.
     */
    public final void initLauncher() {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppForegroundObserver(this));
    }

    /**
     * Runs on each layout pass of the resumed activity's window, and only in mode 1.
     */
    @Override
    public final void onGlobalLayout() {
        try {
            if (launcherConfig != null && this.launcherConfig.mode == 1) {
                View rootView = currentActivity.getWindow().getDecorView().getRootView();
                Rect rect = new Rect();
                rootView.getWindowVisibleDisplayFrame(rect);
                int height = rootView.getHeight();
                // a hidden area over 15% of the screen means the keyboard is open
                if (height - rect.bottom > height * 0.15d) {
                    keyboardVisible = true;
                    removeLauncher(currentActivity);
                    return;
                }
                keyboardVisible = false;
                // The overlayShown check keeps a launcher that is already up from being re-added
                // on every layout pass.
                if (shouldShowLauncher(currentActivity) && !overlayShown) {
                    LauncherOverlayManager launcherOverlayManager = ManagerHolder.manager;
                    if (launcherOverlayManager != null) {
                        launcherOverlayManager.handler.post(new DelayedActionRunnable(this, 1));
                    }
                }
            }
        } catch (Exception e) {
        }
    }
}
