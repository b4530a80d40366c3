/*
 * Declares the binding shape for the calendar row layout: the icon, day list and title views, plus
 * the calendar model field. The constructor stores the three views it receives. inflate builds a
 * binding from row_item_calendar, and subclasses supply setCalendar to push a model into these
 * views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.obnenix.myplant.R;

public abstract class CalendarItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final android.widget.ImageView iconImage;
    public final androidx.recyclerview.widget.RecyclerView dayList;
    public final android.widget.TextView titleLabel;
    public com.obnenix.myplant.data.model.CalendarDTO calendar;

    static {
        DEFAULT_VALUE = 0;
    }

    public CalendarItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconImage
        , androidx.recyclerview.widget.RecyclerView dayList
        , android.widget.TextView titleLabel
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.dayList = dayList;
        this.titleLabel = titleLabel;
    }

    public static CalendarItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passing null as the binding component makes inflation use the default component;
        // attachToRoot decides whether the row is added to root right away.
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_item_calendar, root, attachToRoot, null);
    }

    public abstract void setCalendar(com.obnenix.myplant.data.model.CalendarDTO Calendar);
}
