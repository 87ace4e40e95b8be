/*
 * Binding model for one tab. It exposes the tab's name and icon from TabModel, plus a cart-count
 * badge. The constructor registers itself weakly with CartBadgeModel under the tab's constant.
 * Counts therefore reach it only if that constant is 3, and only while something else keeps the
 * model reachable.
 */
package app.tab;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.databinding.BaseObservable;

import com.lanritro.loyalty.models.config.TabModel;

import java.lang.ref.WeakReference;

public class TabViewModel extends BaseObservable implements CartBadgeModel.CartCountListener {

    private TabModel tab;
    private WeakReference<Context> context;
    private int cartCount = 0;

    public TabViewModel(WeakReference<Context> context, TabModel tab){
        this.context = context;
        this.tab = tab;
        CartBadgeModel.getInstance().registerListener(new WeakReference<>(this), tab.getTabConstant());
    }

    @Override
    public void onCartCountChanged(int count) {
        cartCount = count;
        // Refresh the bound badge properties
        notifyPropertyChanged(144);
        notifyPropertyChanged(57);
    }

    /**
     * The dot shows only when the tab config enables it and the last reported count is nonzero;
     * before any report the count is 0, so the dot is hidden.
     */
    public boolean isRedDotVisible(){
        return tab.getIsShowRedDot() && cartCount != 0;
    }

    public Drawable getTabIcon(){
        return tab.getTabIconMap();
    }

    public String getTabName(){
        return tab.getTabName();
    }

    /**
     * Text of the last reported count, for example 0 before any report.
     */
    public String getCartCountText(){
       return String.valueOf(cartCount);
    }
}
