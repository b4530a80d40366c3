package app.di;

import com.obnenix.myplant.MyPlantApp;

/**
 * The application's component: injects the application and starts the service and activity
 * components.
 */
public abstract class SingletonComponentBase {
    public abstract void injectMyPlantApp(MyPlantApp application);

    public abstract ServiceComponentBuilder serviceComponentBuilder();

    public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();
}
