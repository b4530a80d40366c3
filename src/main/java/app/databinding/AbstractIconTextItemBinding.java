/*
 * Base binding for an item with an icon, a title and a subtitle; the constructor accepts the three
 * views but forwards only the component, root and field count, and keeps no view references.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractIconTextItemBinding extends ViewDataBinding {

    public AbstractIconTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivIcon
        , android.widget.TextView tvSubTitle
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }


}
