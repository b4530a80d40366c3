package app.databinding;

import android.view.View;

/**
 * Base binding of layout_loader under the name the screens that include it use (dashboard,
 * notice list); its Impl is IconTextItemBindingImpl.
 */
public abstract class LayoutLoaderBinding extends AbstractIconTextItemBinding {

    public LayoutLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivIcon
        , android.widget.TextView tvSubTitle
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount, ivIcon, tvSubTitle, tvTitle);
    }
}
