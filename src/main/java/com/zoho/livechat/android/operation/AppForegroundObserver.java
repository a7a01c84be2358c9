package com.zoho.livechat.android.operation;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Refreshes the launcher when the app comes to the foreground.
 */
public final class AppForegroundObserver implements DefaultLifecycleObserver {
    public final LauncherOverlayManager owner;

    public AppForegroundObserver(LauncherOverlayManager launcherOverlayManager) {
        this.owner = launcherOverlayManager;
    }

    @Override
    public void onStart(LifecycleOwner lifecycleOwner) {
        this.owner.refreshLauncher();
    }
}
