package modules;

public final class ThemeManager {
    /** The current theme; the light theme until the night mode picks another. */
    public static int themeId = 2132083517;

    public static void setTheme(int id) {
        themeId = id;
    }
}
