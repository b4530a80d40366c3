/*
 * Abstract binding base for a row with an icon and a text label; it keeps the label text and the
 * nullable checked state, which subclasses store through the two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ToggleLabelBinding extends ViewDataBinding {

    public String labelValue;
    public Boolean checkedValue;

    /**
     * Assigned once in the constructor from views the subclass locates, and final afterwards.
     */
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

}
