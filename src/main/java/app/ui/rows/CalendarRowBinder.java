package app.ui.rows;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obnenix.myplant.data.model.CalendarDTO;
import com.obnenix.myplant.data.model.LeftImageDTO;

import app.ui.adapter.BaseRowAdapter;
import app.common.NoticeScreen;
import app.databinding.RowItemCalendarBinding;
import app.databinding.RowItemNoticeBinding;

/**
 * One row per day, and each row holds its own nested notice list.
 */
public final class CalendarRowBinder extends BaseRowAdapter<CalendarDTO, RowItemCalendarBinding> {
    // handed on to the notice list of every day
    public od.q_2<? super LeftImageDTO, ? super Integer, ? super NoticeScreen, fd.g_2> clickListener;

    @Override
    public ViewDataBinding createBinding(ViewGroup viewGroup) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        RowItemCalendarBinding inflate = RowItemCalendarBinding.inflate(from, viewGroup, false);
        return inflate;
    }

    @Override
    public void bindItem(ViewDataBinding viewDataBinding, Object obj, int i) {
        RowItemCalendarBinding rowItemCalendarBinding = (RowItemCalendarBinding) viewDataBinding;
        CalendarDTO calendarDTO = (CalendarDTO) obj;
        rowItemCalendarBinding.setCalendar(calendarDTO);
        // Each bind makes a fresh notice adapter, so a recycled row never shows another day's
        // notices.
        BaseRowAdapter<LeftImageDTO, RowItemNoticeBinding> noticeRowBinder = new NoticeRowBinder();
        od.q_2<? super LeftImageDTO, ? super Integer, ? super NoticeScreen, fd.g_2> triConsumer = this.clickListener;
        // Set clickListener before binding. Rows bound while it is null get notice adapters
        // without it.
        if (triConsumer != null) {
            noticeRowBinder.setClickListener(triConsumer);
        }
        noticeRowBinder.setItems(calendarDTO.getNoticeList());
        RecyclerView recyclerView = rowItemCalendarBinding.rvNotice;
        recyclerView.setAdapter(noticeRowBinder);
    }
}
