/*
 * Button row; bind casts the binding to SwitchItemBinding2, puts the label in footerText and
 * attaches the listener to the whole contentLayout.
 */
package app.household.ui;

import app.databinding.SwitchItemBinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ButtonItem extends BaseItem {
    private String text;
    private View.OnClickListener clickListener;

    public ButtonItem() {
        viewType = ViewType.BUTTON;
    }

    @Override
    public void bind(final ViewDataBinding binding) {
        // Any other binding type throws ClassCastException here.
        SwitchItemBinding2 b = (SwitchItemBinding2) binding;

        b.footerText.setText(text);
        b.contentLayout.setOnClickListener(clickListener);
    }

    public ButtonItem(String text, View.OnClickListener clickListener) {
        this();
        this.text = text;
        this.clickListener = clickListener;
    }
}
