/*
 * Base binding for the login screen. It keeps ten views as non-null public fields: two buttons,
 * two edit texts, two images, a radio group and three text views. It also holds a public
 * view-model field. LoginBindingImpl maps the views and implements setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractLoginBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button loginButton;
    @NonNull
    public final android.widget.Button registerButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText passwordEditText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText usernameEditText;
    @NonNull
    public final android.widget.ImageView eyeIcon;
    @NonNull
    public final android.widget.ImageView logoImage;
    @NonNull
    public final android.widget.RadioGroup accountTypeGroup;
    @NonNull
    public final android.widget.TextView domainTextView;
    @NonNull
    public final android.widget.TextView forgotPasswordText;
    @NonNull
    public final android.widget.TextView createAccountText;
    /**
     * Starts null; LoginBindingImpl.setViewModel assigns it, and that class's executeBindings,
     * text watchers and click handlers read it on each use, checking it for null every time.
     */
    public com.obnenix.myplant.ui.module.login.LoginViewModel viewModel;

    /**
     * Six arguments are accepted but not stored: clPassword, fiLock, ivLogo, rbAdUser, rbOther and
     * tvFooter.
     */
    public AbstractLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button loginButton
        , android.widget.Button registerButton
        , androidx.constraintlayout.widget.ConstraintLayout clPassword
        , androidx.appcompat.widget.AppCompatEditText passwordEditText
        , androidx.appcompat.widget.AppCompatEditText usernameEditText
        , com.obnenix.myplant.ui.custom.FontIcons fiLock
        , android.widget.ImageView eyeIcon
        , android.widget.ImageView ivLogo
        , android.widget.ImageView logoImage
        , android.widget.RadioButton rbAdUser
        , android.widget.RadioButton rbOther
        , android.widget.RadioGroup accountTypeGroup
        , android.widget.TextView domainTextView
        , android.widget.TextView tvFooter
        , android.widget.TextView forgotPasswordText
        , android.widget.TextView createAccountText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
        this.registerButton = registerButton;
        this.passwordEditText = passwordEditText;
        this.usernameEditText = usernameEditText;
        this.eyeIcon = eyeIcon;
        this.logoImage = logoImage;
        this.accountTypeGroup = accountTypeGroup;
        this.domainTextView = domainTextView;
        this.forgotPasswordText = forgotPasswordText;
        this.createAccountText = createAccountText;
    }

    /**
     * Implementations must store the model and schedule a rebind; null is allowed.
     */
    public abstract void setViewModel(@Nullable com.obnenix.myplant.ui.module.login.LoginViewModel viewModel);

}
