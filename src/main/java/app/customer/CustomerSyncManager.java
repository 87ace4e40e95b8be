/*
 * Pulls customer info, status, household profiles, levels and unread counts through
 * LoyaltyApiClient, parses each response body with Gson, and stores the result in the Customer,
 * Household or LevelList singletons. Five of the six success handlers then notify the SyncCallback
 * given to init. The unread-count handler posts a sticky EventBus event instead. init must run
 * before any fetch, because every request reads the context and weak reference it sets. Level data
 * flows on into buildPointStatusList, which turns the saved levels into LevelProgress entries on
 * Customer. Two static helpers keep a household-create-dialog flag in SharedPreferences and use no
 * instance state.
 */
package app.customer;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lanritro.loyalty.models.LevelList;
import com.lanritro.loyalty.models.customer.Customer;
import com.lanritro.loyalty.models.household.Household;
import com.lanritro.loyalty.models.swagger.middleware.CustomerInfo;
import com.lanritro.loyalty.models.swagger.middleware.CustomerStatus;
import com.lanritro.loyalty.models.swagger.middleware.HouseholdUserProfileSet;
import com.lanritro.loyalty.models.swagger.middleware.Level;
import com.lanritro.loyalty.models.swagger.middleware.UnreadMessagesCount;

import app.levels.LevelProgress;
import app.levels.LevelProgress.LevelStatus;
import app.levels.PointStatusStore;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import app.api.ApiResponse;
import app.api.LoyaltyApiClient;

import app.util.RegistrationFields.ConnectorType;
import app.util.BadgeCounter;
import app.util.PushNotifier;

import app.event.InboxUnreadEvent;

import app.dialog.ApiCallback;

import app.tracking2.Tracker;

public class CustomerSyncManager {
    /**
     * Listener for successful syncs; it must be set before a fetch completes, since those handlers
     * call it without a null check.
     */
    private CustomerSyncManager.SyncCallback callback;
    /**
     * Weak handle to the same context, passed to LoyaltyApiClient and rechecked before badge work,
     * so a cleared context only skips that step.
     */
    private WeakReference<Context> contextRef;
    /**
     * Strong handle to the init context, used for ApiCallback, saving models, the tracker and
     * PointStatusStore.
     */
    private Context context;

    public CustomerSyncManager() {
    }

