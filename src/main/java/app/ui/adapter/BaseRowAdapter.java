package app.ui.adapter;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * RecyclerView adapter shared by the row binders: each row is a data binding made by createBinding
 * and filled by bindItem. Clicks go to itemClickCallback (item) or listener (item, position).
 */
public abstract class BaseRowAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter<BaseRowAdapter.BindingHolder> {
    public final ArrayList<T> items = new ArrayList<>();
    public Function1<? super T, Unit> itemClickCallback;
    public Function2<? super T, ? super Integer, Unit> listener;

    public abstract ViewDataBinding createBinding(ViewGroup viewGroup);

    public abstract void bindItem(ViewDataBinding viewDataBinding, Object obj, int i);

    public final void setOnItemClickListener(Function1<? super T, Unit> callback) {
        this.itemClickCallback = callback;
    }

    public final void setListener(Function1<? super T, Unit> callback) {
        this.itemClickCallback = callback;
    }

    // replaces the rows
    public final void setItems(List<? extends T> list) {
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    // the rows as a property (Kotlin: adapter.value = list)
    public final List<T> getValue() {
        return this.items;
    }

    public final void setValue(List<? extends T> list) {
        setItems(list);
    }

    public final void addAll(List<? extends T> list) {
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    public final void clear() {
        this.items.clear();
        notifyDataSetChanged();
    }

    // the menu selector's names for clear and addAll
    public final void clearItems() {
        clear();
    }

    public final void addItems(List<? extends T> list) {
        addAll(list);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingHolder(createBinding(parent));
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        bindItem(holder.binding, this.items.get(position), position);
        holder.binding.executePendingBindings();
    }

    // redraws every row (the dashboard's name for notifyDataSetChanged)
    public final Notifier notifier = new Notifier();

    public final class Notifier {
        public void notifyChanged() {
            notifyDataSetChanged();
        }
    }

    public static final class BindingHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
