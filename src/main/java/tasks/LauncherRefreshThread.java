package tasks;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zoho.livechat.android.operation.LauncherOverlayManager;

import badge.LauncherBadge;

/**
 * Reads the unread count off the main thread, then shows it in the badge on the manager's handler,
 * or hides the badge (INVISIBLE) when it is 0.
 */
public final class LauncherRefreshThread extends Thread {
    public final LauncherOverlayManager manager;
    public final TextView badge;

    public LauncherRefreshThread(LauncherOverlayManager manager, ImageView icon, TextView badge) {
        this.manager = manager;
        this.badge = badge;
    }

    @Override
    public void run() {
        int unreadCount = LauncherBadge.getUnreadCount();
        manager.handler.post(() -> {
            if (unreadCount > 0) {
                badge.setText(String.valueOf(unreadCount));
                badge.setVisibility(View.VISIBLE);
            } else {
                badge.setVisibility(View.INVISIBLE);
            }
        });
    }
}
