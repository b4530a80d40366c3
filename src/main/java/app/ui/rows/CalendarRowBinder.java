/*
 * Shows one calendar day per item, each with its own nested list of notices. Binding a day builds
 * a new NoticeRowBinder, passes it clickListener if one is set, fills it with the day's notice
 * list and installs it as the adapter of dayList. Taps on notices therefore reach clickListener
 * with the notice, its position within that day and what was tapped.
 */
package app.ui.rows;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obnenix.myplant.data.model.CalendarDTO;
import com.obnenix.myplant.data.model.LeftImageDTO;

import app.ui.adapter.BaseRowAdapter;
import app.common.NoticeScreen;
import app.databinding.CalendarItemBinding;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class CalendarRowBinder extends BaseRowAdapter<CalendarDTO, CalendarItemBinding> {
    // handed on to the notice list of every day
    public Function3<? super LeftImageDTO, ? super Integer, ? super NoticeScreen, Unit> clickListener;

    @Override
    public ViewDataBinding createBinding(ViewGroup viewGroup) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        return CalendarItemBinding.inflate(from, viewGroup, false);
    }

    @Override
    public void bindItem(ViewDataBinding viewDataBinding, Object obj, int i) {
        CalendarItemBinding rowItemCalendarBinding = (CalendarItemBinding) viewDataBinding;
        CalendarDTO calendarDTO = (CalendarDTO) obj;
        rowItemCalendarBinding.setCalendar(calendarDTO);
        // A fresh nested adapter per bind means clickListener is copied at bind time, so changing
        // it later affects only days bound after the change.
        NoticeRowBinder noticeRowBinder = new NoticeRowBinder();
        Function3<? super LeftImageDTO, ? super Integer, ? super NoticeScreen, Unit> triConsumer = this.clickListener;
        if (triConsumer != null) {
            noticeRowBinder.setClickListener(triConsumer);
        }
        noticeRowBinder.setItems(calendarDTO.getNoticeList());
        RecyclerView recyclerView = rowItemCalendarBinding.dayList;
        recyclerView.setAdapter(noticeRowBinder);
    }
}
