package ui;

import android.app.Activity;

/**
 * Base of the library's own screens; the launcher never shows over them.
 */
public class BaseSdkActivity extends Activity {
}
