/*
 * Turns a non-null selection from the picker into a returned result, asking for confirmation first
 * when the view model requires it. For a LanguageDTO, the dialog names the current language and
 * the chosen one. The current language is read from the stored language_name value and the chosen
 * one from the DTO's name. Any other selection gets a generic confirmation message. Both dialogs
 * are built with setCancelable(false), so back and outside touches do not close them. The Yes
 * button passes the selection to PickerActivity.returnResult.
 */
package app.ui.picker;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import com.obnenix.myplant.R;
import com.obnenix.myplant.data.model.LanguageDTO;
import com.obnenix.myplant.ui.module.picker.PickerActivity;

import app.locale.LocalizedStrings;

import kotlin.Unit;

import functions.ItemClickCallback;

import runtime.LambdaBase;

import runtime.Checks;

import app.dialog.CancelClickListener;
import app.dialog.DialogClickAdapter;

import app.preferences.PreferenceStore;

public final class SelectionObserver<T> implements Observer<Object> {
    public final PickerActivity activity;

    public SelectionObserver(PickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object selection) {
        // Null values are ignored completely: no dialog is shown and no result is returned.
        if (selection != null) {
            // Detached only when a pick is returned (PickerActivity.returnResult), so after a
            // Cancel in the dialog the next pick is handled.
            if (activity.getViewModel().requiresConfirmation) {
                // This local shadows the field. The callbacks use SelectionObserver.this.activity,
                // which is the same object.
                final PickerActivity activity = this.activity;
                if (selection instanceof LanguageDTO) {
                    // The stored language name is passed to the same not-null check as the chosen
                    // language's name before the message is formatted.
                    String currentLanguage = PreferenceStore.PreferenceUtils.getStringWithDefault(activity.getMStorage(), "language_name", null, 2, null);
                    final String languageName = ((LanguageDTO) selection).getName();

                    // Local class that captures selection and becomes the positive-button listener
                    // through DialogClickAdapter. It dismisses the dialog and then returns the
                    // selection.
                    final class ConfirmLanguageCallback extends LambdaBase implements ItemClickCallback {
                        ConfirmLanguageCallback() {
                            super(1);
                        }

                        @Override
                        public Object invoke(Object o) {
                            DialogInterface dialogInterface = (DialogInterface) o;
                            Checks.requireParamNotNull(dialogInterface, "dialogInterface");
                            dialogInterface.dismiss();
                            PickerActivity.returnResult(SelectionObserver.this.activity, selection);
                            return Unit.INSTANCE;
                        }
                    }
                    ConfirmLanguageCallback callback = new ConfirmLanguageCallback();
                    Checks.requireParamNotNull(currentLanguage, "currentLanguage");
                    Checks.requireParamNotNull(languageName, "selectedLanguage");
                    LocalizedStrings strings = LocalizedStrings.INSTANCE;
                    String title = strings.getString(activity, R.string.confirmation);
                    // Formatted with two arguments, current language first and selected language
                    // second, so the string resource must use them in that order.
                    String message = strings.getString(activity, R.string.confirmation_msg_language, currentLanguage, languageName);
                    String positiveText = strings.getString(activity, R.string.yes);
                    String negativeText = strings.getString(activity, R.string.cancel);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(title);
                    builder.setCancelable(false);
                    builder.setMessage(message);
                    DialogClickAdapter positiveListener = new DialogClickAdapter(callback);
                    builder.setPositiveButton(positiveText, positiveListener);
                    // Given null instead of a callback, and no code in this class returns the
                    // selection from the Cancel button.
                    CancelClickListener negativeListener = new CancelClickListener(null);
                    builder.setNegativeButton(negativeText, negativeListener);
                    builder.create().show();
                } else {
                    // Same dismiss-then-return steps as the language callback, used for selections
                    // of any type other than LanguageDTO.
                    final class ConfirmSelectionCallback extends LambdaBase implements ItemClickCallback {
                        ConfirmSelectionCallback() {
                            super(1);
                        }

                        @Override
                        public Object invoke(Object o) {
                            DialogInterface dialogInterface = (DialogInterface) o;
                            Checks.requireParamNotNull(dialogInterface, "dialogInterface");
                            dialogInterface.dismiss();
                            PickerActivity.returnResult(SelectionObserver.this.activity, selection);
                            return Unit.INSTANCE;
                        }
                    }
                    ConfirmSelectionCallback callback = new ConfirmSelectionCallback();
                    // This branch checks the activity instead of two language names, and its
                    // message takes no format arguments.
                    Checks.requireParamNotNull(activity, "$this$confirmSelectionDialog");
                    LocalizedStrings strings = LocalizedStrings.INSTANCE;
                    String title = strings.getString(activity, R.string.confirmation);
                    String message = strings.getString(activity, R.string.confirmation_msg_selection);
                    String positiveText = strings.getString(activity, R.string.yes);
                    String negativeText = strings.getString(activity, R.string.cancel);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(title);
                    builder.setCancelable(false);
                    builder.setMessage(message);
                    DialogClickAdapter positiveListener = new DialogClickAdapter(callback);
                    builder.setPositiveButton(positiveText, positiveListener);
                    CancelClickListener negativeListener = new CancelClickListener(null);
                    builder.setNegativeButton(negativeText, negativeListener);
                    builder.create().show();
                }
            } else {
                // No confirmation is required, so the selection goes straight back through
                // returnResult.
                PickerActivity.returnResult(this.activity, selection);
            }
        }
    }
}
