/*
 * Binds one list model into a row that has a title, a footer text, a subtitle, an icon and a
 * toggle switch, laid out in name-only, name-with-subtitle or switch form. Binding stores the
 * model, and switch taps report back through a listener set by bindChecked.
 */
package app.list;

import app.databinding.SwitchItemBinding2;

import app.diag.TraceSection;

import android.text.TextUtils;
import android.view.View;

import com.lanritro.loyalty.models.config.list.AbstractListModel;

import app.ui2.ViewCacheHolder;

public class ModelViewHolder extends ViewCacheHolder {
    private ModelListAdapter.CheckChangeListener checkListener;
    private AbstractListModel model;
    private SwitchItemBinding2 binding;

    public ModelViewHolder(View view, SwitchItemBinding2 switchItemBinding2) {
        super(view);
        this.binding = switchItemBinding2;
    }

    /**
     * Fills the footer text, subtitle and icon straight from the arguments without storing a
     * model; i is a View visibility constant applied to the icon.
     */
    public void bindDetails(String str, String str2, int i) {
        this.binding.footerText.setVisibility(View.VISIBLE);
        this.binding.footerText.setText(str);
        bindSubtitle(str2);
        this.binding.iconImage.setVisibility(i);
    }

    public void bindNameModel(AbstractListModel abstractListModel) {
        this.model = abstractListModel;
        bindNameOnly();
    }

    public void bindModel(AbstractListModel abstractListModel) {
        this.model = abstractListModel;
        bindNameAndSubtitle();
    }

    /**
     * An empty name hides the icon and clears the footer text but leaves the other views as they
     * were; otherwise only the title shows the name, and the icon, footer and subtitle are hidden
     * but keep their space.
     */
    private void bindNameOnly() {
        String nameInStringFormat = this.model.getNameInStringFormat();
        if (nameInStringFormat.equals("")) {
            this.binding.iconImage.setVisibility(View.INVISIBLE);
            this.binding.footerText.setText("");
            return;
        }
        this.binding.iconImage.setVisibility(View.INVISIBLE);
        this.binding.footerText.setVisibility(View.INVISIBLE);
        this.binding.titleText.setVisibility(View.VISIBLE);
        this.binding.titleText.setText(this.model.getNameInStringFormat());
        this.binding.subtitleText.setVisibility(View.INVISIBLE);
    }

    public void bindChecked(Boolean bool, ModelListAdapter.CheckChangeListener checkChangeListener) {
        this.checkListener = checkChangeListener;
        // A null state counts as unchecked; showing the switch removes the icon from the layout.
        if (bool == null) {
            bool = Boolean.FALSE;
        }
        this.binding.toggleSwitch.setChecked(bool.booleanValue());
        this.binding.toggleSwitch.setVisibility(View.VISIBLE);
        this.binding.iconImage.setVisibility(View.GONE);
        this.binding.toggleSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ModelViewHolder.dispatchCheckClick(ModelViewHolder.this, view);
            }
        });
    }

    private static void dispatchCheckClick(ModelViewHolder modelViewHolder, View view) {
        TraceSection.onClickEnter(view);
        try {
            modelViewHolder.onCheckClicked(view);
        } finally {
            TraceSection.onClickExit();
        }
    }

    private void onCheckClicked(View view) {
        // With no listener a tap flips the switch but reports nothing; otherwise the switch's
        // state after the tap is passed on.
        if (this.checkListener == null) {
            return;
        }
        this.checkListener.onCheckedChanged(Boolean.valueOf(this.binding.toggleSwitch.isChecked()));
    }

    // Shows the subtitle, cut to 20 characters with a trailing ellipsis.
    private void bindSubtitle(String str) {
        this.binding.subtitleText.setVisibility(View.VISIBLE);
        // A null or empty subtitle leaves the view visible with whatever text it already had.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        if (str.length() > 20) {
            // Example: a 25-character subtitle becomes its first 20 characters plus " ... ", while
            // one of exactly 20 characters is shown unchanged.
            str = str.substring(0, Math.min(str.length(), 20)) + " ... ";
        }
        this.binding.subtitleText.setText(str);
    }

    /**
     * An empty name is handled as in bindNameOnly; otherwise the icon and footer show the name and
     * the title is hidden, the reverse of the name-only layout.
     */
    private void bindNameAndSubtitle() {
        String nameInStringFormat = this.model.getNameInStringFormat();
        if (nameInStringFormat.equals("")) {
            this.binding.iconImage.setVisibility(View.INVISIBLE);
            this.binding.footerText.setText("");
            return;
        }
        this.binding.iconImage.setVisibility(View.VISIBLE);
        this.binding.titleText.setVisibility(View.INVISIBLE);
        this.binding.footerText.setVisibility(View.VISIBLE);
        this.binding.footerText.setText(this.model.getNameInStringFormat());
        bindSubtitle(this.model.getSubtitle());
    }
}
