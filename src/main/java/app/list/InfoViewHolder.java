/*
 * Row holder for a summary row with a title, an optional label and an optional value; the label or
 * value view is removed from the layout when its text is null or empty.
 */
package app.list;

import app.databinding.SummaryRowBinding;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.ui2.ViewCacheHolder;

public class InfoViewHolder extends ViewCacheHolder {
    private SummaryRowBinding binding;

    public InfoViewHolder(View view, SummaryRowBinding summaryRowBinding) {
        super(view);
        this.binding = summaryRowBinding;
    }

    public void bindTitleSubtitle(String str, String str2) {
        this.binding.hintText.setText(str);
        if (TextUtils.isEmpty(str2)) {
            this.binding.labelText.setVisibility(View.GONE);
            return;
        }
        this.binding.labelText.setVisibility(View.VISIBLE);
        this.binding.labelText.setText(str2);
    }

    public void setSubtitleColor(int i) {
        this.binding.labelText.setTextColor(i);
    }

    public void bindSubtitle(String str) {
        if (TextUtils.isEmpty(str)) {
            this.binding.valueText.setVisibility(View.GONE);
            this.binding.valueText.setText("");
            return;
        }
        this.binding.valueText.setVisibility(View.VISIBLE);
        this.binding.valueText.setText(str);
    }

    public void setTitleTextColor(int i) {
        // Takes a color resource id and resolves it against the holder's context, unlike
        // setSubtitleColor, which takes a resolved color.
        this.binding.hintText.setTextColor(ContextCompat.getColor(getContext(), i));
    }
}
