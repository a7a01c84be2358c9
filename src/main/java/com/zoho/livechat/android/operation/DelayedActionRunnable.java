/*
 * Deferred task bound to one LauncherOverlayManager. run reads the stored kind, and both the case
 * for 0 and the default call refreshLauncher, so every kind value refreshes the launcher of the
 * manager given at construction.
 */
package com.zoho.livechat.android.operation;

public final class DelayedActionRunnable implements Runnable {
    public final int kind;
    public final LauncherOverlayManager owner;

    public DelayedActionRunnable(LauncherOverlayManager launcherOverlayManager, int kind) {
        this.kind = kind;
        this.owner = launcherOverlayManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        LauncherOverlayManager launcherOverlayManager = this.owner;
        switch (kind) {
            case 0:
                launcherOverlayManager.refreshLauncher();
                return;
            default:
                launcherOverlayManager.refreshLauncher();
                return;
        }
    }
}
