/*
 * Shows the inbox in a RecyclerView that is added to the inflated layout at run time, and reloads
 * the list from the server on every resume. The adapter, the loader and the selection code share
 * the rows list. A load replaces the rows and leaves select mode. A long press enters select mode
 * and opens a delete dialog, and confirming sends the selected ids with the deleted status, then
 * reloads and refetches the unread count. The unread count is also refetched whenever the fragment
 * stops.
 */
package offer;

import app.api.ApiResponse;
import app.api.LoyaltyApiClient;
import app.customer.CustomerSyncManager;
import app.databinding.OfferItemBinding;
import app.diag.TraceSection;
import app.dialog.ApiCallback;
import app.dialog.MessageDialog;
import app.ui.BaseFragment;
import app.util.NavigationHelper;
import app.util.RegistrationFields;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bindings.InboxBinding;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.Gson;
import com.lanritro.loyalty.R;
import com.lanritro.loyalty.inbox.InboxDetailActivity;
import com.lanritro.loyalty.models.swagger.middleware.InboxMessage;
import com.lanritro.loyalty.models.swagger.middleware.UpdateInboxStatus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * The inbox: the customer's messages, newest first. A tap marks the message read and opens it;
 * a long press selects it and asks whether to delete the selected messages.
 */
public class InboxFragment extends BaseFragment implements CustomerSyncManager.SyncCallback {

    /**
     * Status sent to delete messages; openMessage treats 1 as unread and sets 2 once a message is
     * marked read.
     */
    private static final int STATUS_DELETED = 3;

    private InboxBinding binding;
    /**
     * One view model per message, in server order; the adapter reads its positions straight from
     * this list.
     */
    private final List<InboxMessageViewModel> rows = new ArrayList<>();
    private final InboxAdapter adapter = new InboxAdapter();
    /**
     * While true, a tap toggles a row's selection instead of opening the message.
     */
    private boolean selectMode = false;

