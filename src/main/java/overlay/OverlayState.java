package overlay;

import android.app.Activity;

/**
 * A pending overlay-menu request, set by the host: with no target, the menu shows on the activity
 * that resumes next.
 */
public final class OverlayState {
    public static boolean menuRequested;
    public static Activity menuTarget;
}
