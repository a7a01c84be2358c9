package badge;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;

import common.DeviceUtil;

public final class LauncherBadge {
    public static Drawable loadDrawable(Context context, int id) {
        return context.getResources().getDrawable(id, context.getTheme());
    }

    /**
     * The unread count that the preferences keep under "unread_count", 0 if none.
     */
    public static int getUnreadCount() {
        SharedPreferences preferences = DeviceUtil.getPreferences();
        return preferences == null ? 0 : preferences.getInt("unread_count", 0);
    }
}
