/*
 * Drives a RecyclerView form in which each position is its own view type: positions before the
 * last become field holders made by the subclass, and the last becomes a loading submit button.
 * The create methods here build one holder per field kind and wire saveValue to onFieldChanged and
 * register to onFieldDataChanged. Bound field holders are remembered so validateAll and
 * flagEmptyFieldsRequired can check them before submit. A submit click blocks touch on the
 * activity window and hands control to handleButtonClick, and setActivity and setPhoneOption must
 * be called before the holders that read them are created.
 */
package app.ui.form;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BaseItemBinding;
import app.databinding.BaseLayoutBinding;
import app.databinding.BaseLoginFormBinding;
import app.databinding.EditFormBinding;
import app.databinding.EditFormLayoutBinding;
import app.databinding.InputFormBinding;
import app.databinding.ItemLayoutBinding;
import app.databinding.LoadingButtonBinding;
import app.databinding.SpinnerFormBindingBase;
import app.databinding.SwitchRowBinding;
import app.dialog.LoadingDialog;
import app.form.ButtonViewHolder;
import app.form.ButtonViewHolder2;
import app.form.CheckboxPresenter;
import app.form.DateFieldViewHolder;
import app.form.DropdownFieldViewHolder;
import app.form.FieldViewHolder;
import app.form.FormFieldPresenter;
import app.form.MessagePresenter;
import app.form.PasswordFieldViewHolder;
import app.form.PhoneFieldViewHolder;
import app.form.TextFieldViewHolder;
import app.list.ActionViewHolder;
import app.ui2.ViewCacheHolder;
import app.util.CampaignUtils;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import com.lanritro.loyalty.R;
import com.lanritro.loyalty.base.LPLoadingButtonView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import validation.FieldConfig;

/**
 * Base adapter for a form, with one row per entry in items and the last position used for the
 * submit button. Field holders forward their callbacks to onFieldChanged and
 * onFieldDataChanged, which subclasses implement.
 */
