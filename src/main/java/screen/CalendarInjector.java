package screen;

import com.obnenix.myplant.ui.module.calendar.CalendarActivity;

/**
 * The activity component is cast to this in CalendarActivityBase.onCreate, before super.onCreate.
 */
public interface CalendarInjector {
    void inject(CalendarActivity activity);
}
