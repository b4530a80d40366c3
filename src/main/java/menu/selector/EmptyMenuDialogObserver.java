package menu.selector;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import app.locale.LocalizedStrings;
import com.obnenix.myplant.R;
import com.obnenix.myplant.ui.module.menu.MenuSelectorActivity;
import dialog.actions.DialogDismissListener;
import app.dialog.DialogClickAdapter;
import runtime.Checks;

public final class EmptyMenuDialogObserver implements Observer<Object> {
  public final MenuSelectorActivity activity;

  public EmptyMenuDialogObserver(MenuSelectorActivity menuSelectorActivity) {
    this.activity = menuSelectorActivity;
  }

  @Override
  public void onChanged(Object o) {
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
      AlertDialog.Builder builder = new AlertDialog.Builder(menuSelectorActivity);
      builder.setCancelable(false);
      builder.setMessage(message);
      DialogClickAdapter dialogClickListenerAdapter = new DialogClickAdapter(dialogDismissListener);
      builder.setPositiveButton(string, dialogClickListenerAdapter);
      // Every TRUE value builds and shows a new dialog; none is reused.
      builder.create().show();
    }
  }
}
