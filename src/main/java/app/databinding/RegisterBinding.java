/*
 * Declares the views that a registration screen's binding exposes, plus a setter for its
 * RegisterViewModel; RegisterBindingImpl supplies the binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.obnenix.myplant.ui.module.register.RegisterViewModel;

public abstract class RegisterBinding extends ViewDataBinding  {

    @NonNull
    public final AppCompatButton submitButton;
    @NonNull
    public final AppCompatEditText emailInput;
    @NonNull
    public final AppCompatEditText empIdInput;
    @NonNull
    public final AppCompatEditText nameInput;
    @NonNull
    public final AppCompatEditText phoneInput;
    /**
     * Nullable, while the other view fields are not.
     */
    @Nullable
    public final LayoutToolbarBinding layoutToolbar;
    @NonNull
    public final AppCompatTextView plantText;
    /**
     * Public and nullable; the inverse listeners and click handler in the subclass read it and do
     * nothing while it is null.
     */
    @Nullable
    public RegisterViewModel mViewModel;

    /**
     * The five card views are accepted but not kept. The button, the four inputs, the plant text
     * and the toolbar become fields.
     */
    @SuppressWarnings("this-escape")
    public RegisterBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , AppCompatButton submitButton, CardView emailCV, CardView empIdCV
        , CardView nameCV, CardView phoneCV, CardView plantCV
        , AppCompatEditText emailInput, AppCompatEditText empIdInput, AppCompatEditText nameInput
        , AppCompatEditText phoneInput, LayoutToolbarBinding layoutToolbar, AppCompatTextView plantText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.emailInput = emailInput;
        this.empIdInput = empIdInput;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.layoutToolbar = layoutToolbar;
        this.plantText = plantText;
    }

    public abstract void setViewModel(@Nullable RegisterViewModel ViewModel);

}
