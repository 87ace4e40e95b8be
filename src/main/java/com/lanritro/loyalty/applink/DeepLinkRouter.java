/*
 * Turns an incoming link into one of the LinkType cases and records it on the shared DeepLink and
 * Customer singletons, where other screens read the flags and values later. resolveLinkType tests
 * the URL against the UrlPatterns regexes in a fixed order and returns the first match.
 * handleDeepLink then takes that type with the parsed Uri and sets the matching flag, plus any
 * token, id or URL the link carries. fetchCampaign loads a campaign by id in the background,
 * stores it on DeepLink and calls OnLinkResolved only when a campaign was parsed. formatMessage
 * builds a display string from a string resource and the home URL.
 */
package com.lanritro.loyalty.applink;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.gson.GsonBuilder;
import com.lanritro.loyalty.R;
import com.lanritro.loyalty.models.DeepLink;
import com.lanritro.loyalty.models.customer.Customer;
import com.lanritro.loyalty.models.swagger.middleware.Campaign;

import app.api.ApiResponse;
import app.api.LoyaltyApiClient;
import app.attrs.PortConfig;
import app.ui.BaseFragment;
import app.util.AppUtils;
import app.util.RegistrationFields;

import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.ResponseBody;

import org.json.JSONException;

public class DeepLinkRouter {

	/**
	 * Each case only writes state and nothing is opened here. Redemption, Rewards, Account and
	 * TabCategory fall through to default and set nothing, so those links leave DeepLink
	 * untouched.
	 */
	public static void handleDeepLink(@NonNull Uri data, @NonNull LinkType linkType) {
		switch (linkType) {
			case Activate:
				DeepLink.getInstance().setIsActivateAccountDeepLink(true);
				// The last path segment of the link is taken as the token.
				DeepLink.getInstance().setActivateToken(data.getLastPathSegment());
				break;
			case ResetPassword:
				DeepLink.getInstance().setIsResetPasswordDeepLink(true);
				// Reset links store their token in the same activate-token slot that activation
				// links use.
				DeepLink.getInstance().setActivateToken(data.getLastPathSegment());
				// The link carries the member and the code the server sent; the reset form reads
				// them where the app's own forgot-password steps leave them.
				if (data.getQueryParameter("code") != null) {
					Customer.getInstance().getForgotPassword().setUsername(data.getQueryParameter("username"));
					Customer.getInstance().setVerifyCode(data.getQueryParameter("code"));
				}
				break;
			case CampaignDetail:
				// For a link ending in /loyalty/offers/42, the last path segment "42" becomes the
				// campaign id.
				DeepLink.getInstance().setCampaignDetailId(data.getLastPathSegment());
				DeepLink.getInstance().setIsCampaignDetailDeepLink(true);
				break;
			case Registration:
				DeepLink.getInstance().setIsRegistrationDeepLink(true);
				break;
			case Category:
				DeepLink.getInstance().setIsCategoryDeepLink(true);
				DeepLink.getInstance().setCategoryURL(data.toString());
				break;
			case Media:
			// Both types are stored as a media link that carries the full URL.
			case MagentoOther:
				DeepLink.getInstance().setIsMediaDeepLink(true);
				DeepLink.getInstance().setMediaURL(data.toString());
				break;
			case Household:
				DeepLink.getInstance().setIsHouseholdDeepLink(true);
				break;
			case Website:
				DeepLink.getInstance().setIsExternalDeepLink(true);
				DeepLink.getInstance().setExternalLink(data.toString());
				break;
			case WishList:
				DeepLink.getInstance().setIsWishListDeepLink(true);
				break;
			case Cart:
				DeepLink.getInstance().setIsCartDeepLink(true);
				break;
			case Redemption:
			case Rewards:
			case Account:
			case TabCategory:
			default:
				break;
		}
	}

	/**
	 * Each branch uses String.matches, so a pattern must cover the whole URL. Order settles
	 * overlaps: a path such as /media/a.html matches CATEGORY_PATTERN first and returns Category
	 * rather than Media. WEBSITE_PATTERN accepts any non-empty path on the host, so it comes last
	 * and only catches host URLs that every earlier check missed. URLs that are not on the host at
	 * all fall to Website.
	 */
	@SuppressWarnings("ConstantConditions")
	@NonNull
	public static LinkType resolveLinkType(@NonNull String url) {
		if (url.matches(UrlPatterns.APP_HOME_PATTERN)) {
			return LinkType.Redemption;
		} else if (url.matches(UrlPatterns.OFFERS_PATTERN)) {
			return LinkType.Rewards;
		} else if (url.matches(UrlPatterns.DASHBOARD_PATTERN)) {
			return LinkType.Account;
		} else if (url.matches(UrlPatterns.ACTIVATE_PATTERN)) {
			return LinkType.Activate;
		} else if (url.matches(UrlPatterns.RESET_PASSWORD_PATTERN)) {
			return LinkType.ResetPassword;
		} else if (url.matches(UrlPatterns.CAMPAIGN_DETAIL_PATTERN)) {
			return LinkType.CampaignDetail;
		} else if (url.matches(UrlPatterns.ROOT_PATTERN)) {
			return LinkType.Redemption;
		} else if (url.matches(UrlPatterns.REGISTRATION_PATTERN)) {
			return LinkType.Registration;
		} else if (url.matches(UrlPatterns.CATEGORY_PATTERN)) {
			return LinkType.Category;
		} else if (url.matches(UrlPatterns.MEDIA_PATTERN)) {
			return LinkType.Media;
		} else if (url.matches(UrlPatterns.HOUSEHOLD_PATTERN)) {
			return LinkType.Household;
		} else if (url.matches(UrlPatterns.WISH_LIST_PATTERN)) {
			return LinkType.WishList;
		} else if (url.matches(UrlPatterns.TAB_CATEGORY_PATTERN)) {
			return LinkType.TabCategory;
		} else if (url.matches(UrlPatterns.CART_PATTERN)) {
			return LinkType.Cart;
		} else if (url.matches(UrlPatterns.WEBSITE_PATTERN)) {
			return LinkType.MagentoOther;
		} else {
			return LinkType.Website;
		}
	}

