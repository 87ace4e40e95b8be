/*
 * Binds one coupon row. It wraps the campaign in a CouponCampaignViewModel for data binding, then
 * uses Glide to load the brand icon into the avatar and the photo into the left image.
 */
package app.coupon.list;

import app.databinding.CardDetailBinding;
import app.ui.BaseFragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lanritro.loyalty.R;
import com.lanritro.loyalty.models.swagger.middleware.CouponCampaign;
import com.lanritro.loyalty.models.view.TransitionModel;

import java.lang.ref.WeakReference;

final class CouponViewHolder extends RecyclerView.ViewHolder {

    private CouponCampaignViewModel viewModel;
    private CardDetailBinding binding;

    /**
     * The binding is kept so that bind can set a new view model each time the row is recycled.
     */
    public CouponViewHolder(View itemView, CardDetailBinding binding) {
        super(itemView);
        this.binding = binding;
    }

    public void bind(WeakReference<BaseFragment> fragmentRef, TransitionModel<CouponCampaign> campaign) {
        viewModel = new CouponCampaignViewModel(fragmentRef, campaign.getModel());
        binding.setCard(viewModel);
        Context context = binding.getRoot().getContext();
        //set the connector image
        if(!TextUtils.isEmpty(binding.getCard().getBrandIconUrl())) {
            binding.avatar.setVisibility(View.VISIBLE);
            RequestOptions requestOptions = new RequestOptions()
                    .dontAnimate()
                    .override(50, 50)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(context)                             //pass context
                    .asBitmap()
                    .load(binding.getCard().getBrandIconUrl())
                    .apply(requestOptions)
                    .into(binding.avatar);
        }else {
            binding.avatar.setVisibility(View.GONE);
        }

        // Clearing the Glide request first stops a load started for the view's previous row from
        // landing on top of the default photo.
        if(TextUtils.isEmpty(binding.getCard().getPhotoId())) {
            Glide.with(context).clear(binding.leftImage);
            binding.leftImage.setImageResource(R.drawable.default_photo);
        } else {
            Glide.with(context)
                    .load(binding.getCard().getPhotoId())
                    .into(binding.leftImage);
        }
    }

}
