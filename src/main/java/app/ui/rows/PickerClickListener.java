/*
 * Reports a picker choice through the owning PickerRowBinder's click callback, unless the tapped
 * value is already the selected one. Values are compared by their toString text, and a null
 * selection counts as "", so with nothing selected any value with non-empty text is reported.
 */
package app.ui.rows;

import android.view.View;

public final class PickerClickListener implements View.OnClickListener {
    public final PickerRowBinder binder;
    public final Object value;

    public PickerClickListener(PickerRowBinder pickerRowBinder, Object obj) {
        this.binder = pickerRowBinder;
        this.value = obj;
    }

    @Override
    public final void onClick(View view) {
        PickerRowBinder pickerRowBinder = this.binder;
        Object obj = this.value;
        String label = obj.toString();
        String selectedLabel;
        Object selectedValue = pickerRowBinder.selectedValue;
        if (selectedValue == null || (selectedLabel = selectedValue.toString()) == null) {
            selectedLabel = "";
        }
        // picking the value that is already selected does nothing
        if (!label.equals(selectedLabel)) {
            kotlin.jvm.functions.Function1<? super Object, kotlin.Unit> itemClickCallback = pickerRowBinder.itemClickCallback;
            if (itemClickCallback != null) {
                // The callback receives the value object itself, not its label text.
                itemClickCallback.invoke(obj);
            }
        }
    }
}