    @Override
    public boolean canGoBack() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // apiClient and sessionManager are inherited fields set here, before onCreateView and
        // onResume use them.
        apiClient = LoyaltyApiClient.create(new WeakReference<>(getContext()), RegistrationFields.ConnectorType.CONNECTOR);
        sessionManager = new CustomerSyncManager();
        // This fragment is registered as the sync callback but ignores every update; it uses the
        // manager only to refetch the unread count.
        sessionManager.init(getContext(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_inbox, container, false);
        View root = binding.getRoot();
        ((TextView) root.findViewById(R.id.titleText10)).setText(R.string.inbox_title);
        root.findViewById(R.id.backButton).setVisibility(View.VISIBLE);
        root.findViewById(R.id.backButton).setOnClickListener(view -> closeWithResult());
        // The list is made in code and added to inboxLayout, filling it.
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        ((ViewGroup) root.findViewById(R.id.inboxLayout)).addView(list,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading on each resume also refreshes the list after the detail screen closes.
        loadMessages();
    }

    private void loadMessages() {
        requestManager.showLoading();
        apiClient.getInboxMessageList().enqueue(new ApiCallback<ResponseBody>(getContext()) {
            @Override
            public void hideProgress() {
                requestManager.dismissDialog();
            }

            @Override
            public void handleSuccessResponse(ApiResponse response) {
                // Expects a JSON object with a messages array; rows keep its order.
                JsonArray messages = JsonParser.parseString(response.getBody().toString())
                        .getAsJsonObject().getAsJsonArray("messages");
                // Clearing the rows and the flag here drops any earlier selection; the new view
                // models start unselected and out of select mode.
                rows.clear();
                selectMode = false;
                Gson gson = new Gson();
                for (int i = 0; i < messages.size(); i++) {
                    rows.add(new InboxMessageViewModel(new WeakReference<>(getContext()),
                            gson.fromJson(messages.get(i), InboxMessage.class)));
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void openMessage(InboxMessageViewModel row) {
        // In select mode a tap only flips the row's selection.
        if (selectMode) {
            row.setSelected(!row.isSelected());
            return;
        }
        InboxMessage message = row.getMessage();
        // Only an unread message (status 1) is marked read; setting 2 locally updates the row
        // without a reload. A null status skips this.
        if (message.getStatus() != null && message.getStatus() == 1) {
            NavigationHelper.markMessageRead(requireActivity(), String.valueOf(message.getMessageId()));
            message.setStatus(2);
        }
        Intent intent = new Intent(getContext(), InboxDetailActivity.class);
        // The key matches ARG_MESSAGE in the detail fragment, and the message goes in as a
        // Serializable.
        intent.putExtra("item_key", message);
        startActivity(intent);
    }

    private void selectForDelete(InboxMessageViewModel row) {
        // setSelectMode(true) keeps existing selections, so a long press while already selecting
        // adds the row to them.
        setSelectMode(true);
        row.setSelected(true);
        MessageDialog dialog = new MessageDialog(new WeakReference<>(getContext()),
                MessageDialog.DialogType.DELETE_INBOX_MESSAGES_DIALOG, new MessageDialog.ButtonListener() {
            @Override
            public void onPositive() {
                deleteSelected();
            }

            @Override
            public void onNegative() {
                // Cancel and the neutral button both leave select mode, which clears every row's
                // selection.
                setSelectMode(false);
            }

            @Override
            public void onNeutral() {
                setSelectMode(false);
            }
        });
        dialog.showTwoButtons();
    }

    /**
     * Passing false also unselects each row through its view model.
     */
    private void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        for (InboxMessageViewModel row : rows) {
            row.setSelectMode(selectMode);
        }
    }

    private void deleteSelected() {
        // Collects the ids of all selected rows; with none selected the request still goes out,
        // with an empty list.
        List<Integer> ids = new ArrayList<>();
        for (InboxMessageViewModel row : rows) {
            if (row.isSelected()) {
                ids.add(row.getMessage().getMessageId());
            }
        }
        UpdateInboxStatus request = new UpdateInboxStatus();
        request.setMessageIdList(ids);
        request.setStatus(STATUS_DELETED);
        apiClient.updateInboxStatus(request).enqueue(new ApiCallback<ResponseBody>(getContext()) {
            @Override
            public void hideProgress() {
            }

            @Override
            public void handleSuccessResponse(ApiResponse response) {
                // The reload rebuilds the rows and leaves select mode; the count refetch keeps the
                // unread total in step with the deletion.
                loadMessages();
                sessionManager.fetchUnreadMessagesCount();
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        if (sessionManager != null) {
            sessionManager.fetchUnreadMessagesCount();
        }
    }

    /**
     * The remaining sync callbacks have no effect on this screen.
     */
    @Override
    public void onHouseholdUpdated() {}

    @Override
    public void onCustomerUpdated() {}

    @Override
    public void onLevelsUpdated() {}

    @Override
    public void onStatusUpdated() {}

    private class InboxAdapter extends RecyclerView.Adapter<RowHolder> {

        @Override
        public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RowHolder(OfferItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(RowHolder holder, int position) {
            // The listeners capture this row object, so each bind after a reload attaches fresh
            // ones.
            InboxMessageViewModel row = rows.get(position);
            holder.binding.setOffer(row);
            holder.binding.executePendingBindings();
            holder.itemView.setOnClickListener(view -> {
                // Wraps the tap in a trace section; finally closes it even if opening the message
                // throws.
                TraceSection.onClickEnter(view);
                try {
                    openMessage(row);
                } finally {
                    TraceSection.onClickExit();
                }
            });
            holder.itemView.setOnLongClickListener(view -> {
                selectForDelete(row);
                // Returning true consumes the long press, so no tap follows it.
                return true;
            });
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final OfferItemBinding binding;

        RowHolder(OfferItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
