/*
 * Abstract holder for a scrolling detail screen with a map view, contact texts, photos and a
 * MapDetailModel slot. A subclass resolves seventeen views and passes them in the order of the
 * constructor's parameters, and the fields keep them for direct access and for the subclass's
 * bindings. setViewModel is left abstract, so the subclass decides how a new model marks its views
 * dirty.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.location.MapDetailModel;
import com.google.android.gms.maps.MapView;
import com.lanritro.loyalty.base.LPFontTextView;

public abstract class MapScrollBinding extends ViewDataBinding {

    public final LPFontTextView addressLabel;
    public final LPFontTextView infoLabel;
    public final ImageView photoLeft;
    public final ImageView photoRight;
    public final ConstraintLayout contentLayout;
    public final FrameLayout bottomLayout;
    public final ImageView iconImage;
    public final LPFontTextView nameText;
    public final LPFontTextView phoneText;
    public final LPFontTextView emailText;
    public final ConstraintLayout mapContainer;
    public final View dividerView;
    public final LPFontTextView noteText;
    /**
     * A MapView needs its host's lifecycle calls forwarded to it. This holder only keeps the
     * reference.
     */
    public final MapView mapView;
    public final ScrollView scrollContainer;
    public final LPFontTextView statusText;
    public final LPFontTextView detailText;
    /**
     * Null until a subclass's setViewModel stores a model.
     */
    protected MapDetailModel mapDetailModel;
    /**
     * All arguments are positional and several share a type. A swapped argument therefore still
     * compiles but wires the wrong view, so the order must match the subclass call exactly.
     */
    protected MapScrollBinding(@NonNull final Object bindingComponent, @NonNull final View root
            , final int localFieldCount, final LPFontTextView addressLabel, final LPFontTextView infoLabel, final ImageView photoLeft
            , final ImageView photoRight, final ConstraintLayout contentLayout, final FrameLayout bottomLayout, final ImageView iconImage
            , final LPFontTextView nameText, final LPFontTextView phoneText, final LPFontTextView emailText
            , final ConstraintLayout mapContainer, final View dividerView, final LPFontTextView noteText, final MapView mapView
            , final ScrollView scrollContainer, final LPFontTextView statusText, final LPFontTextView detailText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.addressLabel = addressLabel;
        this.infoLabel = infoLabel;
        this.photoLeft = photoLeft;
        this.photoRight = photoRight;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.emailText = emailText;
        this.mapContainer = mapContainer;
        this.dividerView = dividerView;
        this.noteText = noteText;
        this.mapView = mapView;
        this.scrollContainer = scrollContainer;
        this.statusText = statusText;
        this.detailText = detailText;
    }
    public abstract void setViewModel(@Nullable MapDetailModel mapDetailModel);

}
