package jp.symetix.efcmc.di;

import android.content.Context;

/**
 * Holds the shop's component. Reached both as the field appComponent and as getAppComponent().
 * init builds it once per application context.
 */
public final class AppInjector {
    public static AppComponent appComponent;

    private static Context initContext;

    private AppInjector() {
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    public static synchronized void init(Context context) {
        Context application = context.getApplicationContext();
        if (appComponent == null || initContext != application) {
            initContext = application;
            appComponent = DaggerAppComponent.factory().create(application);
        }
    }
}
