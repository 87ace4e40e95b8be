/*
 * Row holder that shows a text label next to a fixed icon set once at construction; bindText shows
 * the icon when the flag is true, and otherwise hides it while it keeps its space.
 */
package app.list;

import app.databinding.IconTextBinding3;

import android.view.View;

import app.ui2.ViewCacheHolder;

public class ImageViewHolder extends ViewCacheHolder {
    IconTextBinding3 binding;

    public ImageViewHolder(View view, IconTextBinding3 iconTextBinding3) {
        super(view);
        this.binding = iconTextBinding3;
        iconTextBinding3.iconImage.setImageResource(2131231075);
    }

    public void bindText(String str, boolean z) {
        this.binding.labelText.setText(str);
        this.binding.iconImage.setVisibility(z ? 0 : 4);
    }
}
