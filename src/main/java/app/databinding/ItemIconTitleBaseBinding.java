/*
 * Base for the icon-and-title item binding; the constructor forwards only component, root and
 * observed-field count to ViewDataBinding, keeping none of the three views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemIconTitleBaseBinding extends ViewDataBinding {
    public ItemIconTitleBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView, TextView subTitleView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
    }

}
