package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.obnenix.myplant.R;

/**
 * The row_item_menu base binding under the name its row binder uses, with the inflate the row binder calls.
 */
public abstract class RowItemMenuBinding extends MenuItemBinding {

    public RowItemMenuBinding(Object bindingComponent, View view, int localFieldCount, ConstraintLayout container, ImageView icon, TextView count, TextView label) {
        super(bindingComponent, view, localFieldCount, container, icon, count, label);
    }

    public static RowItemMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.row_item_menu, root, attachToRoot);
    }
}
