/*
 * An abstract retained-scope component whose only job is handing out activity component builders.
 */
package app.di;

public abstract class ActivityRetainedComponentBase {
    public abstract ActivityComponentBuilder activityComponentBuilder();
}
