package ui;

import androidx.lifecycle.Observer;

import com.obnenix.myplant.ui.module.notice.detail.NoticeDetailActivity;

/**
 * Gives the screen the toolbar's title as its own title.
 */
public final class TitleObserver implements Observer<Object> {
    public final NoticeDetailActivity activity;

    public TitleObserver(NoticeDetailActivity noticeDetailActivity) {
        this.activity = noticeDetailActivity;
    }

    @Override
    public void onChanged(Object o) {
        this.activity.setTitle((String) o);
    }
}
