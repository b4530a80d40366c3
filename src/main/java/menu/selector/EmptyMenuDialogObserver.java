package menu.selector;

import androidx.appcompat.app.AlertController;
import androidx.lifecycle.t_2;

import app.locale.LocalizedStrings;
import com.obnenix.myplant.R;
import com.obnenix.myplant.ui.module.menu.MenuSelectorActivity;
import dialog.actions.DialogDismissListener;
import dialog.listeners.DialogClickListenerAdapter;
import runtime.Checks;

public final class EmptyMenuDialogObserver<T> implements t_2 {
  public final MenuSelectorActivity activity;

  public EmptyMenuDialogObserver(MenuSelectorActivity menuSelectorActivity) {
    this.activity = menuSelectorActivity;
  }

  @Override
  public void d(Object o) {
    // Only TRUE builds and shows the dialog; any other value does nothing.
    if (Checks.areEqual((Boolean) o, Boolean.TRUE)) {
      MenuSelectorActivity menuSelectorActivity = this.activity;
      Checks.checkNotNull(menuSelectorActivity, "$this$emptyMenuSelectionDialog");
      // Both texts are resolved through LocalizedStrings with this activity as the context.
      LocalizedStrings localizedStrings = LocalizedStrings.instance;
      String message = localizedStrings.getLocalizedString(menuSelectorActivity, R.string.menu_selection_error);
      String string = localizedStrings.getLocalizedString(menuSelectorActivity, R.string.ok);
      DialogDismissListener dialogDismissListener = DialogDismissListener.INSTANCE;
      // Each check names its value, so a failure points at the missing argument.
      Checks.checkNotNull(menuSelectorActivity, "activity");
      Checks.checkNotNull(message, "message");
      Checks.checkNotNull(string, "positiveLabel");
      androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(menuSelectorActivity);
      AlertController.b_2 params = builder.a;
      params.k = false;
      params.f = message;
      DialogClickListenerAdapter dialogClickListenerAdapter = new DialogClickListenerAdapter(dialogDismissListener);
      params.g = string;
      params.h = dialogClickListenerAdapter;
      // Every TRUE value builds and shows a new dialog; none is reused.
      builder.a().show();
    }
  }
}
