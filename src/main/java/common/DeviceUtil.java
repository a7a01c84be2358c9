package common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;

import com.zoho.livechat.android.operation.LauncherOverlayManager;

import modules.ManagerHolder;

public final class DeviceUtil {
    public static Typeface regularTypeface;

    /**
     * The library's preferences, or null while no manager has started.
     */
    public static SharedPreferences getPreferences() {
        LauncherOverlayManager manager = ManagerHolder.manager;
        return manager == null ? null : manager.getApplication().getSharedPreferences("livechat", Context.MODE_PRIVATE);
    }

    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getDisplayWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * The saved launcher position {x, y}; -1 where none is saved.
     */
    public static int[] getLauncherPosition() {
        SharedPreferences preferences = getPreferences();
        if (preferences == null) {
            return new int[]{-1, -1};
        }
        return new int[]{preferences.getInt("launcher_x", -1), preferences.getInt("launcher_y", -1)};
    }

    public static void saveLauncherPosition(int[] position) {
        SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            preferences.edit().putInt("launcher_x", position[0]).putInt("launcher_y", position[1]).apply();
        }
    }
}
