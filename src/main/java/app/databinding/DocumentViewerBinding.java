/*
 * Declares the document viewer's views and the bound DocumentViewerViewModel for an implementation
 * to fill: the content area, toolbar container, previous and next arrows, included toolbar binding
 * and title. setViewModel is left abstract.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obnenix.myplant.ui.module.viewer.DocumentViewerViewModel;

public abstract class DocumentViewerBinding extends ViewDataBinding {
  public final ConstraintLayout contentLayout;

  public final RelativeLayout toolbarContainer;

  public final ImageView nextButton;

  public final ImageView previousButton;

  public final LayoutToolbarBinding toolbarBinding;

  public final TextView titleText;

  public DocumentViewerViewModel viewModel;

  /**
   * Every field is final and assigned once here, so a subclass must pass each view in exactly this
   * parameter order.
   */
  public DocumentViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, RelativeLayout toolbarContainer, ImageView nextButton,
      ImageView previousButton, LayoutToolbarBinding toolbarBinding, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.toolbarContainer = toolbarContainer;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.toolbarBinding = toolbarBinding;
    this.titleText = titleText;
  }

  public abstract void setViewModel(DocumentViewerViewModel viewModel);
}
