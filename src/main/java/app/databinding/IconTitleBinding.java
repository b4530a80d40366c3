/*
 * Abstract data binding base for an icon-and-title layout; its constructor passes only the binding
 * component, root view and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTitleBinding extends ViewDataBinding {

    public IconTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivIcon
        , TextView tvSubTitle
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
