/*
 * Declares the web screen's content layout, included toolbar binding and WebView, plus the bound
 * WebViewModel, leaving setViewModel to the implementation.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.obnenix.myplant.ui.module.web.WebViewModel;

public abstract class WebViewBinding extends ViewDataBinding {
  public final ConstraintLayout contentLayout;

  public final LayoutToolbarBinding toolbarBinding;

  public final WebView webView;

  public WebViewModel viewModel;

  /**
   * The guideline, progress bar and loading label are passed in but are not kept in fields.
   */
  public WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, Guideline guideline, LayoutToolbarBinding toolbarBinding,
      ProgressBar progressBar, TextView tvLoading, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.toolbarBinding = toolbarBinding;
    this.webView = webView;
  }

  public abstract void setViewModel(WebViewModel viewModel);
}
