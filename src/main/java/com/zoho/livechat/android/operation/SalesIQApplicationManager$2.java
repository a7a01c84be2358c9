package com.zoho.livechat.android.operation;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Refreshes the launcher when the app comes to the foreground.
 */
public final class SalesIQApplicationManager$2 implements DefaultLifecycleObserver {
    public final LauncherOverlayManager owner;

    public SalesIQApplicationManager$2(LauncherOverlayManager launcherOverlayManager) {
        this.owner = launcherOverlayManager;
    }

    @Override
    public void onStart(LifecycleOwner lifecycleOwner) {
        this.owner.refreshLauncher();
    }
}
