/*
 * Binds one LandingModel to a two-button row. bind creates a LandingItemViewModel for the layout
 * and wires both buttons, and a tap on either button is traced and routes the model to the shared
 * ItemListener. Facebook models trigger onFacebookClick; every other type goes to onModelClick.
 */
package app.landing;

import app.databinding.ButtonBarBinding;
import app.diag.TraceSection;
import app.ui.BaseFragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanritro.loyalty.models.config.LandingModel;

import java.lang.ref.WeakReference;

public class LandingViewHolder extends RecyclerView.ViewHolder {
    private WeakReference<BaseFragment> fragmentRef;
    private ButtonBarBinding binding;
    public ItemListener listener;

    public LandingViewHolder(@NonNull View itemView, ButtonBarBinding binding, WeakReference<BaseFragment> fragmentRef, ItemListener listener) {
        super(itemView);
        this.binding = binding;
        this.fragmentRef = fragmentRef;
        this.listener = listener;
    }


    private void onPrimaryAction(LandingModel landingModel, View view) {
        routeModel(landingModel);

    }

    private void onSecondaryAction(LandingModel landingModel, View view) {
        routeModel(landingModel);
    }

    /**
     * Both buttons end here, so primary and secondary taps act the same; only the model's type
     * decides the callback.
     */
    private void routeModel(LandingModel landingModel) {
        if (landingModel.getLandingModelType() == LandingModel.LandingModelType.FACEBOOK)
            listener.onFacebookClick();
        else {
            listener.onModelClick(landingModel);
        }
    }

    /**
     * Runs on each rebind. The new view model and listeners replace the old ones, and the lambdas
     * capture this item, so taps always use the model last bound.
     */
    public void bind(LandingModel item) {
        LandingItemViewModel se = new LandingItemViewModel(this.fragmentRef, item);
        binding.setAction(se);
        binding.firstButton.setOnClickListener(v -> {
            // The finally block closes the trace section even if the action throws.
            TraceSection.onClickEnter(v);
            try {
                onPrimaryAction(item, v);
            } finally {
                TraceSection.onClickExit();
            }
        });
        binding.secondButton.setOnClickListener(v -> {
            TraceSection.onClickEnter(v);
            try {
                onSecondaryAction(item, v);
            } finally {
                TraceSection.onClickExit();
            }
        });
    }

    public interface ItemListener {
        void onModelClick(LandingModel landingModel);

        void onFacebookClick();
    }
}
