package screen;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.data.model.AttachmentDTO;
import com.obnenix.myplant.ui.module.calendar.CalendarActivity;

import app.attachment.DocumentFragment;

/**
 * Hands a downloaded document to an app that views it, as the notice detail does.
 */
public final class DownloadedDocumentObserver implements Observer<Object> {
    public final CalendarActivity activity;

    public DownloadedDocumentObserver(CalendarActivity calendarActivity) {
        this.activity = calendarActivity;
    }

    @Override
    public void onChanged(Object o) {
        DocumentFragment.open(this.activity, ((AttachmentDTO) o).getDownloadedFilePath());
    }
}
