package screen;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.calendar.CalendarActivity;

import kotlin.Unit;
import notice.NoticeItemObserver;

/**
 * Opens the attachments of a tapped notice of the day, as the notice list does; a document picked
 * from them is downloaded here and then opened.
 */
public final class ActionObserver implements Observer<Object> {
    public final CalendarActivity activity;

    public ActionObserver(CalendarActivity calendarActivity) {
        this.activity = calendarActivity;
    }

    @Override
    public void onChanged(Object o) {
        new NoticeItemObserver(this.activity, document -> {
            this.activity.downloadDocument(document);
            return Unit.INSTANCE;
        }).onChanged(o);
    }
}
