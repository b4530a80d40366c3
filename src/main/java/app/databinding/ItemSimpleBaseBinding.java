/*
 * Base for the simple item binding; its constructor forwards only component, root and
 * observed-field count to ViewDataBinding and stores none of the image and text views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemSimpleBaseBinding extends ViewDataBinding {
    public ItemSimpleBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, TextView firstTextView, TextView secondTextView) {
        super(bindingComponent, root, localFieldCount);
    }

}
