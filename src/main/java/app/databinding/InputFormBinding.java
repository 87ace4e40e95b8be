/*
 * Abstract holder for the views of an input-form layout. Subclasses pass the views in through the
 * protected constructor, and the public final fields expose them to callers. The static inflate
 * methods create a binding for the layout resource through the data binding library; the shorter
 * one uses the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanritro.loyalty.base.LPFontEditText;
import com.lanritro.loyalty.base.LPFontTextView;

public abstract class InputFormBinding extends ViewDataBinding {

@NonNull
public final ConstraintLayout inputContainer;

@NonNull
public final LPFontEditText inputField;

@NonNull
public final ConstraintLayout innerLayout;

@NonNull
public final ImageView clearIcon;

@NonNull
public final LPFontTextView hintText;

@NonNull
public final LPFontTextView titleText;

@NonNull
public final CheckBox checkBox;

@NonNull
public final LPFontTextView messageText;


/**
 * Parameter order differs from field order: inputField comes before inputContainer, and
 * innerLayout is third. Subclasses must pass views in this order.
 */
protected InputFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull LPFontEditText inputField,
      @NonNull ConstraintLayout inputContainer,
      @NonNull ConstraintLayout innerLayout,
      @NonNull LPFontTextView hintText,
      @NonNull LPFontTextView titleText,
      @NonNull ImageView clearIcon,
      @NonNull CheckBox checkBox,
      @NonNull LPFontTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = inputField;
    this.inputContainer = inputContainer;
    this.innerLayout = innerLayout;
    this.hintText = hintText;
    this.titleText = titleText;
    this.clearIcon = clearIcon;
    this.checkBox = checkBox;
    this.messageText = messageText;
}

    @NonNull public static InputFormBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, for callers who don't supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull public static InputFormBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The data binding library picks the concrete binding class from the layout resource id.
        return ViewDataBinding.<InputFormBinding>inflateInternal(inflater, 2131492991, root, attachToRoot, component);
    }

}
