/*
 * Abstract holder for a terms page made of five markdown views, two buttons, three dividers, three
 * constraint layouts, a button bar and a title, plus a campaign terms view model. Subclasses
 * supply the views through the protected constructor and implement setViewModel, and the protected
 * viewModel field is available to them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import br.tiagohm.markdownview.MarkdownView;

import com.lanritro.loyalty.base.LPFontButton;
import com.lanritro.loyalty.base.LPFontTextView;

import app.campaign.CampaignTermsViewModel;

public abstract class MarkdownPageBinding extends ViewDataBinding {

@NonNull
public final LPFontButton firstButton;

@NonNull
public final MarkdownView firstMarkdown;

@NonNull
public final ConstraintLayout firstLayout;

@NonNull
public final View firstDivider;

@NonNull
public final View secondDivider;

@NonNull
public final ConstraintLayout secondLayout;

@NonNull
public final MarkdownView secondMarkdown;

@NonNull
public final LPFontButton secondButton;

@NonNull
public final View thirdDivider;

@NonNull
public final LPFontTextView titleText;

// variables
@Nullable
protected CampaignTermsViewModel viewModel;

@NonNull
public final LinearLayout buttonBar;

@NonNull
public final ConstraintLayout thirdLayout;

@NonNull
public final MarkdownView thirdMarkdown;
@NonNull
public final MarkdownView fourthMarkdown;
@NonNull
public final MarkdownView fifthMarkdown;


/**
 * Parameter order does not follow field order: the second markdown comes third, the layouts and
 * dividers come before the button bar, and the title is last. Subclass calls must match this
 * order.
 */
protected MarkdownPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull LPFontButton firstButton,
      @NonNull MarkdownView firstMarkdown,
      @NonNull MarkdownView secondMarkdown,
      @NonNull ConstraintLayout firstLayout,
      @NonNull View firstDivider,
      @NonNull View secondDivider,
      @NonNull View thirdDivider,
      @NonNull LinearLayout buttonBar,
      @NonNull ConstraintLayout secondLayout,
      @NonNull MarkdownView thirdMarkdown,
      @NonNull LPFontButton secondButton,
      @NonNull MarkdownView fourthMarkdown,
      @NonNull MarkdownView fifthMarkdown,
      @NonNull ConstraintLayout thirdLayout,
      @NonNull LPFontTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.firstMarkdown = firstMarkdown;
    this.secondMarkdown = secondMarkdown;
    this.firstLayout = firstLayout;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.buttonBar = buttonBar;
    this.secondLayout = secondLayout;
    this.thirdMarkdown = thirdMarkdown;
    this.secondButton = secondButton;
    this.fourthMarkdown = fourthMarkdown;
    this.fifthMarkdown = fifthMarkdown;
    this.thirdLayout = thirdLayout;
    this.titleText = titleText;
}

/**
 * Accepts null, per the annotation; each concrete binding supplies the body.
 */
public abstract void setViewModel(@Nullable CampaignTermsViewModel viewModel);

}
