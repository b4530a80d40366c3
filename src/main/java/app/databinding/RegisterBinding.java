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

/**
 * Base for the register screen's views and view model. RegisterBindingImpl supplies the wiring.
 */
public abstract class RegisterBinding extends ViewDataBinding  {

    @NonNull
    public final AppCompatButton submitButton;
    @NonNull
    public final AppCompatEditText nameInput;
    @NonNull
    public final AppCompatEditText emailInput;
    @NonNull
    public final AppCompatEditText phoneInput;
    @NonNull
    public final AppCompatEditText empIdInput;
    @Nullable
    public final LayoutToolbarBinding layoutToolbar;
    @NonNull
    public final AppCompatTextView titleText;
    @Nullable
    public RegisterViewModel mViewModel;

    @SuppressWarnings("this-escape")
    public RegisterBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , AppCompatButton submitButton, CardView emailCV, CardView empIdCV
        , CardView nameCV, CardView phoneCV, CardView plantCV
        , AppCompatEditText nameInput, AppCompatEditText emailInput, AppCompatEditText phoneInput
        , AppCompatEditText empdCode, LayoutToolbarBinding layoutToolbar, AppCompatTextView titleText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        // The empdCode argument is stored as empIdInput.
        this.empIdInput = empdCode;
        this.layoutToolbar = layoutToolbar;
        this.titleText = titleText;
    }

    /**
     * In RegisterBindingImpl this stores the view model and requests a rebind.
     */
    public abstract void setViewModel(@Nullable RegisterViewModel ViewModel);

}
