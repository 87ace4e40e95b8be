/*
 * Lists household members for a points transfer and lets the user pick one receiver. It shares
 * state with other code through the Household singleton. The constructor marks the first member as
 * selected, loads the member list, and, if the list is not empty, writes that member's customer id
 * as the transfer receiver and records the member as the selected member detail. Tapping a row
 * toggles it: at most one row stays selected, and the receiver is cleared whenever no row is
 * selected. Every change triggers notifyDataSetChanged so the row icons redraw.
 */
package app.transfer;

import com.lanritro.loyalty.R;
import app.adapter.PagedRecyclerAdapter;
import app.databinding.BaseItemCardBinding;
import app.diag.TraceSection;
import app.household.ui.HouseholdMemberItem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lanritro.loyalty.models.household.Household;

import java.util.List;

public class MemberSelectAdapter extends PagedRecyclerAdapter<HouseholdMemberItem> {

    /**
     * Flags the first member before calling addItems, so the first row is bound as selected when
     * it is first drawn.
     */
    public MemberSelectAdapter() {
        selectFirstMember();
        addItems(Household.getInstance().getMemberDetailList());
        if (getItems().size() != 0) {
            Household.getInstance().getPointsTransferDetail().setReceiver(getItem(0).getCustomerId());
            Household.getInstance().setSelectedMemberDetail(getItem(0));
        }
    }

    private void onItemClick(int position, View v) {
        toggleSelection(position);
    }

    /**
     * The receiver is cleared first. When the tapped row is deselected, the receiver stays empty,
     * and validateAndTransfer then refuses to open the confirmation. The selected member detail is
     * left as it was. When a row is selected, all other rows are cleared first, so only one row is
     * ever selected.
     */
    private void toggleSelection(int position) {
        Household.getInstance().getPointsTransferDetail().setReceiver("");
        if (getItem(position).getSelected()) {
            getItem(position).setSelected(false);
        } else {
            clearSelections();
            getItem(position).setSelected(true);
            Household.getInstance().getPointsTransferDetail().setReceiver(getItem(position).getCustomerId());
            Household.getInstance().setSelectedMemberDetail(getItem(position));
        }
        notifyDataSetChanged();
    }

    public void clearSelections() {
        for (HouseholdMemberItem item : getItems()) {
            item.setSelected(false);
        }
    }

    private void selectFirstMember() {
        List<HouseholdMemberItem> membersDetailList = Household.getInstance().getMemberDetailList();
        // add first member as selected
        if (!membersDetailList.isEmpty()) {
            membersDetailList.get(0).setSelected(true);
        }
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        BaseItemCardBinding binding = DataBindingUtil.inflate(
            inflater, R.layout.item_transfer_points, parent, false);
        return new MemberViewHolder(binding.getRoot(), binding);
    }

    @Override
    public void setRefreshing(Boolean refreshing) {

    }

    /**
     * There is a single row type, so every position uses the view holder from onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!getItems().isEmpty() && getItems().size() >= position) {
            ((MemberViewHolder) holder).bind(getItem(position));
            // The listener captures the position from the time of binding. notifyDataSetChanged
            // rebinds every row after each toggle, so positions stay current. The click is wrapped
            // in TraceSection enter and exit calls, and exit runs even if the toggle throws.
            holder.itemView.setOnClickListener(v -> {
                TraceSection.onClickEnter(v);
                try {
                    onItemClick(position, v);
                } finally {
                    TraceSection.onClickExit();
                }
            });
        }
    }
}
