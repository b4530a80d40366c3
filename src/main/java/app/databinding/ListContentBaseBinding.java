/*
 * Base for a list screen binding that keeps the image, the RecyclerView and the empty-state text
 * as final fields; the second text view given to the constructor is not stored, and subclasses
 * supply the rebinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListContentBaseBinding extends ViewDataBinding {
    /**
     * Set to 0 in the static block below.
     */
    public static final int DEFAULT_VALUE;
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final TextView emptyText;

    static {
        DEFAULT_VALUE = 0;
    }

    public ListContentBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, RecyclerView recyclerView, TextView emptyText, TextView secondTextView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

}
