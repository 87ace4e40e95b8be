/*
 * Fills a profile menu row's icon, title and subtitle from one model and sends taps on the row's
 * content layout to the listener.
 */
package app.profilelist;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.lanritro.loyalty.models.config.list.ProfileModel;

import java.lang.ref.WeakReference;

import app.databinding.ImageTextItemBindingBase;
import app.profile.ProfileFragment;

/**
 * A profile menu row: the model's icon, name and subtitle; a tap hands the model to the listener.
 */
public class ProfileItemViewHolder extends ProfileViewHolder {
    private final ImageTextItemBindingBase binding;
    private final ProfileFragment.OnProfileClickListener listener;

    public ProfileItemViewHolder(View itemView, ImageTextItemBindingBase binding, WeakReference<Context> contextRef,
                                 ProfileFragment.OnProfileClickListener listener) {
        super(itemView);
        this.binding = binding;
        this.listener = listener;
    }

    @Override
    public void bind(ProfileModel profile) {
        binding.iconImage.setImageDrawable(profile.getIcon());
        binding.titleText.setText(profile.getNameInStringFormat());
        String subtitle = profile.getSubtitle();
        binding.subtitleText.setText(subtitle);
        // An empty or null subtitle hides the text with GONE, so it takes no space and the title
        // stands alone; TextUtils.isEmpty treats null and "" alike.
        binding.subtitleText.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
        // A new listener is set on each bind, so a recycled row reports the model it shows now,
        // not an earlier one.
        binding.contentLayout.setOnClickListener(view -> listener.onClick(profile));
    }
}
