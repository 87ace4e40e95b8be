/*
 * Abstract holder for a page layout's views and a panel view model: buttons, guidelines, text
 * views, a header image, a recycler view and two constraint layouts. Subclasses such as
 * DetailPageBinding pass the views to the protected constructor and implement setViewModel. The
 * protected viewModel field is where DetailPageBinding keeps the view model it reads during
 * rebinds.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanritro.loyalty.base.LPFontButton;
import com.lanritro.loyalty.base.LPFontTextView;

import household.PanelViewModel;

public abstract class PageContentBinding extends ViewDataBinding {

// variables
@Nullable
protected PanelViewModel viewModel;

@NonNull
public final LPFontButton actionButton;

@NonNull
public final AppCompatImageButton backButton;

@NonNull
public final Guideline startGuideline;

@NonNull
public final Guideline endGuideline;

@NonNull
public final LPFontTextView subtitleText;

@NonNull
public final LPFontTextView footerText;

@NonNull
public final LPFontTextView titleText;

@NonNull
public final ImageView headerImage;

@NonNull
public final ConstraintLayout rootLayout;

@NonNull
public final RecyclerView recyclerView;

@NonNull
public final ImageButton closeButton;

@NonNull
public final ConstraintLayout contentLayout;

/**
 * This ImageButton is a different class from android.widget.ImageButton used by closeButton, hence
 * the fully qualified name.
 */
@NonNull
public final com.lanritro.towngas.base.views.ImageButton moreButton;

@NonNull
public final LPFontButton primaryButton;


/**
 * Parameter order matches field order. DetailPageBinding supplies slots 6, 2, 12, 11, 4, 3, 1, 10,
 * 0, 13, 9, 8, 14 and 5 in this sequence.
 */
protected PageContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull LPFontButton actionButton,
      @NonNull AppCompatImageButton backButton,
      @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline,
      @NonNull LPFontTextView subtitleText,
      @NonNull LPFontTextView footerText,
      @NonNull LPFontTextView titleText,
      @NonNull ImageView headerImage,
      @NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView recyclerView,
      @NonNull ImageButton closeButton,
      @NonNull ConstraintLayout contentLayout,
      @NonNull com.lanritro.towngas.base.views.ImageButton moreButton,
      @NonNull LPFontButton primaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.backButton = backButton;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.titleText = titleText;
    this.headerImage = headerImage;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.moreButton = moreButton;
    this.primaryButton = primaryButton;
}

/**
 * Accepts null. DetailPageBinding's version registers the view model, stores it, marks it dirty
 * and schedules a rebind.
 */
public abstract void setViewModel(@Nullable PanelViewModel viewModel);

}
