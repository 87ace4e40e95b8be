package app.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import com.google.android.material.tabs.TabLayout;

/**
 * All state is static and set by setupTabs. The other methods require setupTabs to have run first,
 * and every tab layout shares whichever style was set last.
 */
public class TabViewHelper {
    private static Context context; // Application context
    private static WeakReference<Context> inflaterContext; // Caller's context, used for themed inflation
    private static TabStyle tabStyle; // Determines tab style theme
    private static boolean useAltLayout; // Toggle between alternate layout styles

    /**
     * Creates a styled tab view with dynamic text and style.
     * Selects the layout based on state.
     *
     * @param isSelected Whether the tab is currently selected.
     * @param tabText The visible label of the tab.
     * @return Styled View for the tab.
     */
    public static View createTabView(Boolean isSelected, CharSequence tabText) {
        // Reads the static useAltLayout rather than taking it as a parameter.
        View tabView = inflateTabLayout(isSelected, useAltLayout);

        // Every layout that inflateTabLayout can pick must contain a TextView with this id, or
        // this line throws NullPointerException.
        TextView tabTextView = (TextView) tabView.findViewById(2131297156);
        tabTextView.setText(tabText);

        applyTextColor(isSelected, tabTextView);

        tabTextView.setTypeface(FontLoader.loadTypeface(context, 31));

        return tabView;
    }

    /**
     * Applies text color to tab label depending on selection and style type.
     *
     * @param isSelected Whether tab is selected.
     * @param textView TextView to apply color to.
     */
    public static void applyTextColor(Boolean isSelected, TextView textView) {
        // A null tabStyle throws NullPointerException in this switch. All styles share the
        // selected colour and differ only in the unselected one.
        switch (tabStyle) {
            case OFFER:
                textView.setTextColor(isSelected ?
                        context.getResources().getColor(2131099981) :
                        context.getResources().getColor(2131099918));
                break;
            case MEMBER_CARD:
                textView.setTextColor(isSelected ?
                        context.getResources().getColor(2131099981) :
                        context.getResources().getColor(2131099996));
                break;
            case REWARD_STATUS:
                textView.setTextColor(isSelected ?
                        context.getResources().getColor(2131099981) :
                        context.getResources().getColor(2131099918));
                break;
        }
    }

    /**
     * Inflates tab layout based on selection and layout style.
     *
     * @param isSelected Whether the tab is selected.
     * @param useAltLayout Whether to use the alternate layout.
     * @return Inflated View object.
     */
    public static View inflateTabLayout(Boolean isSelected, Boolean useAltLayout) {
        // A selected tab always gets the same layout; the alternate flag only changes the layout
        // of unselected tabs.
        int layoutId;
        if (useAltLayout) {
            layoutId = isSelected ? 2131493102 :
                    2131493103;
        } else {
            layoutId = isSelected ? 2131493102 :
                    2131493102;
        }
        // With a null parent, the layout params of the XML root are not applied.
        Context themed = inflaterContext != null ? inflaterContext.get() : null;
        return LayoutInflater.from(themed != null ? themed : context).inflate(layoutId, null);
    }

    /**
     * Prepares and styles all tabs in the provided TabLayout.
     *
     * @param tabLayout The tab layout to configure.
     * @param initialTabIndex Default selected tab index.
     * @param context Context for layout inflation and font loading.
     * @param tabStyle Style to apply (e.g., OFFER, MEMBER_CARD).
     * @param useAltLayout If true, uses alternate tab layout.
     */
    public static void setupTabs(TabLayout tabLayout, int initialTabIndex, Context context, TabStyle tabStyle, Boolean useAltLayout) {
        // Overwrites the shared static state for every later call.
        TabViewHelper.context = context.getApplicationContext();
        TabViewHelper.inflaterContext = new WeakReference<>(context);
        TabViewHelper.tabStyle = tabStyle;
        TabViewHelper.useAltLayout = useAltLayout;

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // Clears any custom view from an earlier setup before the new one is set.
            tab.setCustomView(null);
            CharSequence tabText = tab.getText();
            // Only initialTabIndex gets the selected look; an index outside 0..count-1 leaves
            // every tab unselected.
            tab.setCustomView(i == initialTabIndex ?
                    createTabView(true, tabText) :
                    createTabView(false, tabText));
        }
    }

    /**
     * Defines the possible tab style themes.
     */
    public enum TabStyle {
        OFFER,
        MEMBER_CARD,
        REWARD_STATUS,
    }
}
