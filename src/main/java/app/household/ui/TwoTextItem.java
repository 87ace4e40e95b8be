/*
 * Row with two texts; bind casts the binding to SummaryItemBinding and puts the first constructor
 * argument in valueText and the second in titleText.
 */
package app.household.ui;

import app.databinding.SummaryItemBinding;

import androidx.databinding.ViewDataBinding;

public class TwoTextItem extends BaseItem {
    private String primaryText;
    private String secondaryText;

    public TwoTextItem() {
        viewType = ViewType.TWO_TEXT;
    }

    @Override
    public void bind(final ViewDataBinding binding) {
        // Any other binding type throws ClassCastException here.
        SummaryItemBinding b = (SummaryItemBinding) binding;

        b.valueText.setText(primaryText);
        b.titleText.setText(secondaryText);
    }

    public TwoTextItem(String primaryText, String secondaryText) {
        this();
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
