/*
 * Abstract binding for the forgot-password screen. It keeps the submit button, email field and
 * included toolbar binding handed in by a subclass, and holds the view model that setViewModel
 * implementations store.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.obnenix.myplant.ui.module.password.ForgotPasswordViewModel;

public abstract class ForgotPasswordBinding extends ViewDataBinding {
    public final AppCompatButton submitButton;
    public final AppCompatEditText emailField;
    public final LayoutToolbarBinding toolbar;
    public ForgotPasswordViewModel viewModel;

    /**
     * The cv_name card is accepted here but not kept in a field.
     */
    public ForgotPasswordBinding(Object bindingComponent, View view, int localFieldCount, AppCompatButton submitButton, CardView cv_name, AppCompatEditText emailField, LayoutToolbarBinding toolbar) {
        super(bindingComponent, view, localFieldCount);
        this.submitButton = submitButton;
        this.emailField = emailField;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(ForgotPasswordViewModel viewModel);
}
