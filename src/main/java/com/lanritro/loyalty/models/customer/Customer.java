/*
 * Keeps the signed-in loyalty customer as one process-wide object and stores it as Gson JSON in
 * the private SharedPreferences file "UserObject" under the key "UserJson". Callers reach the
 * shared object through getInstance(), which calls init() the first time. load() replaces that
 * object with the stored copy, and save() writes whatever getInstance() returns. Login state comes
 * from DeviceIdCache, not from any field here. logout() sends a tracking event, deletes the stored
 * JSON, resets the object and clears level, point, cache, cookie and WebView data.
 */
package com.lanritro.loyalty.models.customer;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.lanritro.loyalty.models.BaseModel;
import com.lanritro.loyalty.models.LevelList;
import com.lanritro.loyalty.models.swagger.middleware.CustomerInfo;
import com.lanritro.loyalty.models.swagger.middleware.CustomerStatus;
import com.lanritro.loyalty.models.swagger.middleware.LabelFormType;
import com.lanritro.loyalty.models.swagger.middleware.Level;
import com.lanritro.loyalty.models.swagger.middleware.LevelTranslations;
import com.lanritro.loyalty.models.swagger.middleware.UnreadMessagesCount;
import com.lanritro.loyalty.models.swagger.middleware.UpdateInboxStatus;
import com.lanritro.loyalty.models.swagger.sso.ForgetPassword;
import com.lanritro.loyalty.models.swagger.sso.JSONWebToken;

import app.levels.PointStatusStore;
import app.levels.LevelProgress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.system.WebViewUtils;

import app.util.BiometricAuth;
import app.util.DeviceIdCache;
import app.util.LocaleHelper;
import app.ui2.DebugLog;

import app.tracking2.Tracker;

public class Customer extends BaseModel {
    /**
     * Shared instance. It stays null until getInstance(), init() or load() sets it.
     */
    private static Customer customer;

    @SerializedName("status")
    private CustomerStatus status;

    @SerializedName("info")
    private CustomerInfo info;

    private JSONWebToken mLogin;

    private ForgetPassword mForgotPassword;

    @SerializedName("phone")
    private String phone;

    @SerializedName("deviceLanguage")
    private String deviceLanguage;

    @SerializedName("pointsGoal")
    private Integer pointsGoal;

    /**
     * Transient, so Gson skips it and save() never stores it. The constructor sets it to true.
     */
    private transient Boolean isPointUpdated;

    private boolean mIsFirstTimeLogin;

    private UnreadMessagesCount mUnreadMessagesCount;
    private UpdateInboxStatus mUpdateInboxStatus;

    private List<LevelProgress> mPointStatusItemModelList;

    private String registeredContact;
    private String verifyCode;
    private int tab;

    /**
     * Gives the login, password-reset, info and inbox objects and the progress list non-null
     * defaults, and sets the string fields to empty. status, phone and pointsGoal stay null until
     * they are set.
     */
    public Customer() {
        mLogin = new JSONWebToken();
        mForgotPassword = new ForgetPassword();
        info = new CustomerInfo();
        isPointUpdated = true;
        mIsFirstTimeLogin = false;
        mUnreadMessagesCount = new UnreadMessagesCount();
        mUpdateInboxStatus = new UpdateInboxStatus();
        mPointStatusItemModelList = new ArrayList<>();
        registeredContact = "";
        verifyCode = "";
        tab = 0;
    }

    /**
     * Creates the shared object on first use. Later calls return that same object until init() or
     * load() replaces it.
     */
    public static Customer getInstance() {
        if (customer == null) init();
        return customer;
    }

    /**
     * Replaces any existing shared object with a fresh Customer. Its inbox status carries an
     * empty, non-null message id list, so callers can add ids without a null check.
     */
    public static void init() {
        customer = new Customer();
        customer.setUpdateInboxStatus(new UpdateInboxStatus());
        customer.getUpdateInboxStatus().setMessageIdList(new ArrayList<>());
    }

    /**
     * Does nothing unless a device id is cached. The customer id and phone are read before
     * remove() and init() run, because after init() the info object is a blank CustomerInfo.
     */
    public static void logout(Context context) {
        Customer c = getInstance();
        if (!c.isLogin(context)) return;

        // track
        Tracker t = Tracker.getInstance(context);
        String customerId = getInstance().getInfo().getCustomerId();
        Map<String,Object> data = new HashMap<>();
        data.put("customerId", customerId);
        t.trackEventWithData("Logout", data);
        t.setUserId(null);

        String username = getInstance().getInfo().getPhone();
        // Order matters here. The stored JSON is deleted, the phone is passed to BiometricAuth,
        // and then the in-memory object is reset, so a later load() no longer restores this
        // customer.
        Customer.remove(context);
        BiometricAuth.saveEncryptedUsername(username, context);
        Customer.init();

        BaseModel.deleteCache(context);
        PointStatusStore.getInstance().clear(context);
        LevelList.getInstance().clean();
        // Cookie removal is asynchronous, and the callback only logs whether any cookies were
        // removed.
        CookieManager.getInstance().removeAllCookies(aBoolean -> DebugLog.log("clear cookie: "+aBoolean));
        WebViewUtils.clearWebViewData();
    }

