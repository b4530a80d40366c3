package app.ui.picker;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import com.obnenix.myplant.R;
import com.obnenix.myplant.data.model.LanguageDTO;
import com.obnenix.myplant.ui.module.picker.PickerActivity;

import app.locale.LocalizedStrings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.dialog.CancelClickListener;
import app.dialog.DialogClickAdapter;

import app.preferences.PreferenceStore;

/**
 * Handles a picked item. It either returns the item at once or asks for confirmation first.
 */
public final class SelectionObserver<T> implements Observer<Object> {
    public final PickerActivity activity;

    public SelectionObserver(PickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object selection) {
        // Null selections are ignored, and the observer stays attached.
        if (selection != null) {
            // Detached on the first non-null selection, so this observer handles only one
            // selection. Later emissions are not seen here even if the dialog is cancelled.
            activity.getViewModel().pickedDto.removeObservers(activity);
            if (activity.getViewModel().confirmSelection) {
                final PickerActivity activity = this.activity;
                // For languages, the message names both the stored current language and the chosen
                // one.
                if (selection instanceof LanguageDTO) {
                    String currentLanguage = PreferenceStore.PreferenceUtils.getStringWithDefault(activity.getPreferenceStore(), "language_name", null, 2, null);
                    final String languageName = ((LanguageDTO) selection).getName();

                    // Positive-button action: dismisses the dialog, then returns the selection
                    // through the outer observer's activity.
                    final class ConfirmLanguageCallback extends Lambda implements Function1 {
                        ConfirmLanguageCallback() {
                            super(1);
                        }

                        @Override
                        public Object invoke(Object o) {
                            DialogInterface dialogInterface = (DialogInterface) o;
                            Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                            dialogInterface.dismiss();
                            SelectionObserver.this.activity.returnResult(selection);
                            return Unit.INSTANCE;
                        }
                    }
                    ConfirmLanguageCallback callback = new ConfirmLanguageCallback();
                    // Both names go into the formatted message below.
                    Intrinsics.checkNotNullParameter(currentLanguage, "currentLanguage");
                    Intrinsics.checkNotNullParameter(languageName, "selectedLanguage");
                    LocalizedStrings strings = LocalizedStrings.instance;
                    String title = strings.getLocalizedString(activity, R.string.confirmation);
                    String message = strings.getLocalizedString(activity, R.string.confirmation_msg_language, currentLanguage, languageName);
                    String positiveText = strings.getLocalizedString(activity, R.string.yes);
                    String negativeText = strings.getLocalizedString(activity, R.string.cancel);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(title);
                    // Not cancelable, so the dialog closes only through one of its two buttons.
                    builder.setCancelable(false);
                    builder.setMessage(message);
                    DialogClickAdapter positiveListener = new DialogClickAdapter(callback);
                    builder.setPositiveButton(positiveText, positiveListener);
                    // Cancel closes the dialog without returning a result.
                    CancelClickListener negativeListener = new CancelClickListener(null);
                    builder.setNegativeButton(negativeText, negativeListener);
                    builder.create().show();
                } else {
                    // Same positive-button action as the language case, used with a generic
                    // confirmation message.
                    final class ConfirmSelectionCallback extends Lambda implements Function1 {
                        ConfirmSelectionCallback() {
                            super(1);
                        }

                        @Override
                        public Object invoke(Object o) {
                            DialogInterface dialogInterface = (DialogInterface) o;
                            Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                            dialogInterface.dismiss();
                            SelectionObserver.this.activity.returnResult(selection);
                            return Unit.INSTANCE;
                        }
                    }
                    ConfirmSelectionCallback callback = new ConfirmSelectionCallback();
                    Intrinsics.checkNotNullParameter(activity, "$this$confirmSelectionDialog");
                    LocalizedStrings strings = LocalizedStrings.instance;
                    String title = strings.getLocalizedString(activity, R.string.confirmation);
                    String message = strings.getLocalizedString(activity, R.string.confirmation_msg_selection);
                    String positiveText = strings.getLocalizedString(activity, R.string.yes);
                    String negativeText = strings.getLocalizedString(activity, R.string.cancel);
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
                // No confirmation is required, so the selection is returned immediately.
                this.activity.returnResult(selection);
            }
        }
    }
}
