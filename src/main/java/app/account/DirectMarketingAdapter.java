/*
 * Drives a one-row settings form whose only item is a direct marketing rule, and saves it as soon
 * as it changes. The constructor builds the item list through onSubmit and then calls
 * loadCustomerInfo. onFieldChanged passes every change on to handleButtonClick, which calls
 * submitCustomerInfo. Positions at or past getLastFieldIndex go to an empty bindSubmitHolder, so
 * no submit row is drawn.
 */
package app.account;

import validation.MarketingRule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanritro.loyalty.base.LPLoadingButtonView;

import app.form.CheckboxPresenter;
import app.list.ActionViewHolder;
import validation.FieldConfig;

import java.util.ArrayList;

public class DirectMarketingAdapter extends CustomerProfileAdapter {
    public DirectMarketingAdapter(Context context, LoadingButtonListener listener) {
        super(context, listener);
        onSubmit();

        loadCustomerInfo();
    }


    @Override
    protected void handleButtonClick(LPLoadingButtonView buttonView, int position) {
        submitCustomerInfo(buttonView);
    }

    /**
     * Left empty because this screen has no submit button; saving starts from onFieldChanged
     * instead.
     */
    protected void bindSubmitHolder(final @NonNull RecyclerView.ViewHolder holder, final int position) {
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder createFieldViewHolder(@NonNull ViewGroup parent, LayoutInflater inflater, int viewType) {
        return createViewHolderForType(parent, inflater, viewType);
    }

    @Override
    public int getLastFieldIndex() {
        // Equals the item count, so every real item index is below it and binds as a field row.
        // Only positions past the list would reach bindSubmitHolder.
        return getAdapterItemCount();
    }

    protected void onSubmit() {
        items = new ArrayList<>();
        items.add(new MarketingRule(contextRef, MarketingRule.MarketingType.SETTING_DIRECT_MARKETING));
    }

    @Override
    protected void onFieldChanged(FieldConfig config, String newValue) {
        super.onFieldChanged(config, newValue);
        // Saves right after each change, with no button view and position 0, since this screen has
        // no loading button.
        handleButtonClick(null, 0);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        ActionViewHolder actionViewHolder = (ActionViewHolder) holder;
        actionViewHolder.setTitle(contextRef.get().getString(2131755239));
    }

    @Override
    public long generateHeaderId(int position) {
        // Returns -1 for every position, so all rows share one sticky header id.
        return -1L;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (position >= getLastFieldIndex()) {
            bindSubmitHolder(holder, position);
            return;
        }

        // Every field row is cast to CheckboxPresenter, which fits because the only item is the
        // marketing rule.
        CheckboxPresenter presenter = (CheckboxPresenter) holder;
        presenter.bind();

        boundHolders.add(holder);
    }
}
