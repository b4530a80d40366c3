package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.obnenix.myplant.ui.custom.FontIcons;

import androidx.databinding.DataBindingUtil;

import com.obnenix.myplant.R;

/**
 * The row_item_drawer base binding under the name its row binder uses, with the inflate the row binder calls.
 */
public abstract class RowItemDrawerBinding extends DrawerItemBinding {

    public RowItemDrawerBinding(Object bindingComponent, View view, int localFieldCount, FontIcons iconView, ImageView iconImage, TextView countText, TextView titleText) {
        super(bindingComponent, view, localFieldCount, iconView, iconImage, countText, titleText);
    }

    public static RowItemDrawerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.row_item_drawer, root, attachToRoot);
    }
}
