/*
 * Reports a request for a notice's detail screen through the owning NoticeRowBinder's
 * triClickCallback, passing the notice, its bound position and NoticeDetail. The callback is read
 * each time the action runs, so setting it after binding still takes effect. The action returns
 * whatever the callback returns, or null when no callback is set.
 */
package app.ui.rows;

import com.obnenix.myplant.data.model.LeftImageDTO;

import app.common.NoticeScreen;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class NoticeDetailAction extends Lambda<Object> implements Function0<Object> {
    public final NoticeRowBinder binder;
    public final LeftImageDTO notice;
    public final int position;

    @Override
    public Object invoke() {
        Function3<? super LeftImageDTO, ? super Integer, ? super NoticeScreen, Unit> triConsumer = this.binder.triClickCallback;
        if (triConsumer == null) {
            return null;
        }
        return triConsumer.invoke(this.notice, Integer.valueOf(this.position), NoticeScreen.NoticeDetail);
    }

    public NoticeDetailAction(NoticeRowBinder noticeRowBinder, LeftImageDTO leftImageDTO, int i) {
        super(0);
        this.binder = noticeRowBinder;
        this.notice = leftImageDTO;
        this.position = i;
    }
}
