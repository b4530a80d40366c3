package app.ui.rows;

import com.obnenix.myplant.data.model.LeftImageDTO;

import app.common.NoticeScreen;

/**
 * Opens the notice detail with the position captured at bind time.
 */
public final class NoticeDetailAction extends pd.i_2 implements od.a_2 {
    public final NoticeRowBinder binder;
    public final LeftImageDTO notice;
    public final int position;

    @Override
    public Object a() {
        od.q_2<? super LeftImageDTO, ? super Integer, ? super NoticeScreen, fd.g_2> triConsumer = this.binder.triClickCallback;
        // With no callback set, returns null instead of the callback's result.
        if (triConsumer == null) {
            return null;
        }
        return triConsumer.c(this.notice, Integer.valueOf(this.position), NoticeScreen.NoticeDetail);
    }

    public NoticeDetailAction(NoticeRowBinder noticeRowBinder, LeftImageDTO leftImageDTO, int i) {
        super(0);
        this.binder = noticeRowBinder;
        this.notice = leftImageDTO;
        this.position = i;
    }
}
