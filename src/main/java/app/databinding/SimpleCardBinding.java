/*
 * Abstract holder for a card layout's container, divider and title text views; subclasses pass
 * them through the protected constructor, which hands the local field count to ViewDataBinding and
 * stores each view in a public final field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPFontTextView;

public abstract class SimpleCardBinding extends ViewDataBinding {

@NonNull
public final ConstraintLayout containerLayout;

@NonNull
public final View dividerView;

@NonNull
public final LPFontTextView titleText;



protected SimpleCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ConstraintLayout containerLayout,
      @NonNull View dividerView,
      @NonNull LPFontTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.dividerView = dividerView;
    this.titleText = titleText;
}

}
