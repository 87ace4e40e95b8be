/*
 * Row holder for the list's header row; it keeps the row's data binding so the adapter can set the
 * container background and the title's text and color after inflation.
 */
package app.list;

import app.databinding.BaseLayoutBinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ActionViewHolder extends RecyclerView.ViewHolder {
    private BaseLayoutBinding binding;

    public ActionViewHolder(View view, BaseLayoutBinding baseLayoutBinding) {
        super(view);
        this.binding = baseLayoutBinding;
    }

    public void setIconBackground(Drawable drawable) {
        this.binding.container.setBackground(drawable);
    }

    public void setTitle(String str) {
        this.binding.contentText.setText(str);
    }

    /**
     * Expects an already resolved color value, not a resource id.
     */
    public void setTitleColor(int i) {
        this.binding.contentText.setTextColor(i);
    }
}
