package ui;

import com.obnenix.myplant.ui.module.notice.detail.NoticeDetailActivity;

/**
 * The activity component is cast to this in NoticeDetailActivityBase.onCreate, before super.onCreate.
 */
public interface NoticeDetailInjector {
    void inject(NoticeDetailActivity activity);
}
