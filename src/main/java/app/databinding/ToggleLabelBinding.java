package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obnenix.myplant.R;

/**
 * Base for a label with a check icon. Values go through the abstract setters, which in the
 * implementation raise dirty flags.
 */
public abstract class ToggleLabelBinding extends ViewDataBinding {

    public String labelValue;
    public Boolean checkedValue;

    public final ImageView icon;
    public final TextView label;

    public abstract void setLabelValue (String labelValue);
    public abstract void setCheckedValue (Boolean checkedValue);

    public static final int defaultFlag = 0;

    public ToggleLabelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
    }

    // A picker row (row_item_picker), made by the picker's row binder.
    public static ToggleLabelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.row_item_picker, root, attachToRoot);
    }

}
