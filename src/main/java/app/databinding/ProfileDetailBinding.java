/*
 * Typed access to a campaign detail layout plus a CampaignDescriptionModel view model. The views
 * are an image, a MarkdownView, a CircleImageView avatar, a name text and several containers.
 * Subclasses implement setViewModel to store the model and rebind the views that read from it. The
 * protected constructor only stores the views handed in.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.campaign.CampaignDescriptionModel;
import br.tiagohm.markdownview.MarkdownView;

import com.lanritro.loyalty.base.LPFontTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileDetailBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final MarkdownView markdownView;

  public final ConstraintLayout layout;

  public final FrameLayout frame;

  public final CircleImageView avatarImage;

  public final LPFontTextView nameText;

  public final LinearLayout linearLayout;

  @Bindable
  protected CampaignDescriptionModel mViewModel;

  protected ProfileDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, MarkdownView markdownView, ConstraintLayout layout, FrameLayout frame,
      CircleImageView avatarImage, LPFontTextView nameText, LinearLayout linearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.markdownView = markdownView;
    this.layout = layout;
    this.frame = frame;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.linearLayout = linearLayout;
  }

  /**
   * Null is allowed; ProfileDetailBindingImpl then binds a null title and false for every
   * visibility flag.
   */
  public abstract void setViewModel(@Nullable CampaignDescriptionModel viewModel);
}
