package notice;

import com.obnenix.myplant.ui.module.notice.NoticeActivity;

/**
 * The activity component is cast to this in NoticeActivityBase.onCreate, before super.onCreate.
 */
public interface NoticeInjector {
    void inject(NoticeActivity activity);
}
