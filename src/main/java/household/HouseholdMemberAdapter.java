/*
 * A RecyclerView adapter that draws a mixed list of BaseItem rows. Each item reports its own view
 * type and binds its own data onto a data binding. onCreateViewHolder only picks which binding
 * layout to inflate, and MemberViewHolder simply carries that binding. The owner replaces the
 * whole list through setItems. Taps on member rows reach the MemberClickListener only while the
 * current profile is the household creator.
 */
package household;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanritro.loyalty.models.household.Household;

import java.util.ArrayList;
import java.util.List;

import app.databinding.DetailsBinding;
import app.databinding.SpacerBinding;
import app.databinding.SummaryItemBinding;
import app.databinding.SwitchItemBinding2;
import app.diag.TraceSection;
import app.household.ui.BaseItem;
import app.household.ui.HouseholdMemberItem;

public class HouseholdMemberAdapter extends RecyclerView.Adapter<HouseholdMemberAdapter.MemberViewHolder> {

    private Context context;
    /**
     * A list owned by the adapter. setItems copies into it, so the caller's list can change later
     * without affecting the rows shown here.
     */
    private List<BaseItem> items;
    private MemberClickListener listener;

    public interface MemberClickListener {
        void onMemberSelected(HouseholdMemberItem item);
    }

    public HouseholdMemberAdapter(Context context, MemberClickListener listener) {
        this.context = context;
        this.items = new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from each item, and onCreateViewHolder uses it to choose a layout.
        return items.get(position).getViewType();
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void onBindViewHolder(HouseholdMemberAdapter.MemberViewHolder viewHolder, int position) {
        ViewDataBinding binding = viewHolder.getBinding();
        items.get(position).bind(binding);
        bindClickListener(viewHolder, position);
    }

    @Override
    public HouseholdMemberAdapter.MemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding;

        LayoutInflater inflater = LayoutInflater.from(getContext());

        // Member, two-text and button types each get their own layout. Any other view type value
        // falls through to the spacer layout.
        if (viewType == BaseItem.ViewType.MEMBER) {
            binding = DetailsBinding.inflate(inflater, parent, false);
        } else if (viewType == BaseItem.ViewType.TWO_TEXT) {
            binding = SummaryItemBinding.inflate(inflater, parent, false);
        } else if (viewType == BaseItem.ViewType.BUTTON) {
            binding = SwitchItemBinding2.inflate(inflater, parent, false);
        } else {
            binding = SpacerBinding.inflate(inflater, parent, false);
        }
        return new MemberViewHolder(binding);
    }

    /**
     * The creator flag is read from the Household singleton on every bind. Only
     * HouseholdMemberItem rows get a click listener, and only for creators.
     */
    public void bindClickListener(MemberViewHolder viewHolder, int position) {
        boolean isCreator = Household.getInstance().getCurrentProfile().getIsCreator();

        if (isCreator) {
            if (items.get(position) instanceof HouseholdMemberItem) {
                HouseholdMemberItem memberItem = (HouseholdMemberItem) items.get(position);
                viewHolder.itemView.setOnClickListener(v -> onListItemViewClicked(memberItem, v));
            }
        }
    }

    private void onListItemViewClicked(HouseholdMemberItem memberItem, View v) {
        TraceSection.onClickEnter(v);
        try {
            listener.onMemberSelected(memberItem);
        } finally {
            TraceSection.onClickExit();
        }
    }

    /**
     * Replaces the contents in place and redraws every row, since notifyDataSetChanged gives no
     * finer change information.
     */
    public void setItems(List<BaseItem> baseItems) {
        items.clear();
        items.addAll(baseItems);
        notifyDataSetChanged();
    }

    public static class MemberViewHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding binding;

        public MemberViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }
}
