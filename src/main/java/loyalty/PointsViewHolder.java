/*
 * Header holder for the points list that writes an already formatted points string into the
 * binding's secondary text view.
 */
package loyalty;

import android.view.View;

import app.databinding.TwoTextBinding;
import app.ui2.ViewCacheHolder;

public class PointsViewHolder extends ViewCacheHolder {

    TwoTextBinding binding;

    public PointsViewHolder(View itemView, TwoTextBinding binding_) {
        super(itemView);
        binding = binding_;
    }

    public void setPoints(String  points) {
        binding.secondaryText.setText(points);
    }
}