    /**
     * Reads the flag from a private preferences file whose name matches its key; it stays false
     * until something stores true.
     */
    public static boolean isHouseholdCreateDialogShown(Context context) {
        SharedPreferences settings = context.getSharedPreferences("ShowHouseholdCreateDialog", 0);
        return settings.getBoolean("ShowHouseholdCreateDialog", false);
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so
     * an immediate isHouseholdCreateDialogShown already sees the new value.
     */
    public static void setHouseholdCreateDialogShown(Context context, boolean isShown) {
        SharedPreferences settings = context.getSharedPreferences("ShowHouseholdCreateDialog", 0);
        final SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("ShowHouseholdCreateDialog", isShown);
        editor.apply();
    }

    /**
     * On success, stores and saves the parsed CustomerInfo, calls onCustomerUpdated and sets the
     * tracker's user id. Unlike fetchCustomerInfo, it also tracks a Login event carrying
     * customerId. The progress and server-error hooks are empty, so this method shows no failure
     * feedback.
     */
    public void loginCustomer() {
        ApiCallback<ResponseBody> rewardCallback = new ApiCallback<ResponseBody>(this.context) {
            @Override
            public void hideProgress() {
            }

            @Override
            public void showServerError() {
            }

            @Override
            public void handleSuccessResponse(ApiResponse response) {
                Gson gson = (new GsonBuilder()).create();
                // The string form of the body is parsed as JSON, handed to Customer, then saved
                // with the context from init.
                String rawResponse = response.getBody().toString();
                CustomerInfo info = gson.fromJson(rawResponse, CustomerInfo.class);
                Customer.getInstance().setInfo(info);
                Customer.getInstance().save(CustomerSyncManager.this.context);
                // The listener is told only after save returns.
                callback.onCustomerUpdated();
                String userId = info.getCustomerId();
                Tracker tracker = Tracker.getInstance(CustomerSyncManager.this.context);
                tracker.setUserId(userId);
                HashMap<String, Object> keysMap = new HashMap<>();
                keysMap.put("customerId", userId);
                tracker.trackEventWithData("Login", keysMap);
            }
        };
        LoyaltyApiClient.create(this.contextRef, ConnectorType.CONNECTOR).getInboxMessages().enqueue(rewardCallback);
    }

    /**
     * Same parse, store, save and notify path as loginCustomer, including the tracker user id, but
     * it tracks no Login event.
     */
    public void fetchCustomerInfo() {
        ApiCallback<ResponseBody> rewardCallback = new ApiCallback<ResponseBody>(this.context) {
            @Override
            public void hideProgress() {
            }

            @Override
            public void showServerError() {
            }

            @Override
            public void handleSuccessResponse(ApiResponse response) {
                Gson gson = (new GsonBuilder()).create();
                String rawResponse = response.getBody().toString();
                CustomerInfo info = gson.fromJson(rawResponse, CustomerInfo.class);
                Customer.getInstance().setInfo(info);
                Customer.getInstance().save(CustomerSyncManager.this.context);
                callback.onCustomerUpdated();
                String userId = info.getCustomerId();
                Tracker tracker = Tracker.getInstance(CustomerSyncManager.this.context);
                tracker.setUserId(userId);
            }
        };
        LoyaltyApiClient.create(this.contextRef, ConnectorType.CONNECTOR).getInboxMessages().enqueue(rewardCallback);
    }

    /**
     * Parses a CustomerStatus, stores and saves it through Customer, then calls onStatusUpdated.
     * Only hideProgress is overridden, so server errors get ApiCallback's own handling.
     */
    public void fetchCustomerStatus() {
        ApiCallback<ResponseBody> rewardCallback = new ApiCallback<ResponseBody>(this.context) {
            @Override
            public void hideProgress() {
            }

            @Override
            public void handleSuccessResponse(ApiResponse response) {
                Gson gson = (new GsonBuilder()).create();
                String rawResponse = response.getBody().toString();
                CustomerStatus status = gson.fromJson(rawResponse, CustomerStatus.class);
                Customer.getInstance().setStatus(status);
                Customer.getInstance().save(CustomerSyncManager.this.context);
                callback.onStatusUpdated();
            }
        };
        LoyaltyApiClient.create(this.contextRef, ConnectorType.CONNECTOR).logout().enqueue(rewardCallback);
    }

    /**
     * Copies both the current and the default profile from the parsed HouseholdUserProfileSet into
     * Household, saves it, then calls onHouseholdUpdated.
     */
    public void fetchHouseholdProfiles() {
        ApiCallback<ResponseBody> rewardCallback = new ApiCallback<ResponseBody>(this.context) {
            @Override
            public void hideProgress() {
            }

            @Override
            public void handleSuccessResponse(ApiResponse response) {
                Gson gson = (new GsonBuilder()).create();
                String rawResponse = response.getBody().toString();
                HouseholdUserProfileSet userProfileSet = gson.fromJson(rawResponse, HouseholdUserProfileSet.class);
                Household.getInstance().setCurrentProfile(userProfileSet.getCurrentProfile());
                Household.getInstance().setDefaultProfile(userProfileSet.getDefaultProfile());
                Household.getInstance().save(CustomerSyncManager.this.context);
                callback.onHouseholdUpdated();
            }
        };
        LoyaltyApiClient.create(this.contextRef, ConnectorType.CONNECTOR).getSessionHelper().getMemberProfile().enqueue(rewardCallback);
    }

    public void fetchLevelList() {
        ApiCallback<ResponseBody> rewardCallback = new ApiCallback<ResponseBody>(this.context) {
            @Override
            public void hideProgress() {
            }

            @Override
            public void handleSuccessResponse(ApiResponse response) {
                Gson gson = (new GsonBuilder()).create();
                String rawResponse = response.getBody().toString();
                LevelList levelList = gson.fromJson(rawResponse, LevelList.class);
                LevelList.getInstance().saveLevelList(levelList);
                // Must follow saveLevelList, because buildPointStatusList reads its levels from
                // the same LevelList singleton. Listeners are told after the rebuild, so they see
                // the new progress list.
                buildPointStatusList();
                callback.onLevelsUpdated();
            }
        };
        LoyaltyApiClient.create(this.contextRef, ConnectorType.CONNECTOR).getMessageCount().enqueue(rewardCallback);
    }

    /**
     * Stores the count on Customer and posts it as a sticky InboxUnreadEvent, so subscribers that
     * register later still get the latest value. No SyncCallback method is called.
     */
    public void fetchUnreadMessagesCount() {
        ApiCallback<ResponseBody> rewardCallback = new ApiCallback<ResponseBody>(this.context) {
            @Override
            public void hideProgress() {
            }

            @Override
            public void handleSuccessResponse(ApiResponse response) {
                Gson gson = (new GsonBuilder()).create();
                String rawResponse = response.getBody().toString();
                UnreadMessagesCount messagesCount = gson.fromJson(rawResponse, UnreadMessagesCount.class);
                Customer.getInstance().setUnreadMessagesCount(messagesCount);
                EventBus.getDefault().postSticky(new InboxUnreadEvent(messagesCount));
                // Badge and notification work is skipped if the weakly held context has been
                // cleared.
                if (contextRef.get() != null) {
                    Context context = contextRef.get().getApplicationContext();
                    // A non-zero count sets the badge to 1, not to the count, and zero cancels all
                    // notifications. For example, a count of 7 gives badge 1 and a count of 0
                    // clears notifications.
                    if (messagesCount.getCount() != 0) {
                        BadgeCounter.setBadgeCount(context, 1);
                        BadgeCounter.setBadgeCount(context, 1);
                    } else {
                        PushNotifier.cancelAllNotifications(context.getApplicationContext());
                    }

                }
            }
        };
        LoyaltyApiClient.create(this.contextRef, ConnectorType.CONNECTOR).getCustomerInfo().enqueue(rewardCallback);
    }

    /**
     * Call this before any fetch: each request takes its context from here, and the handlers use
     * the callback set here.
     */
    public void init(Context context, CustomerSyncManager.SyncCallback callback) {
        this.context = context;
        this.contextRef = new WeakReference<>(context);
        this.callback = callback;
    }

    /**
     * Loads PointStatusStore first, so the null check on its level index below sees the saved
     * state.
     */
    public void buildPointStatusList() {
        PointStatusStore.getInstance().load(this.context);
        List<Level> levels = LevelList.getInstance().getLevels();
        List<LevelProgress> levelProgressList = new ArrayList<>();

        // Inactive levels are skipped but still count toward levelIndex, which is the equals-based
        // position of progress.getLevel() in the full list.
        for (Level level : levels) {
            if (level.getActive()) {
                LevelProgress progress = new LevelProgress(level);
                // Status starts as PAST and changes by comparing the customer's level index with
                // this one. For example, with a customer index of 2, index 1 stays PAST, 2 becomes
                // CURRENT and 3 becomes FUTURE.
                LevelStatus status = LevelStatus.PAST;
                int levelIndex = levels.indexOf(progress.getLevel());
                if (LevelList.getInstance().getCustomerInfoLevelIndex() == levelIndex) {
                    status = LevelStatus.CURRENT;
                    // The stored index is filled only when none is saved, so an existing value
                    // survives later rebuilds.
                    if (PointStatusStore.getInstance().getLevelIndex() == null) {
                        PointStatusStore.getInstance().setLevelIndex(levelIndex);
                    }
                } else if (LevelList.getInstance().getCustomerInfoLevelIndex() < levelIndex) {
                    status = LevelStatus.FUTURE;
                }

                progress.setStatus(status);
                // Completed marks the level whose id matches the current tier id, ignoring case,
                // regardless of its status.
                boolean idEq = LevelList.getInstance().getCurrentTierLevelId().equalsIgnoreCase(level.getLevelId());
                progress.setCompleted(idEq);
                levelProgressList.add(progress);
            }
        }

        // Flag the first and last entries of the active levels
        int position = 0;
        // Positions are counted within the filtered list. For example, with three entries index 0
        // is first and 2 is last, a single entry gets both flags, and an empty list flags nothing
        // and is stored empty.
        for (LevelProgress progress : levelProgressList) {
            progress.setFirstLevel(position == 0);
            progress.setLastLevel(position == levelProgressList.size() - 1);
            position++;
        }

        Customer.getInstance().setPointStatusItemModelList(levelProgressList);
    }

    /**
     * Implemented by the caller of init. onCustomerUpdated follows both loginCustomer and
     * fetchCustomerInfo, and each other method follows one fetch.
     */
    public interface SyncCallback {
        void onStatusUpdated();

        void onHouseholdUpdated();

        void onLevelsUpdated();

        void onCustomerUpdated();
    }
}
