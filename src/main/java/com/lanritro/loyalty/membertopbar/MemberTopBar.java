package com.lanritro.loyalty.membertopbar;

import app.attrs.AttrIds;
import app.databinding.ToolbarHeaderBinding;
import app.diag.TraceSection;
import app.ui.BaseFragment;
import app.util.AppUtils;
import app.ui2.DebugLog;
import app.util.RegistrationFields;
import app.util.ViewHelpers;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.lanritro.loyalty.R;
import com.lanritro.loyalty.inbox.InboxActivity;
import com.lanritro.loyalty.models.customer.Customer;
import com.lanritro.loyalty.models.swagger.middleware.CustomerStatus;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.event.InboxUnreadEvent;

/**
 * Toolbar with three modes: guest, member name and points balance. It also carries a card button
 * and an inbox bell whose icon follows the unread count. Call setReferences before any click,
 * because the handlers dereference those references without checks.
 */
public class MemberTopBar extends Toolbar {
    private ToolbarHeaderBinding binding;

    private boolean showPoints = false;
    private Date lastEventDate = null;
    private WeakReference<Activity> activityRef;
    private WeakReference<BaseFragment> hostRef;
    private Context context;

    /**
     * readAttributes and the context assignment must run before initLayout. initLayout picks the
     * points bar from showPoints, and showMemberBar reads context.
     */
    public MemberTopBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        readAttributes(attributeSet);
        this.context = context;
        initLayout();
    }

    /**
     * Any nonzero count shows the badge icon, including a negative one. Only exactly zero shows
     * the plain bell.
     */
    private void refreshBellIcon() {
        binding.logoView.setVisibility(View.VISIBLE);
        int unreadMessagesCount =
                Customer.getInstance().getUnreadMessagesCount().getCount().intValue();
        if (unreadMessagesCount == 0) {
            showEmptyBellIcon();
        } else {
            showBadgeBellIcon();
        }
    }

    private void readAttributes(AttributeSet attributeSet) {
        TypedArray ta =
                getContext().obtainStyledAttributes(attributeSet, AttrIds.fontAttrIds, 0, 0);
        // Index 2 of the styleable tells whether the points bar is shown
        showPoints = ta.getBoolean(2, false);
    }

    private void showEmptyBellIcon() {
        binding.logoView.setImageResource(R.drawable.bell);
    }

    private void showBadgeBellIcon() {
        binding.logoView.setImageResource(R.drawable.circle_bell);
    }

    /**
     * The references are weak, so the bar does not keep its host alive. If either host has been
     * collected, a click will dereference null.
     */
    public void setReferences(WeakReference<Activity> activityRef, WeakReference<BaseFragment> hostRef) {
        this.activityRef = activityRef;
        this.hostRef = hostRef;
    }

    public void inflateLayout() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated without attaching. initLayout adds the root itself once a mode has been
        // applied.
        binding = DataBindingUtil.inflate(inflater, R.layout.member_top_bar_v1, this, false);
    }

    /**
     * Guest mode hides the header and icons. Only the action view and its word stay visible, and
     * tapping either navigates back.
     */
    public void showGuestBar() {
        binding.headerLayout.setVisibility(View.INVISIBLE);
        binding.backButton.setVisibility(INVISIBLE);
        binding.menuView.setVisibility(INVISIBLE);
        binding.logoView.setVisibility(INVISIBLE);

        binding.actionLayout.setVisibility(VISIBLE);
        binding.actionView.setVisibility(VISIBLE);
        binding.actionView.setOnClickListener(view -> onBackClicked(MemberTopBar.this, view));
        binding.actionTextView.setOnClickListener(view -> onBackClicked(MemberTopBar.this, view));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach and unregistering on detach limits events to the time the bar is
        // in a window. A detached bar is then not held by the bus.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * Sticky delivery hands over the last posted event as soon as the bar registers, so a newly
     * attached bar shows the current bell state. Handling runs on the main thread because it
     * touches views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(InboxUnreadEvent event) {
        DebugLog.log("EventBus: onMessageEvent.InboxUnreadEvent " + event.unreadCount);
        // An event older than the last applied one is dropped, so a stale count cannot overwrite a
        // newer one. An event with an equal date is still applied.
        if (lastEventDate != null && lastEventDate.after(event.date)) {
            return;
        }
        lastEventDate = event.date;
        if (event.unreadCount > 0) {
            showBadgeBellIcon();
        } else {
            showEmptyBellIcon();
        }
    }

    /**
     * A null showPoints throws on unboxing. Whichever mode is chosen, the header and action
     * layouts end up hidden and the back button ends up visible with the given listener.
     */
    public void setupTopBar(Boolean showPoints, View.OnClickListener onClickListener) {
        if (showPoints) {
            showPointsBar();
        } else {
            showGuestBar();
        }

        binding.headerLayout.setVisibility(View.INVISIBLE);
        binding.actionLayout.setVisibility(View.INVISIBLE);

        setupBackButtonOnClickListener(onClickListener);
    }

    public void showMemberBar() {
        binding.actionLayout.setVisibility(View.INVISIBLE);
        binding.actionView.setVisibility(View.INVISIBLE);
        binding.backButton.setVisibility(View.INVISIBLE);
        binding.headerLayout.setVisibility(VISIBLE);

        binding.actionTextView.setText(context.getString(R.string.open_card));
        binding.titleView.setText(Customer.getInstance().getInfo().getFirstName());
        ViewHelpers.truncateLines(1, binding.titleView);

        bindCardClick();
        refreshBellIcon();
        bindInboxClick();
    }

    public void showPointsBar() {
        binding.actionLayout.setVisibility(View.INVISIBLE);
        binding.actionView.setVisibility(View.INVISIBLE);
        binding.backButton.setVisibility(View.INVISIBLE);
        binding.headerLayout.setVisibility(View.VISIBLE);

        // With no status, the title and action text keep their previous values, while the card
        // button and bell still refresh.
        CustomerStatus status = Customer.getInstance().getStatus();
        if (status != null) {
            BigDecimal points = status.getPoints();
            binding.titleView.setText(AppUtils.formatAmount(String.valueOf(points)));
            binding.actionTextView.setText(context.getString(R.string.points));
        }

        bindCardClick();
        refreshBellIcon();
        bindInboxClick();
    }

    @Override
    public void setTag(Object tag) {
        super.setTag(tag);
    }

    public void setupBackButtonOnClickListener(View.OnClickListener onClickListener) {
        binding.backButton.setVisibility(View.VISIBLE);
        binding.backButton.setOnClickListener(onClickListener);
    }

    /**
     * The mode is chosen from the login state at this moment. A later change needs an explicit
     * call to one of the show methods.
     */
    public void initLayout() {
        inflateLayout();
        refresh();

        // Each call inflates a fresh binding and adds another root view.
        addView(binding.getRoot());
    }

    /**
     * Applies the mode for the current login state to the bar's layout.
     */
    public void refresh() {
        if (Customer.getInstance().isLogin(context)) {
            if (showPoints) {
                showPointsBar();
            } else {
                showMemberBar();
            }
        } else {
            showGuestBar();
        }
    }

    public void bindInboxClick() {
        binding.logoView.setOnClickListener(view -> onInboxClicked(MemberTopBar.this, view));
    }

    public void bindCardClick() {
        binding.menuView.setVisibility(View.VISIBLE);
        binding.menuView.setOnClickListener(view -> onCardClicked(MemberTopBar.this, view));
        binding.actionTextView.setOnClickListener(view -> onCardClicked(MemberTopBar.this, view));
    }

    /*  Handlers
     */

    // Each click is wrapped in a trace section
    private static void onBackClicked(MemberTopBar bar, View view) {
        // end() sits in finally, so the trace section closes even if the handler throws.
        TraceSection.onClickEnter(view);
        try {
            bar.handleBackClick(view);
        } finally {
            TraceSection.onClickExit();
        }
    }

    private static void onInboxClicked(MemberTopBar bar, View view) {
        TraceSection.onClickEnter(view);
        try {
            bar.handleInboxClick(view);
        } finally {
            TraceSection.onClickExit();
        }
    }

    private static void onCardClicked(MemberTopBar bar, View view) {
        TraceSection.onClickEnter(view);
        try {
            bar.handleCardClick(view);
        } finally {
            TraceSection.onClickExit();
        }
    }

    private void handleBackClick(View view) {
        navigateBack();
    }

    private void handleInboxClick(View view) {
        openInbox();
    }

    private void handleCardClick(View view) {
        openMemberCard();
    }

    /*  Events
     */

    public void openInbox() {
        Activity hostActivity = activityRef.get();
        // The host window stops taking touches before the inbox launches. Nothing here clears the
        // flag, so it stays set after this method returns.
        hostActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        Intent intent = new Intent(getContext(), InboxActivity.class);
        BaseFragment baseFragment = hostRef.get();
        // The result for request code 3 goes back to the host fragment. The scene transition is
        // built from the host activity.
        baseFragment.startActivityForResult(intent, 3, ActivityOptions.makeSceneTransitionAnimation(activityRef.get()).toBundle());

    }

    public void openMemberCard() {
        // The blurred card is anchored to the host's content_frame view. If the activity has no
        // such view, the anchor is null.
        View anchorView = activityRef.get().findViewById(R.id.content_frame);
        hostRef.get().showBlurredCard(anchorView, RegistrationFields.RedeemType.CARD);
    }

    public void navigateBack() {
        hostRef.get().openOnBoarding();
    }
}
