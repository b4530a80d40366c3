/*
 * Renders one drawer row from a DrawerItemDTO. setDrawerItem sets bit 1 and invalidateAll sets bit
 * 2. executeBindings clears the flags under the lock and, when either bit is set, reads the item
 * and works out three visibilities. It then writes all seven view properties together.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obnenix.myplant.R;
import com.obnenix.myplant.data.model.DrawerItemDTO;
import com.obnenix.myplant.ui.custom.FontIcons;

import app.common.SettingsItem;
import app.binding.ImageBindingAdapter;
import util.Counts;

/**
 * Binds a DrawerItemDTO to the row: the font icon or image, the title and the formatted count.
 */
public class DrawerItemBindingImpl extends RowItemDrawerBinding {
  public long mDirtyFlags;

  public DrawerItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Five slots: 0 is the root layout and 1 to 4 are the row views; there are no includes and no
    // views mapped only by id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
  }

  private DrawerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts pass slots 1, 2, 4 and 3 in that order, which must line up with the superclass
    // constructor's parameters.
    super(bindingComponent, root, 0, (FontIcons) bindings[1], (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
    this.mDirtyFlags = -1L;
    this.iconView.setTag(null);
    this.iconImage.setTag(null);
    ConstraintLayout layout = (ConstraintLayout) bindings[0];
    layout.setTag(null);
    this.titleText.setTag(null);
    this.countText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }

    DrawerItemDTO drawerItem = this.drawerItem;
    String icon = null;
    String iconUrl = null;
    long dirtyBits = dirtyFlags & 3L;
    String countText = null;
    int iconFontVisibility = 0;
    int iconVisibility = 0;
    int textVisibility = 0;
    String title = null;
    
    if (dirtyBits != 0L) {
      int count = 0;
      SettingsItem type = null;
      // With a null item the defaults apply. Count 0 makes the count GONE, no type makes the image
      // INVISIBLE, and a null icon counts as not empty, so the font icon stays VISIBLE with null
      // text.
      if (drawerItem != null) {
        title = drawerItem.getTitle();
        count = drawerItem.getCount();
        iconUrl = drawerItem.getIconUrl();
        type = drawerItem.getType();
        icon = drawerItem.getIcon();
      }
      // Counts.format is called even for a count of 0; the visibility below hides the result in
      // that case.
      countText = Counts.format("", count);

      boolean textVisible = count > 0;
      // Only the Dynamic type shows the image icon; any other type, or none, makes it INVISIBLE.
      boolean typeEnabled = type == SettingsItem.Dynamic;

      if (dirtyBits != 0L) {
        if (textVisible) {
          dirtyFlags |= 8L;
        } else {
          dirtyFlags |= 4L;
        }
      }

      dirtyBits = dirtyFlags & 3L;
      if (dirtyBits != 0L) {
        if (typeEnabled) {
          dirtyFlags |= 128L;
        } else {
          dirtyFlags |= 64L;
        }
      }

      boolean iconEmpty = false;
      if (icon != null) {
        iconEmpty = icon.isEmpty();
      }

      dirtyBits = dirtyFlags & 3L;
      if (dirtyBits != 0L) {
        if (iconEmpty) {
          dirtyFlags |= 32L;
        } else {
          dirtyFlags |= 16L;
        }
      }

      if (textVisible) {
        textVisibility = 0;
      } else {
        textVisibility = 8;
      }

      if (typeEnabled) {
        iconVisibility = 0;
      } else {
        iconVisibility = 4;
      }

      // Example: count 3, type Dynamic and icon "" give a VISIBLE count (0), a VISIBLE image (0)
      // and an INVISIBLE font icon (4).
      if (iconEmpty) {
        iconFontVisibility = 4;
      } else {
        iconFontVisibility = 0;
      }
    }
    
    // Every view is written under the single mask 3, so either dirty bit refreshes the whole row.
    if ((dirtyFlags & 3L) != 0L) {
      TextViewBindingAdapter.setText(this.iconView, icon);
      this.iconView.setVisibility(iconFontVisibility);
      this.iconImage.setVisibility(iconVisibility);
      ImageBindingAdapter.setImageUrl(this.iconImage, iconUrl);
      TextViewBindingAdapter.setText(this.countText, countText);
      this.countText.setVisibility(textVisibility);
      TextViewBindingAdapter.setText(this.titleText, title);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags == 0L) {
        return false;
      }
      return true;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 2L;
    }
    this.requestRebind();
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId == 2) {
      setDrawerItem((DrawerItemDTO) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setDrawerItem(DrawerItemDTO drawerItem) {
    this.drawerItem = drawerItem;
    synchronized (this) {
      this.mDirtyFlags |= 1L;
    }
    this.notifyPropertyChanged(2);
    this.requestRebind();
  }

}
