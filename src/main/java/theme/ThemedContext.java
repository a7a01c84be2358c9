package theme;

import android.content.Context;
import android.view.ContextThemeWrapper;

public final class ThemedContext extends ContextThemeWrapper {
    public ThemedContext(Context context, int theme) {
        super(context, theme);
    }
}
