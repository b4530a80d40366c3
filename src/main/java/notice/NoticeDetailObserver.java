/*
 * Launches the detail screen for each non-null value, which must be a LeftImageDTO or the cast
 * fails; null is ignored.
 */
package notice;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.data.model.LeftImageDTO;
import com.obnenix.myplant.ui.module.notice.NoticeActivity;
import com.obnenix.myplant.ui.module.notice.detail.NoticeDetailActivity;

/**
 * Opens the detail of a tapped notice.
 */
public final class NoticeDetailObserver implements Observer<Object> {
    public final NoticeActivity activity;

    public NoticeDetailObserver(NoticeActivity noticeActivity) {
        this.activity = noticeActivity;
    }

    @Override
    public void onChanged(Object o) {
        if (o != null) {
            // Each notification opens a new detail screen, since nothing here resets the value.
            NoticeDetailActivity.Companion.launch(this.activity, (LeftImageDTO) o);
        }
    }
}
