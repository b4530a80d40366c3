package appcontext;

import android.content.Context;

/**
 * Holds the application context that the singletons are built from.
 */
public final class AppContextModule {
    public final Context applicationContext;

    public AppContextModule(Context applicationContext) {
        this.applicationContext = applicationContext;
    }
}
