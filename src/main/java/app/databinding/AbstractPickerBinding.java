/*
 * Abstract data-binding base for the picker screen. It keeps final references to the root layout,
 * the search field, three image buttons, the list and a text view, along with the current
 * PickerViewModel in mModel. Subclasses supply the views through the constructor and implement
 * setModel. getModel returns whatever mModel holds, so an implementation of setModel has to write
 * that field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obnenix.myplant.ui.module.picker.PickerViewModel;

public abstract class AbstractPickerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBank;
    @NonNull
    public final ImageView ivCross;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView textView14;
    @NonNull
    public final AppCompatEditText tiSearch;
    /**
     * Null until setModel assigns it. The subclass's executeBindings and click handlers read it
     * and skip their work when it is null.
     */
    public PickerViewModel mModel;

    public AbstractPickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,ConstraintLayout clSearch
        ,ConstraintLayout rootLayout
        ,AppCompatEditText tiSearch
        ,ImageView ivBank
        ,ImageView ivCross
        ,ImageView ivSearch
        ,RecyclerView rvList
        ,TextView textView14
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.tiSearch = tiSearch;
        this.ivBank = ivBank;
        this.ivCross = ivCross;
        this.ivSearch = ivSearch;
        this.rvList = rvList;
        this.textView14 = textView14;
    }


    /**
     * Callers may pass null to detach the model.
     */
    public abstract void setModel(@Nullable PickerViewModel model);

    @Nullable
    public PickerViewModel getModel() {
        return mModel;
    }

}
