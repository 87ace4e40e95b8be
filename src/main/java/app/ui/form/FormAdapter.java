package app.ui.form;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FormHeaderBinding;
import app.databinding.ItemFormDateBinding;
import app.databinding.ItemFormDropDownBinding;
import app.databinding.ItemFormMessageBinding;
import app.databinding.ItemFormNumberBinding;
import app.databinding.ItemFormPasswordBinding;
import app.databinding.ItemFormPhoneBinding;
import app.databinding.ItemFormSubmitBinding;
import app.databinding.ItemFormSwitchBinding;
import app.databinding.ItemFormTextBinding;
import app.ui.common.SimpleViewHolder;
import app.ui.form.header.FormHeaderViewHolder;
import app.ui.form.holder.DateViewHolder;
import app.ui.form.holder.DropDownViewHolder;
import app.ui.form.holder.ExtraFieldViewHolder;
import app.form.FieldViewHolder;
import app.ui.form.holder.MessageViewHolder;
import app.ui.form.holder.NumberViewHolder;
import app.ui.form.holder.PasswordViewHolder;
import app.ui.form.holder.PhoneViewHolder;
import app.ui.form.holder.SubmitViewHolder;
import app.ui.form.holder.SwitchViewHolder;
import app.ui.form.holder.TextViewHolder;
import app.ui.form.manager.FormManager;
import app.ui.form.model.FormField;
import app.ui.form.type.FieldType;

import com.lanritro.loyalty.base.LPLoadingButtonView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter for a form, with one row per entry in fields and the last position used for the
 * submit button. Field holders forward their callbacks to handleFieldChanged and
 * handleInputChanged, which subclasses implement.
 */
