/*
 * Holds the policy screen's views as final fields, which a concrete subclass passes in through the
 * constructor. It leaves setViewModel to that subclass. mViewModel is a public field that nothing
 * in this class writes.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.obnenix.myplant.ui.module.policy.PolicyViewModel;

/**
 * Base for the privacy policy screen (activity_policy): the language label, the policy page, the
 * acceptance text and the accept/OK button. ActivityPolicyBinding supplies the wiring.
 */
public abstract class PolicyBinding extends ViewDataBinding {
    @NonNull
    public final TextView languageText;
    @NonNull
    public final TextView acceptanceText;
    @NonNull
    public final AppCompatButton acceptButton;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * This is the only view reference marked nullable, because it is the binding of an included
     * toolbar layout, so callers must check it before use.
     */
    @Nullable
    public final LayoutToolbarBinding layoutToolbar;
    @NonNull
    public final WebView webView;
    /**
     * Stays null until something outside this class assigns it.
     */
    @Nullable
    public PolicyViewModel mViewModel;

    public PolicyBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , TextView languageText, TextView acceptanceText, AppCompatButton acceptButton
        , ProgressBar progressBar, LayoutToolbarBinding layoutToolbar, WebView webView
        ) {
        // localFieldCount is the number of observable fields the concrete subclass tracks, and the
        // base class sizes its listener storage from it.
        super(bindingComponent, root, localFieldCount);
        this.languageText = languageText;
        this.acceptanceText = acceptanceText;
        this.acceptButton = acceptButton;
        this.progressBar = progressBar;
        this.layoutToolbar = layoutToolbar;
        this.webView = webView;
    }

    /**
     * Implementations decide how the view model reaches the views.
     */
    public abstract void setViewModel(@Nullable PolicyViewModel viewModel);
}
