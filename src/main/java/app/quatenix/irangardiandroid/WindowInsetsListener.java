/*
 * Forwards every inset pass to MainActivity.applyWindowInsets and returns whatever insets that
 * call gives back.
 */
package app.quatenix.irangardiandroid;

import android.view.View;
import android.view.WindowInsets;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        return MainActivity.applyWindowInsets(view, windowInsets);
    }
}
