/*
 * Binds a MenuDTO to a card. The icon is loaded from the string iconUrl returns, the label shows
 * the menu's text, and the badge background shows one of two check drawables depending on
 * isSelected. setMenu sets dirty bit 1 and invalidateAll sets bit 2. executeBindings rewrites all
 * three views when either bit is set.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obnenix.myplant.R;
import com.obnenix.myplant.data.model.MenuDTO;

import app.binding.ImageBindingAdapter;
import app.resources.ColorStateListResolver;

public class MenuCardBindingImpl extends RowItemMenuSelectorBinding {
    public long dirtyFlags;

    public MenuCardBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Maps 4 views with no includes or id lookups: root card 0, icon 1, label 2, badge 3.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    private MenuCardBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindImpl) {
        super(bindingComponent, view, 0, (ImageView) bindImpl[1], (ImageView) bindImpl[3], (TextView) bindImpl[2]);

        // -1 until invalidateAll narrows it to 2.
        this.dirtyFlags = -1;

        this.icon.setTag(null);
        this.badge.setTag(null);
        ((CardView) bindImpl[0]).setTag(null);
        this.label.setTag(null);
        view.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void setMenu(MenuDTO menu) {
        this.menu = menu;

        synchronized (this) {
            // Bit 1 marks a new menu. Id 2 for notifyPropertyChanged is the id setVariable
            // accepts.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 2) {
            setMenu((MenuDTO) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        Drawable drawable;
        String menuIcon = null;
        String text;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults apply to a null menu: not selected, so the badge gets ic_check_disabled,
        // while the icon and label receive null.
        boolean selected = false;

        MenuDTO menu = this.menu;

        if ((dirtyFlags & 3) != 0) {
            if (menu != null) {
                selected = menu.isSelected();
                menuIcon = menu.iconUrl();
                text = menu.getText();
            } else {
                text = null;
            }
            if ((dirtyFlags & 3) != 0) {
                if (selected) {
                    // Bits 4 and 8 only record the branch taken on the local copy and are never
                    // stored.
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // Both drawables are resolved with the badge's own context.
            drawable = selected ? ColorStateListResolver.getDrawable(this.badge.getContext(), R.drawable.ic_check_enabled) : ColorStateListResolver.getDrawable(this.badge.getContext(), R.drawable.ic_check_disabled);
        } else {
            drawable = null;
            text = null;
        }

        // Mask 3 means bit 1 or bit 2, so both setMenu and invalidateAll rewrite all three views.
        if ((3 & dirtyFlags) != 0) {
            ImageBindingAdapter.setImageUrl(this.icon, menuIcon);
            this.badge.setBackground(drawable);
            TextViewBindingAdapter.setText(this.label, text);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 2, which passes the mask 3 guarding every write.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}
