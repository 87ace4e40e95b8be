/*
 * Abstract base that holds one icon ImageView supplied by a subclass and forwards the remaining
 * arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBindingBase extends ViewDataBinding {
    public final ImageView icon;

    protected ImageBindingBase(Object bindingComponent, View root, int localFieldCount
            , ImageView icon)
    {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
    }
}
