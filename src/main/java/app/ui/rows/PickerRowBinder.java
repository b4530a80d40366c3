/*
 * Shows a list of arbitrary values as labelled rows, and a row is checked when its toString text
 * equals that of selectedValue. Tapping a label goes through a PickerClickListener, which reports
 * only a value that is not already selected. Nothing here changes selectedValue, so after a pick
 * the check marks move only once it is set and the rows are bound again, e.g. through refresh.
 */
package app.ui.rows;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.ui.adapter.BaseRowAdapter;
import app.databinding.RowItemPickerBinding;

public final class PickerRowBinder extends BaseRowAdapter<Object, RowItemPickerBinding> {
    /**
     * Because values are compared by text, two distinct values with equal toString output are both
     * shown checked, e.g. Integer 1 and String "1".
     */
    public Object selectedValue;

    // The names the picker uses for the adapter's own members.
    public final void setOnItemPicked(kotlin.jvm.functions.Function1<Object, kotlin.Unit> callback) {
        setOnItemClickListener(callback);
    }

    public final void updateItems(java.util.List<?> list) {
        setItems(list);
    }

    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup viewGroup) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        return RowItemPickerBinding.inflate(from, viewGroup, false);
    }

    @Override
    public void bindItem(ViewDataBinding viewDataBinding, Object obj, int i) {
        RowItemPickerBinding rowItemPickerBinding = (RowItemPickerBinding) viewDataBinding;
        rowItemPickerBinding.setLabel(obj.toString());
        String label = obj.toString();
        String selectedLabel;
        Object selectedValue = this.selectedValue;
        if (selectedValue == null || (selectedLabel = selectedValue.toString()) == null) {
            selectedLabel = "";
        }
        rowItemPickerBinding.setChecked(label.equals(selectedLabel));
        rowItemPickerBinding.label.setOnClickListener(new PickerClickListener(this, obj));
    }
}
