/*
 * Declares the settings fragment's binding as an abstract base that keeps two layouts, the avatar
 * image, an included toolbar binding and the name and email texts as public final fields, leaving
 * setViewModel abstract.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obnenix.myplant.ui.module.setting.SettingViewModel;

public abstract class FragmentSettingBinding extends ViewDataBinding {
  public final ConstraintLayout settingsLayout;
  public final ConstraintLayout profileLayout;
  public final ImageView avatarImage;
  public final LayoutToolbarBinding toolbar;
  public final TextView nameText;
  public final TextView emailText;
  public SettingViewModel viewModel;

  /**
   * The views arrive by position and are stored as given; localFieldCount goes to ViewDataBinding
   * to size its observer slots.
   */
  public FragmentSettingBinding(Object bindingComponent, View view, int localFieldCount, ConstraintLayout settingsLayout, ConstraintLayout profileLayout, ImageView iconImage, ImageView avatarImage, LayoutToolbarBinding toolbar, TextView myAccountText, TextView changePasswordText, TextView nameText, TextView contactUsText, TextView labelText, TextView emailText) {
    super(bindingComponent, view, localFieldCount);
    this.settingsLayout = settingsLayout;
    this.profileLayout = profileLayout;
    this.avatarImage = avatarImage;
    this.toolbar = toolbar;
    this.nameText = nameText;
    this.emailText = emailText;
  }

  public abstract void setViewModel(SettingViewModel viewModel);
}
