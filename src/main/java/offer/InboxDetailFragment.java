/*
 * Shows one inbox message passed in the arguments: it builds a padded vertical column holding the
 * title, the formatted date and the body text, and adds it to the root of the inflated layout.
 * With no arguments or no message the layout is returned empty.
 */
package offer;

import app.ui.BaseFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import bindings.InboxDetailBinding;

import com.lanritro.loyalty.R;
import com.lanritro.loyalty.models.swagger.middleware.InboxMessage;

import java.lang.ref.WeakReference;

/**
 * One inbox message: title, date and text.
 */
public class InboxDetailFragment extends BaseFragment {

    /**
     * The inbox list uses the same key for the intent extra that carries the message.
     */
    private static final String ARG_MESSAGE = "item_key";

    public static InboxDetailFragment newInstance(InboxMessage message) {
        InboxDetailFragment fragment = new InboxDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_MESSAGE, message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean canGoBack() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        InboxDetailBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_inbox_detail, container, false);
        InboxMessage message = getArguments() == null ? null : (InboxMessage) getArguments().getSerializable(ARG_MESSAGE);
        if (message != null) {
            // The view model supplies only the title and the formatted date; the body comes
            // straight from the message.
            InboxMessageViewModel model = new InboxMessageViewModel(new WeakReference<>(getContext()), message);
            LinearLayout column = new LinearLayout(inflater.getContext());
            column.setOrientation(LinearLayout.VERTICAL);
            // Converts 16dp to pixels: at density 2.0 this gives 32 px on each side.
            int padding = (int) (16 * getResources().getDisplayMetrics().density);
            column.setPadding(padding, padding, padding, padding);
            column.addView(text(inflater, model.getTitle(), 18));
            column.addView(text(inflater, model.getDate(), 12));
            column.addView(text(inflater, message.getContent(), 14));
            ((ViewGroup) binding.getRoot()).addView(column);
        }
        return binding.getRoot();
    }

    /**
     * The size is in sp, the unit setTextSize uses for a single number.
     */
    private static TextView text(LayoutInflater inflater, String value, int sizeSp) {
        TextView view = new TextView(inflater.getContext());
        view.setText(value);
        view.setTextSize(sizeSp);
        return view;
    }
}
