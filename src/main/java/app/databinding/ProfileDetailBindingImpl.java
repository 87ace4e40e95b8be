/*
 * Binds a CampaignDescriptionModel to the campaign detail views and sends clicks on the image back
 * to the model. setViewModel and the model's property callbacks OR bits into mDirtyFlags and
 * schedule a rebind. executeBindings copies and clears the flags under the lock, re-reads only the
 * getters whose bits are set, then applies visibility and text. A ClickHandler made in the
 * constructor forwards image clicks to _internalCallbackOnClick, which calls reload on the current
 * model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.campaign.CampaignDescriptionModel;
import br.tiagohm.markdownview.MarkdownView;

import com.lanritro.loyalty.base.LPFontTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.callback.ClickHandler;

public class ProfileDetailBindingImpl extends ProfileDetailBinding implements ClickHandler.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Only slots 5 and 6 come from view ids; the root and the bound views fill slots 0 to 4 from
    // their layout tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296454, 5);
    sViewsWithIds.put(2131296455, 6);
  }

  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  public ProfileDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ProfileDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 gives one observer slot, which setViewModel uses to watch the
    // model.
    super(bindingComponent, root, 1
        , (ImageView) bindings[3]
        , (MarkdownView) bindings[4]
        , (ConstraintLayout) bindings[1]
        , (FrameLayout) bindings[5]
        , (CircleImageView) bindings[6]
        , (LPFontTextView) bindings[2]
        , (LinearLayout) bindings[0]
        );
    this.imageView.setTag(null);
    this.markdownView.setTag(null);
    this.layout.setTag(null);
    // Unlike the other bound views, nameText keeps a tag read from a string resource instead of
    // being cleared.
    this.nameText.setTag(nameText.getResources().getString(2131755279));
    this.linearLayout.setTag(null);
    setRootTag(root);
    // Source id 1 is handed back to _internalCallbackOnClick; with a single callback, that method
    // does not check it.
    mCallback1 = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is in every mask executeBindings tests, so the first pass reads all getters and
        // attaches the click listener.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The same id that setViewModel announces through notifyPropertyChanged; any other id leaves
    // variableSet false.
    if (154 == variableId) {
      setViewModel((CampaignDescriptionModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable CampaignDescriptionModel ViewModel) {
    // Moves observer slot 0 to the new model and drops the old one, so property changes on the old
    // model stop dirtying this binding.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Only 0x1 is set, so every getter is re-read but the click listener, guarded by 0x20, is
      // not attached again.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(154);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((CampaignDescriptionModel) object, fieldId);
    }
    return false;
  }

  // Each observed property of the view model marks its own dirty bit.
  private boolean onChangeViewModel(CampaignDescriptionModel ViewModel, int fieldId) {
    // fieldId 0 signals that all properties changed; it maps to 0x1, which is in every getter
    // mask.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 95) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 9) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 94) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 107) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    CampaignDescriptionModel viewModel = mViewModel;
    java.lang.String viewModelTitle = null;
    boolean viewModelHasBrandInfo = false;
    boolean viewModelHasDescription = false;
    boolean viewModelLoadingVisible = false;

    // 0x3f covers bits 0x1 through 0x20, so this block is skipped only when no bit is set.
    if ((dirtyFlags & 0x3fL) != 0) {
      // For example, a title change sets 0x4 (fieldId 9). Since 0x4 & 0x25 is non-zero but 0x4
      // misses 0x23, 0x29 and 0x31, only the title is re-read and only nameText is updated.
      if ((dirtyFlags & 0x25L) != 0) {
          // With a null model the title stays null and the three flags stay false.
          if (viewModel != null) {
            viewModelTitle = viewModel.getTitle();
          }
      }
      if ((dirtyFlags & 0x23L) != 0) {
          if (viewModel != null) {
            viewModelHasBrandInfo = viewModel.hasBrandInfo();
          }
      }
      if ((dirtyFlags & 0x29L) != 0) {
          if (viewModel != null) {
            viewModelHasDescription = viewModel.hasDescription();
          }
      }
      if ((dirtyFlags & 0x31L) != 0) {
          if (viewModel != null) {
            viewModelLoadingVisible = viewModel.isLoadingVisible();
          }
      }
    }
    // Only the initial bind attaches the listener, because mCallback1 is final and never needs
    // reassigning.
    if ((dirtyFlags & 0x20L) != 0) {
      this.imageView.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x29L) != 0) {
      // Visibility of the markdown view follows hasDescription, and that of the image follows
      // isLoadingVisible; each is applied only when its own bit or 0x1 is dirty.
      app.household2.RelationshipViewModel.setVisibleIf(this.markdownView, viewModelHasDescription);
    }
    if ((dirtyFlags & 0x31L) != 0) {
      app.household2.RelationshipViewModel.setVisibleIf(this.imageView, viewModelLoadingVisible);
    }
    if ((dirtyFlags & 0x23L) != 0) {
      app.household2.RelationshipViewModel.setVisibleIf(this.layout, viewModelHasBrandInfo);
    }
    if ((dirtyFlags & 0x25L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelTitle);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The field is read once into a local, so the null check and the reload call act on the
        // same model; a click with no model does nothing.
        CampaignDescriptionModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.reload();
        }
  }

  // 0x1: view model, 0x2-0x10: its properties, 0x20: initial bind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