    /**
     * Deletes only the UserJson entry. apply() writes to disk in the background, but the in-memory
     * preferences change at once.
     */
    private static void remove(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("UserObject", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove("UserJson");
        editor.apply();
        Log.d("ContentValues", "remove");
    }

    public ForgetPassword getForgotPassword() {
        return mForgotPassword;
    }

    /**
     * Chinese locales put the family name first, with no separator. For first name "Tai Man" and
     * last name "Chan" this gives "ChanTai Man" there and "Tai Man Chan" elsewhere. Only an exact
     * zh_CN or zh_TW default locale matches, so zh_HK gets the Western order.
     */
    public String getFullName() {
        if (Locale.SIMPLIFIED_CHINESE.equals(Locale.getDefault()) || Locale.TRADITIONAL_CHINESE.equals(Locale.getDefault())) {
            return this.info.getLastName() + this.info.getFirstName();
        } else {
            return this.info.getFirstName() + " " + this.info.getLastName();
        }

    }

    public CustomerInfo getInfo() {
        return info;
    }

    public boolean getIsFirstTimeLogin() {
        return mIsFirstTimeLogin;
    }

    /**
     * Finds the display name in three steps: the matching Level from LevelList, then its
     * translation for the chosen locale, then the name carried on the customer's own level.
     */
    public String getLevelName(Context context) {
        // use language code only
        String lang = LocaleHelper.resolveLanguageCode(context);
        // Only an exact zh_HK code selects Chinese. Every other language, including other Chinese
        // variants, uses the en translation.
        String locale = "zh_HK".equals(lang)?"zh_HK":"en";

        // get it from level list, and get translations
        List<Level> levels = LevelList.getInstance().getLevels();
        Level level = null;
        if (info.getLevel() != null) {
            String levelId = info.getLevel().getLevelId().getId();
            for (Level l : levels) {
                // Ids are matched without regard to case, and the first match wins.
                if (l.getLevelId().equalsIgnoreCase(levelId)) {
                    level = l;
                    break;
                }
            }
        }
        // Reached when the list holds no matching Level or the customer has no level. Returns the
        // customer's own level name, or an empty string when there is no level at all.
        if (level == null) {
            if (info.getLevel() == null) {
                return "";
            } else {
                return info.getLevel().getName();
            }
        }
        String name = "";
        for (LevelTranslations t: level.getLevelTranslationsList()) {
            if (locale.equalsIgnoreCase(t.getLocale())) {
                name = t.getName();
                break;
            }
        }
        // level can only be non-null here if info.getLevel() was non-null, so this fallback always
        // has a level to read. An empty or missing translation falls back to the untranslated
        // name.
        if (TextUtils.isEmpty(name)) return info.getLevel().getName();
        return name;
    }

    public JSONWebToken getLogin() {
        return mLogin;
    }

    public String getPhone() {
        return phone;
    }

    public List<LevelProgress> getPointStatusItemModelList() {
        return mPointStatusItemModelList;
    }

    public Integer getPointsGoal() {
        // An unset goal reads as 0, so callers never unbox null.
        return pointsGoal == null ? 0 : pointsGoal;
    }

    public String getRegisteredContact() {
        return registeredContact;
    }

    public CustomerStatus getStatus() {
        return status;
    }

    public int getTab() {
        return tab;
    }

    public UnreadMessagesCount getUnreadMessagesCount() {
        return mUnreadMessagesCount;
    }

    public UpdateInboxStatus getUpdateInboxStatus() {
        return mUpdateInboxStatus;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    /**
     * Login is judged by whether DeviceIdCache holds a non-empty device id, not by the token
     * stored in mLogin.
     */
    public Boolean isLogin(Context context) {
        return !TextUtils.isEmpty(DeviceIdCache.getInstance().getDeviceId(context));
    }

    public Boolean isSocialLogin() {
        return getStatus().getLinkedWithFacebook();
    }

    public Boolean isVIP(Context context) {
        // Returns true as soon as any label key equals "vip", ignoring case.
        for (LabelFormType label : getInfo().getLabels()) {

            if (label.getKey().equalsIgnoreCase("vip"))  {
                return true;
            }
        }

        return false;
    }

    /**
     * Although this is an instance method, it replaces the static shared object with the parsed
     * JSON. Calls made afterwards on the old reference act on a detached object. If parsing yields
     * null, init() builds a fresh customer.
     */
    public void load(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("UserObject", Context.MODE_PRIVATE);
        String userJson = prefs.getString("UserJson", "");

        Gson gson = new GsonBuilder().create();

        Customer user = gson.fromJson(userJson, Customer.class);
        customer = user;

        if (customer == null) {
            init();
        }
    }

    /**
     * Serializes getInstance(), which may not be this object, so a stale reference still saves the
     * current shared customer. Transient fields are left out.
     */
    public void save(Context context) {

        SharedPreferences prefs = context.getSharedPreferences("UserObject", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        Gson g = new Gson();
        String userJson = g.toJson(getInstance());
        editor.putString("UserJson", userJson);
        editor.apply();
        Log.d("ContentValues", "save");
    }

    public void setFirstTimeLogin(boolean mIsFirstTimeLogin) {
        this.mIsFirstTimeLogin = mIsFirstTimeLogin;
    }

    public void setForgotPassword(ForgetPassword forgotPassword) {
        this.mForgotPassword = forgotPassword;
    }

    public void setInfo(CustomerInfo info) {
        this.info = info;
    }

    public void setLogin(JSONWebToken mLogin) {
        this.mLogin = mLogin;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPointStatusItemModelList(List<LevelProgress> mPointStatusItemModelList) {
        this.mPointStatusItemModelList = mPointStatusItemModelList;
    }

    public void setPointsGoal(int pointsGoal) {
        this.pointsGoal = pointsGoal;
    }

    public void setRegisteredContact(String registeredContact) {
        this.registeredContact = registeredContact;
    }

    public void setStatus(CustomerStatus status) {
        this.status = status;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }

    public void setUnreadMessagesCount(UnreadMessagesCount mUnreadMessagesCount) {
        this.mUnreadMessagesCount = mUnreadMessagesCount;
    }

    public void setUpdateInboxStatus(UpdateInboxStatus mUpdateInboxStatus) {
        this.mUpdateInboxStatus = mUpdateInboxStatus;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

}
