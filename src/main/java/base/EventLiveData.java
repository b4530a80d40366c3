package base;

/**
 * The one-shot LiveData (LiveEvent) under the name the settings view model uses.
 */
public class EventLiveData<T> extends LiveEvent<T> {
    public EventLiveData(T initial) {
        super(initial);
    }
}
