/*
 * Stand-in for LitePal's Application (no registry here serves LitePal): keeps the application
 * context that DataSupport opens its database with.
 */
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        // This returns null before onCreate has run; LitePal's own getContext throws instead.
        return context;
    }
}
