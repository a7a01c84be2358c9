package launcher;

import android.view.View;

import java.util.HashMap;

public final class LauncherState {
    public static boolean disabled;
    /** The launcher views, keyed by their activity's hashCode. */
    public static final HashMap<Integer, View> views = new HashMap<>();
}
