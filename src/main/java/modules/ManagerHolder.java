package modules;

import com.zoho.livechat.android.operation.LauncherOverlayManager;

public final class ManagerHolder {
    /** The one manager, set by its constructor. */
    public static LauncherOverlayManager manager;
}
