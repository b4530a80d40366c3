/*
 * Abstract binding for a menu row. It stores a container, icon, count and label view handed in by
 * a subclass, plus the MenuDTO that setMenu implementations bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obnenix.myplant.data.model.MenuDTO;

public abstract class MenuItemBinding extends ViewDataBinding {
    public static final int LAYOUT_ID = 0;
    public final ConstraintLayout container;
    public final ImageView icon;
    public final TextView count;
    public final TextView label;
    public MenuDTO menu;
    // the count view under the name MenuRowBinder uses
    public final TextView tvCount;

    public MenuItemBinding(Object bindingComponent, View view, int localFieldCount, ConstraintLayout container, ImageView icon, TextView count, TextView label) {
        super(bindingComponent, view, localFieldCount);
        this.container = container;
        this.icon = icon;
        this.count = count;
        // count and tvCount are both final and set from the same argument, so they always hold the
        // same TextView.
        this.tvCount = count;
        this.label = label;
    }

    public abstract void setMenu(MenuDTO menu);
}
