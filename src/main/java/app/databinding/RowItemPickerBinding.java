package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.obnenix.myplant.R;

/**
 * A picker row (row_item_picker): the label with its check icon, as the picker's row binder
 * makes and fills it. The mapper builds ToggleLabelImplBinding for this layout.
 */
public abstract class RowItemPickerBinding extends ToggleLabelBinding {

    public RowItemPickerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView label) {
        super(_bindingComponent, _root, _localFieldCount, icon, label);
    }

    public static RowItemPickerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.row_item_picker, root, attachToRoot);
    }

    public void setLabel(String label) {
        setLabelValue(label);
    }

    public void setChecked(boolean checked) {
        setCheckedValue(checked);
    }
}
