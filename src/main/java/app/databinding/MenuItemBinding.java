package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obnenix.myplant.R;

import com.obnenix.myplant.data.model.MenuDTO;

/**
 * Views of one menu row. MenuItemBindingImpl binds container, icon and label, and never sets
 * tvCount.
 */
public abstract class MenuItemBinding extends ViewDataBinding {
    public static final int LAYOUT_ID = 0;
    public final ConstraintLayout container;
    public final ImageView icon;
    public final TextView tvCount;
    public final TextView label;
    public MenuDTO menu;

    public MenuItemBinding(Object bindingComponent, View view, int localFieldCount, ConstraintLayout container, ImageView icon, TextView count, TextView label) {
        super(bindingComponent, view, localFieldCount);
        this.container = container;
        this.icon = icon;
        this.tvCount = count;
        this.label = label;
    }

    public abstract void setMenu(MenuDTO menu);

    public static MenuItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.row_item_menu, root, attachToRoot);
    }
}
