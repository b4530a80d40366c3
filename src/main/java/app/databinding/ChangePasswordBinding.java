/*
 * Declares the views that a change-password screen's binding exposes, plus a setter for its
 * ChangePasswordViewModel; a subclass supplies the binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.obnenix.myplant.ui.custom.FontIcons;
import com.obnenix.myplant.ui.module.password.ChangePasswordViewModel;

public abstract class ChangePasswordBinding extends ViewDataBinding  {

    @NonNull
    public final AppCompatButton submitButton;
    @NonNull
    public final AppCompatEditText oldPasswordInput;
    @NonNull
    public final AppCompatEditText newPasswordInput;
    @NonNull
    public final AppCompatEditText confirmPasswordInput;
    @NonNull
    public final ImageView toggleIcon1;
    @NonNull
    public final ImageView toggleIcon2;
    @NonNull
    public final ImageView toggleIcon3;
    /**
     * Nullable, while the view fields are not, so code using it must allow for null.
     */
    @Nullable
    public final LayoutToolbarBinding layoutToolbar;
    /**
     * Public and nullable; readers must handle the case where no view model has been set.
     */
    @Nullable
    public ChangePasswordViewModel mViewModel;

    /**
     * The card views and font icons are accepted but not stored. Only the button, the three
     * inputs, the three toggle icons and the toolbar become fields. localFieldCount goes to the
     * superclass as the number of observed slots.
     */
    @SuppressWarnings("this-escape")
    public ChangePasswordBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , AppCompatButton submitButton, CardView oldPasswordCV
        , CardView newPasswordCV, CardView confirmPasswordCV
        , AppCompatEditText oldPasswordInput, AppCompatEditText newPasswordInput
        , AppCompatEditText confirmPasswordInput, FontIcons fontIcon1
        , FontIcons fontIcon2, FontIcons fontIcon3
        , ImageView toggleIcon1, ImageView toggleIcon2, ImageView toggleIcon3
        , LayoutToolbarBinding layoutToolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.oldPasswordInput = oldPasswordInput;
        this.newPasswordInput = newPasswordInput;
        this.confirmPasswordInput = confirmPasswordInput;
        this.toggleIcon1 = toggleIcon1;
        this.toggleIcon2 = toggleIcon2;
        this.toggleIcon3 = toggleIcon3;
        this.layoutToolbar = layoutToolbar;
    }

    /**
     * Null is allowed, so implementations must cope with having no view model.
     */
    public abstract void setViewModel(@Nullable ChangePasswordViewModel ViewModel);

}
