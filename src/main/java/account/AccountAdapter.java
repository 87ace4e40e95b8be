/*
 * Binds the rows of the account settings list. Each bind picks the model for the position, binds
 * it through ModelViewHolder and sets a background chosen by how near the row is to the end. It
 * also sends row clicks to the fragment's onItemClick inside a TraceSection. Rows whose screen key
 * is BIOMETRIC or FACEBOOK also get a checked state and a change listener, and those listeners
 * forward to AccountCallbacks.
 */
package account;

import app.diag.TraceSection;
import app.list.BaseListFragment;
import app.list.ModelListAdapter;
import app.list.ModelViewHolder;
import app.util.BiometricAuth;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanritro.loyalty.R;
import com.lanritro.loyalty.models.config.list.AbstractListModel;
import com.lanritro.loyalty.models.customer.Customer;

import java.util.List;

public class AccountAdapter extends ModelListAdapter {

    private AccountCallbacks actions;

    /**
     * Used for the Context on every bind. Row clicks instead go through fragmentRef from
     * ModelListAdapter.
     */
    private BaseListFragment fragment;

    public AccountAdapter(List<AbstractListModel> models, BaseListFragment fragment,
                          AccountCallbacks actions) {
        super(models, fragment);
        this.actions = actions;
        this.fragment = fragment;
    }

    private void handleItemClick(int position, View view) {
        fragmentRef.get().onItemClick(position);
    }

    /**
     * Both switch handlers leave the decision to AccountFragment, which re-reads the stored
     * settings and refreshes the list when it declines a change.
     */
    private void onBiometricChanged(Boolean isChecked) {
        actions.onBiometricClick();
    }

    private void onSocialChanged(Boolean isChecked) {
        actions.onFacebookClick();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Context context = fragment.getContext();
        // Recomputed on every bind, so a notifyDataSetChanged from the fragment redraws the
        // switches from the device and saved state rather than from the last tap.
        Boolean isBiometricEnabled = BiometricAuth.isBiometricAvailable(context) && BiometricAuth.isBiometricEnabled(context);
        Boolean isSocialEnabled = Customer.getInstance().isSocialLogin();

        // With a header, only positions 1 to getAdapterItemCount() are bound. Without one, only 0 to
        // getAdapterItemCount() - 1. Anything else returns unbound.
        if (position >= getItemCount() || (customHeaderView == null && position >= getAdapterItemCount())
                || (customHeaderView != null && position > getAdapterItemCount()) || (customHeaderView != null && position <= 0))
            return;

        // With a header, adapter positions are shifted by one against items: position 1 maps to
        // items[0].
        AbstractListModel model = items.get(customHeaderView != null ? position - 1 : position);

        Log.d("TAG", "getAdapterItemCount: " + String.valueOf(position) + ", " + String.valueOf(getItemCount()));

        // Only the final adapter position uses bindNameModel. With getItemCount() of 10, position
        // 9 gets bindNameModel and positions 0 to 8 get bindModel.
        if (position + 1 < getItemCount())
            ((ModelViewHolder) holder).bindModel(model);
        else
            ((ModelViewHolder) holder).bindNameModel(model);

        View v = ((ModelViewHolder) holder).findView(R.id.item_container);

        // Set the background based on the item position
        if (position + 3 < getItemCount()) {
            v.setBackground(context.getDrawable(R.drawable.view_main_single_product_with_review));
        } else {
            v.setBackground(context.getDrawable(R.color.milky_white));
        }

        // The position captured at bind time is passed unchanged to onItemClick.
        v.setOnClickListener(v1 -> AccountAdapter.onRowClicked(AccountAdapter.this, position, v1));

        // Screen keys are compared ignoring case, and a row matching neither key gets no switch
        // binding here.
        if (model.getScreenKey().equalsIgnoreCase("BIOMETRIC")) {
            ((ModelViewHolder) holder).bindChecked(isBiometricEnabled, i-> onBiometricChanged(i));
        }

        if (model.getScreenKey().equalsIgnoreCase("FACEBOOK")) {
            ((ModelViewHolder) holder).bindChecked(isSocialEnabled, i-> onSocialChanged(i));
        }
    }

    /**
     * onClickExit runs in finally, so the trace section is closed even if the click handler
     * throws.
     */
    private static void onRowClicked(AccountAdapter adapter, int position, View view) {
        TraceSection.onClickEnter(view);
        try {
            adapter.handleItemClick(position, view);
        } finally {
            TraceSection.onClickExit();
        }
    }

}