public abstract class FormAdapter
  extends UltimateViewAdapter
  implements ButtonViewHolder.Listener
{
  /**
   * Set only through setActivity; the message holder reads it, so it is null until then.
   */
  protected WeakReference<Activity> activityRef;
  protected ButtonViewHolder fieldController;
  protected ButtonViewHolder2 viewState;
  protected LoadingDialog validator;
  /**
   * One entry per position, the last included; its size is the adapter item count, and
   * createViewHolderForType reads it by position.
   */
  protected List<FieldConfig> items = new ArrayList<>();
  /**
   * Filled by onBindViewHolder and read by validateAll and flagEmptyFieldsRequired; the submit
   * holder is never added.
   */
  protected List<RecyclerView.ViewHolder> boundHolders = new ArrayList<>();
  protected boolean phoneOption = false;
  /**
   * Weak, so the adapter does not keep the context alive; get() can return null once it is
   * collected, and the create methods pass that result straight to their holders.
   */
  protected WeakReference<Context> contextRef;
  public LoadingButtonListener listener;

  public FormAdapter(Context context, LoadingButtonListener listener) {
    contextRef = new WeakReference<>(context);
    this.listener = listener;
  }

  /**
   * Each field factory wraps its holder in an anonymous subclass whose saveValue calls
   * onFieldChanged and whose register calls onFieldDataChanged, so a subclass receives field
   * events through those two methods.
   */
  private RecyclerView.ViewHolder createDateHolder(ViewGroup group, LayoutInflater inflater, FieldConfig field) {
    ItemLayoutBinding binding = ItemLayoutBinding.inflate(inflater, group, false);
    return new DateFieldViewHolder(binding.getRoot(), binding, contextRef.get(), field) {
      @Override
      protected void saveValue(FieldConfig field, String value) {
        FormAdapter.this.onFieldChanged(field, value);
      }

      @Override
      protected void register(FieldViewHolder holder, String value) {
        FormAdapter.this.onFieldDataChanged(holder, value);
      }
    };
  }

  private RecyclerView.ViewHolder createDropDownHolder(ViewGroup group, LayoutInflater inflater, FieldConfig field) {
    SpinnerFormBindingBase binding = SpinnerFormBindingBase.inflate(inflater, group, false);
    return new DropdownFieldViewHolder(binding.getRoot(), binding, contextRef.get(), field) {
      @Override
      protected void saveValue(FieldConfig field, String value) {
        FormAdapter.this.onFieldChanged(field, value);
      }

      @Override
      protected void register(FieldViewHolder holder, String value) {
        FormAdapter.this.onFieldDataChanged(holder, value);
      }
    };
  }

  private RecyclerView.ViewHolder createPhoneHolder(ViewGroup group, LayoutInflater inflater, FieldConfig field) {
    EditFormBinding binding = EditFormBinding.inflate(inflater, group, false);
    // phoneOption is passed as the holder's required flag when it is created, so calling
    // setPhoneOption later does not change holders that already exist.
    return new PhoneFieldViewHolder(binding.getRoot(), binding, contextRef.get(), field, phoneOption) {
      @Override
      protected void saveValue(FieldConfig field, String value) {
        // reports the holder's own current value instead of the one passed in
        String current = getText();
        FormAdapter.this.onFieldChanged(field, current);
      }

      @Override
      protected void register(FieldViewHolder holder, String value) {
        FormAdapter.this.onFieldDataChanged(holder, value);
      }
    };
  }

  /**
   * Number fields get a TextFieldViewHolder over an EditFormLayoutBinding.
   */
  private RecyclerView.ViewHolder createNumberHolder(ViewGroup group, LayoutInflater inflater, FieldConfig field) {
    EditFormLayoutBinding binding = EditFormLayoutBinding.inflate(inflater, group, false);
    return new TextFieldViewHolder(binding.getRoot(), binding, contextRef.get(), field) {
      @Override
      protected void saveValue(FieldConfig field, String value) {
        FormAdapter.this.onFieldChanged(field, value);
      }

      @Override
      protected void register(FieldViewHolder holder, String value) {
        FormAdapter.this.onFieldDataChanged(holder, value);
      }
    };
  }

  private RecyclerView.ViewHolder createTextHolder(ViewGroup group, LayoutInflater inflater, FieldConfig field) {
    // Unlike the other factories, this binding is inflated by layout resource through
    // DataBindingUtil and cast to BaseLoginFormBinding.
    BaseLoginFormBinding binding = (BaseLoginFormBinding) DataBindingUtil.inflate(inflater, R.layout.item_form_edit_text_v2, group, false);
    return new FormFieldPresenter(binding.getRoot(), binding, contextRef.get(), field) {
      @Override
      protected void saveValue(FieldConfig field, String value) {
        FormAdapter.this.onFieldChanged(field, value);
      }

      @Override
      protected void register(FieldViewHolder holder, String value) {
        FormAdapter.this.onFieldDataChanged(holder, value);
      }
    };
  }

  private RecyclerView.ViewHolder createMessageHolder(ViewGroup group, LayoutInflater inflater, FieldConfig field) {
    BaseItemBinding binding = BaseItemBinding.inflate(inflater, group, false);
    // Uses activityRef, not contextRef, so setActivity must be called before a MESSAGE row is
    // created. This holder gets no change callbacks.
    return new MessagePresenter(binding.getRoot(), binding, activityRef.get(), field);
  }

  private RecyclerView.ViewHolder createSwitchHolder(ViewGroup group, LayoutInflater inflater, FieldConfig field) {
    SwitchRowBinding binding = SwitchRowBinding.inflate(inflater, group, false);
    return new CheckboxPresenter(binding.getRoot(), binding, contextRef.get(), field) {
      @Override
      protected void saveValue(FieldConfig field, String value) {
        FormAdapter.this.onFieldChanged(field, value);
      }

      @Override
      protected void register(FieldViewHolder holder, String value) {
        FormAdapter.this.onFieldDataChanged(holder, value);
      }
    };
  }

  /**
   * This one-argument overload returns null; holders come from the two-argument onCreateViewHolder
   * below.
   */
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group) {
    return null;
  }

  /**
   * Protected so subclasses can replace it. Its register throws AbstractMethodError, so a password
   * holder that calls register fails at runtime and never reaches onFieldDataChanged.
   */
  protected RecyclerView.ViewHolder createPasswordHolder(ViewGroup group, LayoutInflater inflater, FieldConfig field) {
    InputFormBinding binding = InputFormBinding.inflate(inflater, group, false);
    return new PasswordFieldViewHolder(binding.getRoot(), binding, contextRef.get(), field) {
      @Override
      protected void saveValue(FieldConfig field, String value) {
        FormAdapter.this.onFieldChanged(field, value);
      }

      protected void register(FieldViewHolder holder, String value) {
        throw new AbstractMethodError();
      }
    };
  }

  /**
   * Picks the factory from the field type of items.get(position); since getItemViewType returns
   * the position, a subclass's createFieldViewHolder can pass its viewType straight here. A type
   * with no case gives null.
   */
  protected RecyclerView.ViewHolder createViewHolderForType(ViewGroup group, LayoutInflater inflater, int position) {
    FieldConfig field = items.get(position);
    switch (CampaignUtils.getFieldType(field.getType())) {
      case EDIT_TEXT:
        return createTextHolder(group, inflater, field);
      case EDIT_NUMBER:
        return createNumberHolder(group, inflater, field);
      case EDIT_PHONE_NUMBER:
        return createPhoneHolder(group, inflater, field);
      case EDIT_PASSWORD:
        return createPasswordHolder(group, inflater, field);
      case DROP_DOWN:
        return createDropDownHolder(group, inflater, field);
      case DATE:
        return createDateHolder(group, inflater, field);
      case SWITCH_BUTTON:
        return createSwitchHolder(group, inflater, field);
      case MESSAGE:
        return createMessageHolder(group, inflater, field);
      default:
        return null;
    }
  }

  // the submit row is always the last item
  public int getLastFieldIndex() {
    // With getAdapterItemCount() at five, positions 0 to 3 are field rows and 4 is the submit
    // row. An empty list gives -1.
    return getAdapterItemCount() - 1;
  }

  /**
   * Inverse of genderFromString: 1 is male, 2 female and 3 not_disclosed. Any other index, including
   * 0, gives an empty string.
   */
  public String genderToString(int index) {
    if (index != 1) {
      if (index != 2) {
        if (index != 3) {
          return "";
        }
        return "not_disclosed";
      }
      return "female";
    }
    return "male";
  }

  /**
   * Case-insensitive inverse of genderToString: "Female" gives 2, while null, empty or any unknown
   * text gives 0, which genderToString turns back into "".
   */
  public int genderFromString(String value) {
    if (TextUtils.isEmpty(value)) {
      return 0;
    }
    if (value.equalsIgnoreCase("")) {
      return 0;
    }
    if (value.equalsIgnoreCase("male")) {
      return 1;
    }
    if (value.equalsIgnoreCase("female")) {
      return 2;
    }
    if (value.equalsIgnoreCase("not_disclosed")) {
      return 3;
    }
    return 0;
  }

  protected Boolean validateAll() {
    // Only rows bound so far are in boundHolders, and rows that are not FieldViewHolder are
    // skipped. getText must not return null, since isEmpty is called on it.
    for (RecyclerView.ViewHolder holder : boundHolders) {
      if (holder instanceof FieldViewHolder) {
        FieldViewHolder fieldHolder = (FieldViewHolder) holder;
        String value = fieldHolder.getText();
        boolean optional = fieldHolder.getConfig().isOptional();
        boolean empty = value.isEmpty();
        boolean valid = fieldHolder.validate(value);
        // required fields must be filled and valid, optional ones only valid when filled
        if (!optional && (!valid || empty)) {
          return Boolean.FALSE;
        }
        // For an optional field holding abc that validate rejects, this returns FALSE; the same
        // field left empty passes even if validate rejects the empty string.
        if (optional && !valid && !empty) {
          return Boolean.FALSE;
        }
      }
    }
    // Also returned when no field holder has been bound yet.
    return Boolean.TRUE;
  }

  protected RecyclerView.ViewHolder createSubmitHolder(ViewGroup group, LayoutInflater inflater, int position) {
    LoadingButtonBinding binding = LoadingButtonBinding.inflate(inflater, group, false);
    // The adapter itself is the click listener, so presses arrive at onButtonClick with the
    // position given here.
    return new ButtonViewHolder(binding.getRoot(), binding, contextRef.get(), this, position);
  }

  @Override
  public void onButtonClick(LPLoadingButtonView view, int position) {
    // 16 = FLAG_NOT_TOUCHABLE, blocks input while the form is submitted
    ((Activity) contextRef.get()).getWindow().setFlags(16, 16);
    // No code in this class clears the flag again.
    handleButtonClick(view, position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup group) {
    // Header rows inflate a layout by numeric resource id and wrap it in an ActionViewHolder;
    // onBindHeaderViewHolder then does nothing with them.
    BaseLayoutBinding binding = (BaseLayoutBinding) DataBindingUtil.inflate(LayoutInflater.from(group.getContext()), 2131493006, group, false);
    return new ActionViewHolder(binding.getRoot(), binding);
  }

  public void setPhoneOption(boolean phoneOption) {
    this.phoneOption = phoneOption;
  }

  @Override
  public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {}

  public void setActivity(WeakReference<Activity> activityRef) {
    this.activityRef = activityRef;
  }

  protected void flagEmptyFieldsRequired() {
    // Flags only required fields that are empty or invalid. An optional field that is filled but
    // invalid fails validateAll yet gets no state here, and fields already valid are not reset.
    for (RecyclerView.ViewHolder holder : boundHolders) {
      if (holder instanceof FieldViewHolder) {
        FieldViewHolder fieldHolder = (FieldViewHolder) holder;
        String value = fieldHolder.getText();
        boolean empty = value.isEmpty();
        boolean optional = fieldHolder.getConfig().isOptional();
        boolean valid = fieldHolder.validate(value);
        if (!optional && (empty || !valid)) {
          Boolean show = Boolean.TRUE;
          fieldHolder.update(value, show, show);
        }
      }
    }
  }

  @Override
  public int getItemViewType(int position) {
    // Each position is its own view type, so RecyclerView never recycles a holder into another
    // position and onCreateViewHolder receives the position as viewType.
    return position;
  }

  @Override
  public long generateHeaderId(int position) {
    return 0L;
  }

  @Override
  public int getAdapterItemCount() {
    // Counts the submit row too, since it takes the last entry of items.
    return items.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Positions before the submit row are cast to FieldViewHolder, so createFieldViewHolder must return
    // one for each of them.
    if (position >= getLastFieldIndex()) {
      // Submit rows go to the subclass and are not added to boundHolders, so validation never sees
      // them.
      bindSubmitHolder(holder, position);
      return;
    }
    ((FieldViewHolder) holder).bind();
    // Appended on every bind, so a holder that is bound again is listed again. The checks over
    // boundHolders then just repeat the same test for it.
    boundHolders.add(holder);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(group.getContext());
    // viewType equals position: with five items, viewType 4 builds the submit holder and 0 to 3 go
    // to createFieldViewHolder.
    if (viewType >= getLastFieldIndex()) {
      return createSubmitHolder(group, inflater, viewType);
    }
    return createFieldViewHolder(group, inflater, viewType);
  }

  @Override
  public RecyclerView.ViewHolder newFooterHolder(View view) {
    // Footer and header views are both wrapped in a plain ViewCacheHolder.
    return new ViewCacheHolder<>(view);
  }

  @Override
  public RecyclerView.ViewHolder newHeaderHolder(View view) {
    return new ViewCacheHolder<>(view);
  }

  /**
   * Called from onButtonClick after touch input on the window is blocked.
   */
  protected abstract void handleButtonClick(LPLoadingButtonView button, int position);

  protected abstract void onSubmit();

  /**
   * Binds the row at or past getLastFieldIndex, whose holder came from createSubmitHolder.
   */
  protected abstract void bindSubmitHolder(RecyclerView.ViewHolder holder, int position);

  /**
   * Must return a FieldViewHolder, since onBindViewHolder casts every earlier position to one;
   * position equals the row index in items.
   */
  protected abstract RecyclerView.ViewHolder createFieldViewHolder(ViewGroup group, LayoutInflater inflater, int position);

  /**
   * Receives the values field holders pass to saveValue; for phone fields it is the holder's own
   * text instead.
   */
  protected abstract void onFieldChanged(FieldConfig field, String value);

  /**
   * Receives register calls from field holders; password holders never reach it.
   */
  protected abstract void onFieldDataChanged(FieldViewHolder holder, String key);

  /**
   * Click callback supplied to the constructor and kept in the public listener field.
   */
  public interface LoadingButtonListener {
    void onClick(LPLoadingButtonView button);
  }
}
