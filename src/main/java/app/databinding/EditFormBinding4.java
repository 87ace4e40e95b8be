/*
 * Holds the views of an editable form field (an edit text, title, subtitle, action text, icon and
 * hint, plus two containers) together with the BaseFieldModel they display. Subclasses decide how
 * setViewModel registers and stores the model. getViewModel only returns mViewModel, which stays
 * null until a subclass assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.form.BaseFieldModel;

import com.lanritro.loyalty.base.LPFontEditText;
import com.lanritro.loyalty.base.LPFontTextView;

public abstract class EditFormBinding4 extends ViewDataBinding {
  public final LPFontEditText editText;

  public final LinearLayout linearLayout;

  public final ConstraintLayout constraintLayout;

  public final LPFontTextView titleView;

  public final LPFontTextView subtitleView;

  public final LPFontTextView actionView;

  public final ImageView iconView;

  public final LPFontTextView hintView;

  /**
   * Protected so that the concrete binding can write it in setViewModel and read it while binding
   * views and handling input.
   */
  protected BaseFieldModel mViewModel;

  protected EditFormBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      LPFontEditText editText, LinearLayout linearLayout, ConstraintLayout constraintLayout,
      LPFontTextView titleView, LPFontTextView subtitleView, LPFontTextView actionView,
      ImageView iconView, LPFontTextView hintView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.linearLayout = linearLayout;
    this.constraintLayout = constraintLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.actionView = actionView;
    this.iconView = iconView;
    this.hintView = hintView;
  }

  public abstract void setViewModel(BaseFieldModel viewModel);

  public BaseFieldModel getViewModel() {
    return mViewModel;
  }
}
