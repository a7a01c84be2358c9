package utils;

/**
 * Switches that the host app sets; all are false until it does.
 */
public final class SdkFlags {
    public static boolean initialized;
    public static boolean launcherSuppressed;
}
