/*
 * Copies each emitted description string into the description view of the notice detail and
 * replaces the previous text.
 */
package ui;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.notice.detail.NoticeDetailActivity;

/**
 * Shows a description text in the notice's description view.
 */
public final class DescriptionObserver implements Observer<Object> {
    public final NoticeDetailActivity activity;

    public DescriptionObserver(NoticeDetailActivity noticeDetailActivity) {
        this.activity = noticeDetailActivity;
    }

    @Override
    public void onChanged(Object o) {
        // Runs on every emission; null clears the view, and a value that is not a String fails the
        // cast.
        this.activity.mBinding.descriptionView.setText((String) o);
    }
}
