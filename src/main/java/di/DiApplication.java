package di;

import android.app.Application;

import app.di.AppComponent;
import app.di.SingletonComponentBase;

import appcontext.AppContextModule;

import com.obnenix.myplant.MyPlantApp;

import data.DataModule;
import data.DatabaseModule;

import hilt.internal.GeneratedComponentManager;

import remote.RetrofitModule;

/**
 * The application's injecting base: builds the app component on first use and injects the
 * application before its onCreate runs.
 */
public abstract class DiApplication extends Application implements GeneratedComponentManager<Object> {
    public volatile Object component;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new AppComponent(new DataModule(), new AppContextModule(this), new DatabaseModule(), new RetrofitModule());
                }
            }
        }
        return component;
    }

    @Override
    public void onCreate() {
        // MyPlantApp.onCreate reads storage right after this returns.
        ((SingletonComponentBase) generatedComponent()).injectMyPlantApp((MyPlantApp) this);
        super.onCreate();
    }
}
