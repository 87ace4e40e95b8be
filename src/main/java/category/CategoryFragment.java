package category;

import app.util.AppUtils;
import app.webview.WebViewTabFragment;

/**
 * The category tab: the web shop's category sitemap in the tab's web view.
 */
public class CategoryFragment extends WebViewTabFragment {

    @Override
    public boolean canGoBack() {
        return false;
    }

    @Override
    public boolean isNativeUrl(String url) {
        return url.startsWith(AppUtils.getSitemapUrl());
    }

    @Override
    public void loadStartPage() {
        if (getContext() == null)
            return;
        loadUrlWithStore(AppUtils.getSitemapUrl());
    }
}
