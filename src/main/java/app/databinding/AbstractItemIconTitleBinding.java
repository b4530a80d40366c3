/*
 * Abstract data-binding base for a layout with an icon and two text views; subclasses pass the
 * binding component, the root view and those views to its constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractItemIconTitleBinding extends ViewDataBinding {

    public AbstractItemIconTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,ImageView ivIcon
        ,TextView tvSubTitle
        ,TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
