/*
 * Writes each emitted date string straight into the date view of the notice detail.
 */
package ui;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.notice.detail.NoticeDetailActivity;

/**
 * Shows a date text in the notice's date view.
 */
public final class DateObserver implements Observer<Object> {
    public final NoticeDetailActivity activity;

    public DateObserver(NoticeDetailActivity noticeDetailActivity) {
        this.activity = noticeDetailActivity;
    }

    @Override
    public void onChanged(Object o) {
        // A null value clears the view; a value that is not a String fails the cast.
        this.activity.mBinding.dateView.setText((String) o);
    }
}
