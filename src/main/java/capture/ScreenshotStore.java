package capture;

import java.io.File;

public final class ScreenshotStore {
    /** The last screenshot offered in the popup, kept for the chat to attach. */
    public static File pendingScreenshot;
}
