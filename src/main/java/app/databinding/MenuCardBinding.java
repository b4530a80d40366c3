/*
 * Abstract binding for a menu card. It holds an icon, a badge image and a label passed in by a
 * subclass, plus the MenuDTO that setMenu implementations store and bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obnenix.myplant.data.model.MenuDTO;

public abstract class MenuCardBinding extends ViewDataBinding {
    public static final int LAYOUT_ID = 0;
    public final ImageView icon;
    public final ImageView badge;
    public final TextView label;
    public MenuDTO menu;

    public MenuCardBinding(Object bindingComponent, View view, int localFieldCount, ImageView icon, ImageView badge, TextView label) {
        super(bindingComponent, view, localFieldCount);
        this.icon = icon;
        this.badge = badge;
        this.label = label;
    }

    public abstract void setMenu(MenuDTO menu);
}
