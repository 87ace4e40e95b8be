/*
 * Base type for a list item binding that exposes eight views as public final fields and holds the
 * bound ListItem in a protected field that getItem returns. Subclasses pass the views to the
 * constructor and implement setItem. iconImage and arrowImage carry no @NonNull mark, unlike the
 * other six views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.list.ListItem;
import com.lanritro.loyalty.base.LPFontTextView;

public abstract class ItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LPFontTextView titleText;
    public final ImageView iconImage;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final LPFontTextView subtitleText;
    public final ImageView arrowImage;
    @NonNull
    public final LPFontTextView valueText;
    @NonNull
    public final LPFontTextView captionText;


    /**
     * Null until a subclass's setItem stores an item.
     */
    protected ListItem item;

    protected ItemBaseBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout rootLayout
        , LPFontTextView titleText
        , ImageView iconImage
        , ConstraintLayout contentLayout
        , LPFontTextView subtitleText
        , ImageView arrowImage
        , LPFontTextView valueText
        , LPFontTextView captionText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.arrowImage = arrowImage;
        this.valueText = valueText;
        this.captionText = captionText;
    }

    /**
     * getItem returns whatever the implementation stores in the item field, so it stays null until
     * that happens.
     */
    public abstract void setItem(@Nullable ListItem item);

    @Nullable
    public ListItem getItem() {
        return item;
    }

}
