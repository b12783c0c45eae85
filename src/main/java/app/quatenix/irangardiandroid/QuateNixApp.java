/*
 * After the base onCreate, applies the theme, then installs fonts, crash reporting and analytics,
 * in that order.
 */
package app.quatenix.irangardiandroid;

import android.app.Application;

/**
 * Application entry point.
 */
public final class QuateNixApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ThemeManager.INSTANCE.apply(this);
        AppFont.INSTANCE.install(this);
        CrashReporter.INSTANCE.install(this);
        Analytics.INSTANCE.install(this);
    }
}
