/*
 * Keeps a TabLayout and a ViewPager of category pages in step, and acts as the navigation host
 * that paged adapters call into. A page change, whether from a swipe or from a tab tap through the
 * linked pager, runs selectTab. selectTab marks the tab, records the page in pagerAdapter and
 * tells that page it was selected. The root view takes focus so a released back key closes the
 * fragment through closeWithResult. popBackStack stops the pull-to-refresh of the page being
 * shown.
 */
package app.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.adapter.PagedRecyclerAdapter;
import app.api.LoyaltyApiClient;
import app.diag.TraceSection;
import app.pager.CategoryPageItem;
import app.pager.CategoryPagerAdapter;
import app.recycler.ui.RefreshableRecyclerView;
import app.util.TabViewHelper;

public abstract class TabbedFragment extends app.ui.BaseFragment implements PagedRecyclerAdapter.NavHost{


    public TabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * Must be set before setupTabs, which hands it to the pager.
     */
    public CategoryPagerAdapter pagerAdapter;

    @Override
    public boolean canGoBack(){
        // Always reports that going back is possible.
        return true;
    }

    @Override
    public LoyaltyApiClient getToolbar(){
        // Returns the inherited apiClient as the value of this interface method.
        return apiClient;
    }

    @Override
    public void navToFragment(app.ui.BaseFragment fragment){
        navigateTo(fragment);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 设置监听
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event ) -> onBackKeyPressed(v, keyCode, event ));
    }

    //拦截返回键
    private boolean onBackKeyPressed(View view, int keyCode, KeyEvent event) {
        // Only the key-up of the back key is consumed; the key-down returns false, so
        // closeWithResult runs once per press.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            closeWithResult( );
            return  true;
        }
        return false;
    }

    @Override
    public void popBackStack(){
        // Finds the page on screen by a tag equal to its index as text, e.g. "2" for the third
        // page; a missing view or one of another type fails instanceof, so nothing happens.
        View child = viewPager.findViewWithTag(String.valueOf(viewPager.getCurrentItem()));
        if(child instanceof RefreshableRecyclerView){
            RefreshableRecyclerView refreshableRecyclerView = (RefreshableRecyclerView)child;
            refreshableRecyclerView.stopRefreshing();
        }
    }

    public void selectTab(int position){
        // select() also fires the tab listener, which restyles the tabs for this position.
        tabLayout.getTabAt(position).select();
        pagerAdapter.setCurrentPage(position);

        CategoryPageItem fragment = pagerAdapter.getPageItem(position);
        // The adapter may return no item for a position, and the page is notified only when it
        // does.
        if (fragment != null) {
            fragment.onSelected();
        }
    }

    public void setupTabs(TabViewHelper.TabStyle style ) {
        // The adapter is set before setupWithViewPager, because the tabs are created from the
        // pager's adapter.
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // Styles the tabs with the first one selected; the listener below restyles them on each
        // new selection.
        TabViewHelper.setupTabs(tabLayout, 0, getContext(), style , false);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TabViewHelper.setupTabs(tabLayout, tab.getPosition(), getContext(), style , false);
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        viewPager.addOnPageChangeListener( new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                TraceSection.enterPageSelected(position);
                try {
                    // Tab taps move the pager through the link set up earlier, so both swipes and
                    // taps end up in selectTab.
                    selectTab(position);
                    TraceSection.exitPageSelected();
                } catch (Throwable th) {
                    TraceSection.exitPageSelected();
                    throw th;
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

}
