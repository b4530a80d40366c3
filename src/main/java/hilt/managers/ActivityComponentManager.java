/*
 * Holds one activity and, on first request, builds its component from the application's component.
 * It caches the result with double-checked locking, so later calls return the same object.
 */
package hilt.managers;

import android.app.Activity;

import app.di.SingletonComponentBase;

import hilt.internal.GeneratedComponentManager;

/**
 * Builds an activity's component from the application's component, once per activity.
 */
public class ActivityComponentManager implements GeneratedComponentManager<Object> {
    public volatile Object component;
    public final Object componentLock = new Object();
    public final Activity activity;

    public ActivityComponentManager(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    /**
     * Protected so a subclass can build differently. The application must implement
     * GeneratedComponentManager and return a SingletonComponentBase, or a cast fails, and each
     * call builds a fresh retained component.
     */
    protected Object createComponent() {
        SingletonComponentBase appComponent =
                (SingletonComponentBase) ((GeneratedComponentManager<?>) activity.getApplication()).generatedComponent();
        return appComponent.retainedComponentBuilder().build().activityComponentBuilder().activity(activity).build();
    }
}