	public enum LinkType {
		Redemption,
		Rewards,
		Account,
		Activate,
		ResetPassword,
		CampaignDetail,
		Website,
		Registration,
		Category,
		Media,
		Household,
		WishList,
		TabCategory,
		Cart,
		MagentoOther
	}

	public interface OnLinkResolved {
		void onResolved();
	}

	public interface UrlPatterns {
		/**
		 * Every pattern accepts an optional http or https scheme before the host, except
		 * APP_HOME_PATTERN, which needs the custom scheme followed by home.
		 */
		String ROOT_PATTERN = String.format("^(?:http(s)?:\\/\\/)?%s(\\/)?$", "www.rewards.example");
		String OFFERS_PATTERN = String.format("^(?:http(s)?:\\/\\/)?%s\\/loyalty/offers$", "www.rewards.example");
		String DASHBOARD_PATTERN = String.format("^(?:http(s)?:\\/\\/)?%s\\/loyalty/dashboard$", "www.rewards.example");
		String ACTIVATE_PATTERN = String.format("^(?:http(s)?:\\/\\/)?%s\\/api/activate$", "www.rewards.example");
		/**
		 * Only the reset pattern allows a trailing query string, so links carrying the code and
		 * username parameters still match. Every other pattern must end at the path.
		 */
		String RESET_PASSWORD_PATTERN = String.format("^(?:http(s)?:\\/\\/)?%s\\/api/password/reset(\\?.*)?$", "www.rewards.example");
		/**
		 * The (.*) group also matches an empty id, so a link ending in /loyalty/offers/ still
		 * resolves to CampaignDetail.
		 */
		String CAMPAIGN_DETAIL_PATTERN = String.format("^(?:http(s)?:\\/\\/)?%s\\/loyalty/offers/(.*)$", "www.rewards.example");
		String REGISTRATION_PATTERN = String.format("^(?:http(s)?:\\/\\/)?%s\\/loyalty/signup$", "www.rewards.example");
		String CATEGORY_PATTERN = String.format("^(?:http(s)?:\\/\\/)?%s\\/(.*).html$", "www.rewards.example");
		String APP_HOME_PATTERN = String.format("^%s:\\/\\/home$", "rewardsapp");
		String MEDIA_PATTERN = String.format("^(?:http(s)?:\\/\\/)?%s\\/media/(.*)$", "www.rewards.example");
		String HOUSEHOLD_PATTERN = String.format("^(?:http(s)?:\\/\\/)?%s\\/loyalty/myhousehold$", "www.rewards.example");
		String WISH_LIST_PATTERN = String.format("^(?:http(s)?:\\/\\/)?%s\\/wishlist$", "www.rewards.example");
		String TAB_CATEGORY_PATTERN = String.format("^(?:http(s)?:\\/\\/)?%s\\/sitemap/category$", "www.rewards.example");
		String CART_PATTERN = String.format("^(?:http(s)?:\\/\\/)?%s\\/checkout/cart$", "www.rewards.example");
		String WEBSITE_PATTERN = String.format("^(?:http(s)?:\\/\\/)?%s\\/.+", "www.rewards.example");
    }

	/**
	 * Requires that the fragment is still reachable through the reference. The home URL is cut at
	 * the first occurrence of ":" plus the HTTPS port, and only the part before it is kept; if
	 * that text is absent, the whole URL is used. The prefix and text then fill the two
	 * placeholders of the deeplink_old resource.
	 */
	public static String formatMessage(@NonNull final WeakReference<BaseFragment> fragmentReference, final String text) {
		return String.format(fragmentReference.get().getString(R.string.deeplink_old), AppUtils.getHomeUrl().split(":" + PortConfig.HTTPS_PORT)[0], text);
	}

	public static void fetchCampaign(final String id, final WeakReference<Context> contextWeakReference, @NonNull final OnLinkResolved callBack) {
		final Call<ResponseBody> call = LoyaltyApiClient
				.create(contextWeakReference, RegistrationFields.ConnectorType.CONNECTOR).getBanner(id);
		call.enqueue(new Callback<ResponseBody>() {
			@Override
			public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
				try {
					// A missing body makes body() null, and the resulting NullPointerException
					// lands in the last catch, the same as a parse failure.
					ApiResponse jsonResponse = new ApiResponse(response.body().string());
					Campaign campaign = new GsonBuilder().create().fromJson(
							jsonResponse.getData().toString(),
							Campaign.class
					);
					// Only a parsed campaign reaches onResolved. Every failure path, onFailure
					// included, clears the campaign flag and returns without calling back, so
					// callers must read that flag to see a failure.
					if (campaign == null) {
						DeepLink.getInstance().setIsCampaignDeepLink(false);
					} else {
						DeepLink.getInstance().setCampaign(campaign);
						callBack.onResolved();
					}
				} catch (JSONException e) {
					DeepLink.getInstance().setIsCampaignDeepLink(false);
					e.printStackTrace();
				} catch (IOException e) {
					DeepLink.getInstance().setIsCampaignDeepLink(false);
					e.printStackTrace();
				} catch (NullPointerException e) {
					DeepLink.getInstance().setIsCampaignDeepLink(false);
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
				DeepLink.getInstance().setIsCampaignDeepLink(false);
			}
		});
	}
}
