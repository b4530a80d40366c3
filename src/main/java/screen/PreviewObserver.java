/*
 * Receives the notice picked in the calendar's day view and hands it to the notice detail screen
 * as a LeftImageDTO.
 */
package screen;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.data.model.LeftImageDTO;
import com.obnenix.myplant.ui.module.calendar.CalendarActivity;
import com.obnenix.myplant.ui.module.notice.detail.NoticeDetailActivity;

/**
 * Opens the detail of a tapped notice of the day.
 */
public final class PreviewObserver implements Observer<Object> {
    public final CalendarActivity activity;

    public PreviewObserver(CalendarActivity calendarActivity) {
        this.activity = calendarActivity;
    }

    @Override
    public void onChanged(Object o) {
        // A null value starts nothing; any other value must be a LeftImageDTO, or the cast fails.
        if (o != null) {
            NoticeDetailActivity.Companion.launch(this.activity, (LeftImageDTO) o);
        }
    }
}
