/*
 * Abstract holder for a row that has a title text between a top and a bottom divider view. A
 * subclass supplies the three views, which are stored unchanged in final fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPFontTextView;

public abstract class DividerRowBinding extends ViewDataBinding {

    public final View topDivider;
    public final LPFontTextView titleText;
    public final View bottomDivider;
    protected DividerRowBinding(@NonNull final Object bindingComponent, @NonNull final View root
            , final int localFieldCount, final View topDivider, final LPFontTextView titleText, final View bottomDivider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.topDivider = topDivider;
        this.titleText = titleText;
        this.bottomDivider = bottomDivider;
    }

}
