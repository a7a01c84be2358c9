package utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;

import com.zoho.livechat.android.ui.activities.ChatActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Hashtable;
import java.util.Iterator;

import common.DeviceUtil;
import models.Chat;

/**
 * Reads the chat settings that the host keeps in the library's preferences, and opens the chat.
 */
public final class ChatUtil {
    private static boolean getFlag(String key, boolean defaultValue) {
        SharedPreferences preferences = DeviceUtil.getPreferences();
        return preferences == null ? defaultValue : preferences.getBoolean(key, defaultValue);
    }

    private static String getString(String key) {
        SharedPreferences preferences = DeviceUtil.getPreferences();
        return preferences == null ? null : preferences.getString(key, null);
    }

    public static boolean isSdkEnabled() {
        return getFlag("sdk_enabled", true);
    }

    public static boolean isChatEnabled() {
        return getFlag("chat_enabled", true);
    }

    public static boolean isLauncherEnabled() {
        return getFlag("launcher_enabled", true);
    }

    public static boolean isLauncherHidden() {
        return getFlag("launcher_hidden", false);
    }

    public static boolean isAccessAllowed() {
        return getFlag("access_allowed", true);
    }

    /**
     * The cached app config, a JSON object kept under "app_config"; null when none is cached.
     */
    public static Hashtable getAppConfig() {
        String json = getString("app_config");
        if (json == null) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            Hashtable config = new Hashtable();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                config.put(key, object.get(key));
            }
            return config;
        } catch (JSONException e) {
            return null;
        }
    }

    public static boolean toBoolean(Object value) {
        return "true".equals(String.valueOf(value));
    }

    public static String getLanguage() {
        return getString("language");
    }

    /**
     * Stores the cached app config's launcher mode under "launcher_mode", where addLauncher reads it.
     */
    public static void syncLauncherSettings() {
        Hashtable config = getAppConfig();
        if (config != null && config.containsKey("launcher_mode")) {
            DeviceUtil.getPreferences().edit().putInt("launcher_mode", Integer.parseInt(String.valueOf(config.get("launcher_mode")))).apply();
        }
    }

    public static void openChat(Activity activity) {
        Chat chat = getCurrentChat();
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra("chid", chat == null ? "temp_chid" : chat.chatId);
        activity.startActivity(intent);
    }

    /**
     * The chat whose id the preferences keep under "current_chid", or null.
     */
    public static Chat getCurrentChat() {
        String chatId = getString("current_chid");
        if (chatId == null) {
            return null;
        }
        Chat chat = new Chat();
        chat.chatId = chatId;
        return chat;
    }

    public static Drawable getTintedDrawable(Context context, int id, int color) {
        Drawable drawable = context.getResources().getDrawable(id, context.getTheme()).mutate();
        drawable.setTint(color);
        return drawable;
    }
}
