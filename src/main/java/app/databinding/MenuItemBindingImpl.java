/*
 * Binds a MenuDTO to a menu row and styles the row by whether the menu is disabled. setMenu sets
 * dirty bit 1 and invalidateAll sets bit 2. When either bit is set, executeBindings reads the
 * icon, text and disabled flag. It then writes the container background, icon, label text, label
 * colour and icon alpha.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obnenix.myplant.R;
import com.obnenix.myplant.data.model.MenuDTO;

import app.binding.ImageBindingAdapter;

public class MenuItemBindingImpl extends RowItemMenuBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    public MenuItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Locates 5 views: the root, container, icon and label by tag, and tv_count by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private MenuItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindImpl) {
        super(bindingComponent, view, 0, (ConstraintLayout) bindImpl[1], (ImageView) bindImpl[2], (TextView) bindImpl[4], (TextView) bindImpl[3]);

        // -1 until invalidateAll narrows it to 2.
        this.dirtyFlags = -1;

        this.container.setTag(null);
        this.icon.setTag(null);
        ((ConstraintLayout) bindImpl[0]).setTag(null);
        this.label.setTag(null);
        view.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    static {
        // tv_count is found by id at index 4, the slot the constructor passes as the count view.
        sViewsWithIds.put(R.id.tv_count, 4);
    }

    @Override
    public void setMenu(MenuDTO menu) {
        this.menu = menu;
        synchronized (this) {
            // Bit 1 marks a new menu. Property id 2 matches the id setVariable accepts.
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
        boolean menuDisabled;
        String menuIcon;
        String text;
        long oldValue;
        int rgbColor;
        int textColor;
        float targetAlpha;

        synchronized (this) {
            oldValue = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        MenuDTO menu = this.menu;

        if ((3 & oldValue) != 0) {
            // A null menu is styled as enabled, with no icon and no text.
            if (menu != null) {
                menuIcon = menu.iconUrl();
                text = menu.getText();
                menuDisabled = menu.getDisabled();
            } else {
                menuIcon = null;
                text = null;
                menuDisabled = false;
            }

            // Bits 4 to 128 only mark the branch taken on the local copy; none is stored.
            if (!((oldValue & 3) == 0)) {
                long branchFlag;
                if (menuDisabled) {
                    oldValue |= 8 | 32;
                    branchFlag = 128;
                } else {
                    oldValue |= 4 | 16;
                    branchFlag = 64;
                }
                oldValue |= branchFlag;
            }

            // Worked case: a disabled menu gets a grey_lightest background, white label text and
            // the icon at half opacity. An enabled menu gets white, black and full opacity.
            if (menuDisabled) {
                rgbColor = ViewDataBinding.getColorFromResource(this.container, R.color.grey_lightest);
            } else {
                rgbColor = ViewDataBinding.getColorFromResource(this.container, R.color.white);
            }

            if (menuDisabled) {
                targetAlpha = 0.5f;
            } else {
                targetAlpha = 1.0f;
            }

            if (menuDisabled) {
                textColor = ViewDataBinding.getColorFromResource(this.label, R.color.white);
            } else {
                textColor = ViewDataBinding.getColorFromResource(this.label, R.color.black);
            }
        } else {
            menuIcon = null;
            text = null;
            rgbColor = 0;
            textColor = 0;
            targetAlpha = 0.0f;
        }

        if ((oldValue & 3) != 0) {
            // Replaces the container's background with a plain colour drawable on every pass.
            this.container.setBackground(new ColorDrawable(rgbColor));
            ImageBindingAdapter.setImageUrl(this.icon, menuIcon);
            TextViewBindingAdapter.setText(this.label, text);
            this.label.setTextColor(textColor);
            // View.setAlpha exists from API 11, so older builds keep the icon's current alpha.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.icon.setAlpha(targetAlpha);
            }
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
