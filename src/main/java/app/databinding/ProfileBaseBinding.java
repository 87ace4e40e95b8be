/*
 * Base type for a profile screen binding that exposes eleven views as public final fields and
 * holds a CampaignItem in a protected field. No setter for the item is declared here;
 * ProfileBinding2 adds its own setItem, which writes the field. backImage, closeImage,
 * buttonLayout and profileImage lack the @NonNull mark that the other seven views carry.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.treasurehunt.view.CampaignItem;
import com.lanritro.loyalty.base.LPFontButton;
import com.lanritro.loyalty.base.LPFontTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileBaseBinding extends ViewDataBinding {

    public final ImageView backImage;
    @NonNull
    public final LPFontTextView titleText;
    @NonNull
    public final ConstraintLayout headerLayout;
    public final ImageView closeImage;
    @NonNull
    public final LPFontTextView subtitleText;
    @NonNull
    public final LPFontButton saveButton;
    public final ConstraintLayout buttonLayout;
    @NonNull
    public final LPFontButton continueButton;
    public final CircleImageView profileImage;
    @NonNull
    public final LPFontTextView cameraButton;
    @NonNull
    public final LPFontTextView subscriptionText;


    /**
     * Null until a subclass stores a CampaignItem here.
     */
    protected CampaignItem item;

    /**
     * Stores the views its subclass passes in. localFieldCount is the number of observer slots
     * that subclass uses.
     */
    protected ProfileBaseBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView backImage
        , LPFontTextView titleText
        , ConstraintLayout headerLayout
        , ImageView closeImage
        , LPFontTextView subtitleText
        , LPFontButton saveButton
        , ConstraintLayout buttonLayout
        , LPFontButton continueButton
        , CircleImageView profileImage
        , LPFontTextView cameraButton
        , LPFontTextView subscriptionText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.backImage = backImage;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.closeImage = closeImage;
        this.subtitleText = subtitleText;
        this.saveButton = saveButton;
        this.buttonLayout = buttonLayout;
        this.continueButton = continueButton;
        this.profileImage = profileImage;
        this.cameraButton = cameraButton;
        this.subscriptionText = subscriptionText;
    }

}