public abstract class FormAdapter
  extends com.marshalchen.ultimaterecyclerview.a_2
  implements SubmitViewHolder.OnSubmitListener
{
  protected WeakReference<Activity> activityRef;
  protected SubmitViewHolder submitHolder;
  protected ExtraFieldViewHolder extraHolder;
  protected FormManager formManager;
  protected List<FormField> fields = new ArrayList<>();
  protected List<RecyclerView.ViewHolder> holders = new ArrayList<>();
  protected boolean phoneOption = false;
  /**
   * Held weakly so the adapter does not keep the context alive. get() returns null once the
   * context has been collected, and the holders below receive that value.
   */
  protected WeakReference<Context> contextRef;
  public SubmitListener listener;

  public FormAdapter(Context context, SubmitListener listener) {
    contextRef = new WeakReference<>(context);
    this.listener = listener;
  }

  private RecyclerView.ViewHolder createDateHolder(ViewGroup group, LayoutInflater inflater, FormField field) {
    ItemFormDateBinding binding = ItemFormDateBinding.inflate(inflater, group, false);
    return new DateViewHolder(binding.getRoot(), binding, contextRef.get(), field) {
      @Override
      protected void onFieldChanged(FormField field, String value) {
        FormAdapter.this.handleFieldChanged(field, value);
      }

      @Override
      protected void onInputChanged(FieldViewHolder holder, String value) {
        FormAdapter.this.handleInputChanged(holder, value);
      }
    };
  }

  private RecyclerView.ViewHolder createDropDownHolder(ViewGroup group, LayoutInflater inflater, FormField field) {
    ItemFormDropDownBinding binding = ItemFormDropDownBinding.inflate(inflater, group, false);
    return new DropDownViewHolder(binding.getRoot(), binding, contextRef.get(), field) {
      @Override
      protected void onFieldChanged(FormField field, String value) {
        FormAdapter.this.handleFieldChanged(field, value);
      }

      @Override
      protected void onInputChanged(FieldViewHolder holder, String value) {
        FormAdapter.this.handleInputChanged(holder, value);
      }
    };
  }

  private RecyclerView.ViewHolder createPhoneHolder(ViewGroup group, LayoutInflater inflater, FormField field) {
    ItemFormPhoneBinding binding = ItemFormPhoneBinding.inflate(inflater, group, false);
    // phoneOption is read when the holder is created, so calling setPhoneOption later does not
    // change holders that already exist.
    return new PhoneViewHolder(binding.getRoot(), binding, contextRef.get(), field, phoneOption) {
      @Override
      protected void onFieldChanged(FormField field, String value) {
        // reports the holder's own current value instead of the one passed in
        String current = getValue();
        FormAdapter.this.handleFieldChanged(field, current);
      }

      @Override
      protected void onInputChanged(FieldViewHolder holder, String value) {
        FormAdapter.this.handleInputChanged(holder, value);
      }
    };
  }

  private RecyclerView.ViewHolder createNumberHolder(ViewGroup group, LayoutInflater inflater, FormField field) {
    ItemFormNumberBinding binding = ItemFormNumberBinding.inflate(inflater, group, false);
    return new NumberViewHolder(binding.getRoot(), binding, contextRef.get(), field) {
      @Override
      protected void onFieldChanged(FormField field, String value) {
        FormAdapter.this.handleFieldChanged(field, value);
      }

      @Override
      protected void onInputChanged(FieldViewHolder holder, String value) {
        FormAdapter.this.handleInputChanged(holder, value);
      }
    };
  }

  private RecyclerView.ViewHolder createTextHolder(ViewGroup group, LayoutInflater inflater, FormField field) {
    ItemFormTextBinding binding = ItemFormTextBinding.inflate(inflater, group, false);
    return new TextViewHolder(binding.getRoot(), binding, contextRef.get(), field) {
      @Override
      protected void onFieldChanged(FormField field, String value) {
        FormAdapter.this.handleFieldChanged(field, value);
      }

      @Override
      protected void onInputChanged(FieldViewHolder holder, String value) {
        FormAdapter.this.handleInputChanged(holder, value);
      }
    };
  }

  private RecyclerView.ViewHolder createMessageHolder(ViewGroup group, LayoutInflater inflater, FormField field) {
    ItemFormMessageBinding binding = ItemFormMessageBinding.inflate(inflater, group, false);
    // Uses activityRef, not contextRef, so setActivityRef must be called before a MESSAGE row is
    // created. This holder gets no change callbacks.
    return new MessageViewHolder(binding.getRoot(), binding, activityRef.get(), field);
  }

  private RecyclerView.ViewHolder createSwitchHolder(ViewGroup group, LayoutInflater inflater, FormField field) {
    ItemFormSwitchBinding binding = ItemFormSwitchBinding.inflate(inflater, group, false);
    return new SwitchViewHolder(binding.getRoot(), binding, contextRef.get(), field) {
      @Override
      protected void onFieldChanged(FormField field, String value) {
        FormAdapter.this.handleFieldChanged(field, value);
      }

      @Override
      protected void onInputChanged(FieldViewHolder holder, String value) {
        FormAdapter.this.handleInputChanged(holder, value);
      }
    };
  }

  @Override
  public RecyclerView.ViewHolder A(ViewGroup group) {
    return null;
  }

  protected RecyclerView.ViewHolder createPasswordHolder(ViewGroup group, LayoutInflater inflater, FormField field) {
    ItemFormPasswordBinding binding = ItemFormPasswordBinding.inflate(inflater, group, false);
    return new PasswordViewHolder(binding.getRoot(), binding, contextRef.get(), field) {
      @Override
      protected void onFieldChanged(FormField field, String value) {
        FormAdapter.this.handleFieldChanged(field, value);
      }

      protected void onInputChanged(FieldViewHolder holder, String value) {
        throw new AbstractMethodError();
      }
    };
  }

  /**
   * Maps the field at this position to its holder. A type not listed in the switch yields null.
   */
  protected RecyclerView.ViewHolder createHolderForType(ViewGroup group, LayoutInflater inflater, int position) {
    FormField field = fields.get(position);
    switch (FieldType.from(field.getType())) {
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
  public int getSubmitPosition() {
    // With five entries in fields, positions 0 to 3 are field rows and 4 is the submit row. An
    // empty list gives -1.
    return n() - 1;
  }

  /**
   * Inverse of getGenderIndex: 1 is male, 2 female and 3 not_disclosed. Any other index, including
   * 0, gives an empty string.
   */
  public String getGenderValue(int index) {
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
   * Matching is case-insensitive, so "MALE" gives 1 and maps back to "male". Null, empty and
   * unknown values all map to 0.
   */
  public int getGenderIndex(String value) {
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

  protected Boolean isFormValid() {
    // Only rows bound so far are in holders, and rows that are not FieldViewHolder are skipped.
    // getValue must not return null, since isEmpty is called on it.
    for (RecyclerView.ViewHolder holder : holders) {
      if (holder instanceof FieldViewHolder) {
        FieldViewHolder fieldHolder = (FieldViewHolder) holder;
        String value = fieldHolder.getValue();
        boolean optional = fieldHolder.getField().isOptional();
        boolean empty = value.isEmpty();
        // validate runs even on empty values. An empty required field fails whatever validate
        // returns.
        boolean valid = fieldHolder.validate(value);
        // required fields must be filled and valid, optional ones only valid when filled
        if (!optional && (!valid || empty)) {
          return Boolean.FALSE;
        }
        if (optional && !valid && !empty) {
          return Boolean.FALSE;
        }
      }
    }
    return Boolean.TRUE;
  }

  protected RecyclerView.ViewHolder createSubmitHolder(ViewGroup group, LayoutInflater inflater, int position) {
    ItemFormSubmitBinding binding = ItemFormSubmitBinding.inflate(inflater, group, false);
    return new SubmitViewHolder(binding.getRoot(), binding, contextRef.get(), this, position);
  }

  @Override
  public void onSubmit(LPLoadingButtonView view, int position) {
    // 16 = FLAG_NOT_TOUCHABLE, blocks input while the form is submitted
    ((Activity) contextRef.get()).getWindow().setFlags(16, 16);
    // Nothing here clears the flag again. The cast above requires the stored context to be an
    // Activity.
    performSubmit(view, position);
  }

  @Override
  public RecyclerView.ViewHolder c(ViewGroup group) {
    FormHeaderBinding binding = (FormHeaderBinding) DataBindingUtil.inflate(LayoutInflater.from(group.getContext()), 2131493006, group, false);
    return new FormHeaderViewHolder(binding.getRoot(), binding);
  }

  public void setPhoneOption(boolean phoneOption) {
    this.phoneOption = phoneOption;
  }

  @Override
  public void d(RecyclerView.ViewHolder holder, int position) {}

  public void setActivityRef(WeakReference<Activity> activityRef) {
    this.activityRef = activityRef;
  }

  protected void markInvalidFields() {
    // Flags only required fields that are empty or invalid. An optional field that is filled but
    // invalid fails isFormValid yet gets no state here, and fields already valid are not reset.
    for (RecyclerView.ViewHolder holder : holders) {
      if (holder instanceof FieldViewHolder) {
        FieldViewHolder fieldHolder = (FieldViewHolder) holder;
        String value = fieldHolder.getValue();
        boolean empty = value.isEmpty();
        boolean optional = fieldHolder.getField().isOptional();
        boolean valid = fieldHolder.validate(value);
        if (!optional && (empty || !valid)) {
          Boolean show = Boolean.TRUE;
          fieldHolder.showState(value, show, show);
        }
      }
    }
  }

  @Override
  public int getItemViewType(int position) {
    // Each position is its own view type, so onCreateViewHolder receives the position as viewType.
    // Holders are therefore only reused at the same position.
    return position;
  }

  @Override
  public long l(int position) {
    // Every item reports the same id, 0.
    return 0L;
  }

  @Override
  public int n() {
    return fields.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Positions before the submit row are cast to FieldViewHolder, so createItemHolder must return
    // one for each of them.
    if (position >= getSubmitPosition()) {
      bindSubmitHolder(holder, position);
      return;
    }
    ((FieldViewHolder) holder).bind();
    // Appended on every bind, so a holder that is bound again is listed again. The checks over
    // holders then just repeat the same test for it.
    holders.add(holder);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(group.getContext());
    // viewType equals the position here, which is why it is passed on as a position.
    if (viewType >= getSubmitPosition()) {
      return createSubmitHolder(group, inflater, viewType);
    }
    return createItemHolder(group, inflater, viewType);
  }

  @Override
  public RecyclerView.ViewHolder x(View view) {
    return new SimpleViewHolder<>(view);
  }

  @Override
  public RecyclerView.ViewHolder y(View view) {
    return new SimpleViewHolder<>(view);
  }

  protected abstract void performSubmit(LPLoadingButtonView button, int position);

  protected abstract void updateFields();

  protected abstract void bindSubmitHolder(RecyclerView.ViewHolder holder, int position);

  protected abstract RecyclerView.ViewHolder createItemHolder(ViewGroup group, LayoutInflater inflater, int position);

  protected abstract void handleFieldChanged(FormField field, String value);

  protected abstract void handleInputChanged(FieldViewHolder holder, String value);

  public interface SubmitListener {
    void onSubmitClicked(LPLoadingButtonView button);
  }
}
