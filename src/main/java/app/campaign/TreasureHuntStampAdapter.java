/*
 * Lists the stamps of a treasure-hunt campaign, one row each with a title, a description and the
 * campaign's stamp image. The latest status result decides which stamps are drawn fully opaque.
 * setStatus replaces that result and rebinds every row. The count and each row read the view
 * model's stamp list afresh, so they follow whatever list the campaign currently holds.
 */
package app.campaign;

import app.databinding.BaseItemBinding2;

import app.util.LocaleHelper;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanritro.loyalty.R;
import com.lanritro.loyalty.models.swagger.middleware.TreasureHuntStamp;
import com.lanritro.loyalty.models.swagger.middleware.TreasureHuntStampStatusResult;

import java.lang.ref.WeakReference;

public class TreasureHuntStampAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Passed to every holder, which uses it to choose between the plain and the Zh texts.
     */
    public WeakReference<Context> contextRef;
    private TreasureHuntViewModel campaignVm;

    private TreasureHuntStampStatusResult status;


    public TreasureHuntStampAdapter(WeakReference<Context> contextRef, TreasureHuntViewModel campaignVm) {
        this.contextRef = contextRef;
        this.campaignVm = campaignVm;
    }

    @Override
    public int getItemCount() {
        // getTreasureHuntStamps() must return a non-null list, or counting throws.
        return campaignVm.getTreasureHuntStamps().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast always holds, because onCreateViewHolder only ever creates StampViewHolder.
        StampViewHolder viewHolder = (StampViewHolder) holder;
        viewHolder.bindStamp(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        BaseItemBinding2 binding = DataBindingUtil.inflate(inflater, R.layout.item_detail_treausre_hunt_stamp, parent, false);
        return new StampViewHolder(binding.getRoot(), binding, contextRef);
    }

    public void setStatus(TreasureHuntStampStatusResult status) {
        this.status = status;
        notifyDataSetChanged();
    }

    public class StampViewHolder extends RecyclerView.ViewHolder {
        private WeakReference<Context> contextRef;
        private TreasureHuntStamp stamp;
        private BaseItemBinding2 binding;
        /**
         * Taken from the inflated layout once, so a recycled holder that was made opaque can go
         * back to the layout's alpha.
         */
        private final float initialIconAlpha;

        public StampViewHolder(View view, BaseItemBinding2 binding, WeakReference<Context> contextRef) {
            super(view);
            this.contextRef = contextRef;
            this.binding = binding;
            this.initialIconAlpha = binding.iconView.getAlpha();
        }

        public void loadStampImage() {
            if (!TextUtils.isEmpty(campaignVm.getStampImageUrl())) {
                // The image URL is per campaign, not per stamp, so a recycled holder that already
                // has a drawable keeps it instead of loading again.
                if (binding.iconView.getDrawable() == null) {
                    Glide.with(binding.iconView)
                            .load(campaignVm.getStampImageUrl()).into(binding.iconView);
                }

                // Only stamps whose code is in the scanned list become fully opaque. Any other stamp
                // is drawn at the icon's alpha from the inflated layout.
                if (status != null && status.getScannedCode() != null &&
                        status.getScannedCode().contains(stamp.getCode())) {
                    binding.iconView.setAlpha(1f);
                } else {
                    binding.iconView.setAlpha(initialIconAlpha);
                }
            }
        }

        /**
         * stamp must be set before loadStampImage runs, because the alpha check reads its code.
         */
        public void bindStamp(int position) {
            stamp = campaignVm.getTreasureHuntStamps().get(position);

            boolean isEnglish = LocaleHelper.resolveLanguageCode(contextRef.get()) == "en_US";

            // isEnglish chooses between the plain and the Zh fields for both the title and the
            // description.
            binding.valueText.setText(isEnglish ? stamp.getTitle() : stamp.getTitleZh());
            binding.labelText.setText(isEnglish ? stamp.getDescription() : stamp.getDescriptionZh());

            loadStampImage();
        }
    }
}
