/*
 * Shows a blocking error dialog on the held MenuSelectorActivity when the observed value equals
 * Boolean.TRUE, using localized texts from LocalizedStrings for the menu-selection error message
 * and the OK label.
 */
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
    if (Checks.areEqual((Boolean) o, Boolean.TRUE)) {
      String message = LocalizedStrings.instance.getLocalizedString(this.activity, R.string.menu_selection_error);
      String positiveLabel = LocalizedStrings.instance.getLocalizedString(this.activity, R.string.ok);
      AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
      // Not cancelable, so back presses and touches outside the dialog do not close it; the OK
      // button does.
      builder.setCancelable(false);
      builder.setMessage(message);
      // The click goes through DialogClickAdapter to the shared DialogDismissListener.INSTANCE.
      builder.setPositiveButton(positiveLabel, new DialogClickAdapter(DialogDismissListener.INSTANCE));
      builder.create().show();
    }
  }
}
