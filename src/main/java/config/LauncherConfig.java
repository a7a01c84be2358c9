package config;

public final class LauncherConfig {
    /** 1 is the fixed corner, 2 the draggable launcher. */
    public final int mode;

    public LauncherConfig(int mode) {
        this.mode = mode;
    }
}
