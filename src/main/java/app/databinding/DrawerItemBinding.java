/*
 * Declares the drawer row's views (a font icon, an image icon, a title and a count) and the bound
 * DrawerItemDTO, leaving setDrawerItem to the implementation.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obnenix.myplant.data.model.DrawerItemDTO;
import com.obnenix.myplant.ui.custom.FontIcons;

public abstract class DrawerItemBinding extends ViewDataBinding {
  public final FontIcons iconView;

  public final ImageView iconImage;

  public final TextView titleText;

  public final TextView countText;

  public DrawerItemDTO drawerItem;

  public static final int DEFAULT_INDEX = 0;

  /**
   * The count view comes before the title view in this parameter list, the reverse of the field
   * order.
   */
  public DrawerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontIcons iconView, ImageView iconImage, TextView countText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.countText = countText;
  }

  public abstract void setDrawerItem(DrawerItemDTO drawerItem);
}
