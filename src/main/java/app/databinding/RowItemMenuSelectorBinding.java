package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.obnenix.myplant.R;

/**
 * The row_item_menu_selector base binding under the name its row binder uses, with the inflate the row binder calls.
 */
public abstract class RowItemMenuSelectorBinding extends MenuCardBinding {

    public RowItemMenuSelectorBinding(Object bindingComponent, View view, int localFieldCount, ImageView icon, ImageView badge, TextView label) {
        super(bindingComponent, view, localFieldCount, icon, badge, label);
    }

    public static RowItemMenuSelectorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.row_item_menu_selector, root, attachToRoot);
    }
}
