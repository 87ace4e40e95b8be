/*
 * A card for one level: initViews inflates the layout and wires the action button, then setModel
 * stores a LevelProgress and refreshView binds it by status. A current level shows remaining
 * points and a fill animation from 0 to the model's progress, then blinks the title in and, when
 * the level changed or it is the first login and the model has not played it, fades in the action
 * button and message and starts a looping nudge. A past level shows full progress and a done
 * footer, and a future level shows points earned and points still needed. Tapping the root can
 * swap collapsed and expanded texts, and the action button reports the level to the listener.
 */
package app.levels;

import app.databinding.EmptyStateBinding;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.daasuu.ei.Ease;
import com.daasuu.ei.EasingInterpolator;
import com.lanritro.loyalty.R;
import com.lanritro.loyalty.models.customer.Customer;
import com.lanritro.loyalty.models.swagger.middleware.Level;

import java.lang.ref.WeakReference;

import app.diag.TraceSection;
import app.util.AppUtils;
import app.util.LocaleHelper;

public class LevelCardView extends RelativeLayout {

    /**
     * Null until initViews runs; every bind method reads from it.
     */
    private EmptyStateBinding binding;

    private LevelProgress model;
    private Customer customer;
    /**
     * Which label set is shown; it flips on each root tap.
     */
    private Boolean expanded = false;

    private WeakReference<LevelClickListener> listener;
    private WeakReference<Context> contextRef;

    /**
     * Kept as a field so detach can cancel the looping nudge and attach can restart it.
     */
    private ObjectAnimator moveAnimator;

    public LevelCardView(Context context, LevelClickListener listener) {
        super(context);

        this.listener = new WeakReference<>(listener);
        this.contextRef = new WeakReference<>(context);
    }

    private void notifyListener(View v) {
        // Passes the bound model's Level, so setModel must have run before the button is tapped.
        listener.get().onLevelClick(v, model.getLevel());
    }

    private void toggleLabels(String footerTextExpanded, String footerTextCollapsed,
                              String subtitleExpanded, String subtitleCollapsed, View view) {
        // Flips first, so the first tap on a collapsed card shows the expanded texts and hides the
        // icon.
        expanded = !expanded;
        binding.iconImage.setVisibility(expanded ? GONE : VISIBLE);
        binding.footerText.setText(expanded ? footerTextExpanded : footerTextCollapsed);
        binding.subtitleText.setText(expanded ? subtitleExpanded : subtitleCollapsed);
    }


    private void setAnimatorProgress(ValueAnimator animation) {
        // Copies the animator's current float, running from 0 up to the model's progress, into the
        // animation view.
        binding.animationView.setProgress((Float) animation.getAnimatedValue());
    }


    private void applyTexts(String footerTextExpanded, String footerTextCollapsed,
                            String subtitleExpanded, String subtitleCollapsed, Boolean clickable) {
        // Clickable stays true only for a VIP customer; that case hides the container and returns
        // before the toggle listener is set, so the toggle is wired for future cards and for
        // non-VIP customers on the current card.
        clickable = clickable && Customer.getInstance().isVIP(contextRef.get());
        // Every call starts from the collapsed texts with the icon visible.
        binding.iconImage.setVisibility(VISIBLE);
        binding.footerText.setText(footerTextCollapsed);
        binding.subtitleText.setText(subtitleCollapsed);

        binding.containerFrame.setVisibility(clickable ? INVISIBLE : VISIBLE);

        if (clickable) return;

        // The trace calls bracket the handler, with the exit in finally so it runs even if
        // toggling throws.
        binding.rootLayout.setOnClickListener((View v) -> {
            TraceSection.onClickEnter(v);
            try {
                toggleLabels(footerTextExpanded, footerTextCollapsed, subtitleExpanded, subtitleCollapsed, v);
            } finally {
                TraceSection.onClickExit();
            }
        });
    }

    private void bindRemainingPoints() {

        // The collapsed subtitle is this format filled with the level expiry date.
        String expanded2 = this.getContext().getString(R.string.promotion_tier_end);

        String formattedString = String.format(expanded2, AppUtils.getLevelExpiryDate(new WeakReference<>(this.getContext()))).toString();

        // Points still needed are the condition value minus points since the last recalculation,
        // clamped at zero; for example 500 minus 620 gives -120, shown as 0.
        float remainingPoints = model.getLevel().getConditionValue().floatValue() - Customer.getInstance().getStatus().getPointsSinceLastLevelRecalculation().floatValue();

        if (remainingPoints < 0.0f) {
            remainingPoints = 0.0f;
        }

        // Expanded footer shows the remaining points and collapsed footer the completion text;
        // subtitles swap between the end message and the expiry date.
        applyTexts(
                String.format(this.getContext().getString(R.string.amount_points), AppUtils.formatAmount(String.valueOf(remainingPoints))),
                this.getContext().getString(R.string.tier_completion),
                this.getContext().getString(R.string.promotion_tier_end_msg),
                formattedString,
                true);
    }

    private void playEntranceAnimation() {

        // The title stays hidden while the fill runs and reappears with a blink when it ends.
        binding.titleText.setVisibility(GONE);

        // Fills over 1.6 s from empty to the model's progress; for example a progress of 0.4 stops
        // at 40 percent.
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, model.getProgress()).
                setDuration(1600);

        animator.addUpdateListener(animation -> setAnimatorProgress(animation));

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                binding.titleText.startAnimation(AnimationUtils.loadAnimation(LevelCardView.this.getContext(), R.anim.blinking_animation));

                binding.titleText.setVisibility(VISIBLE);

                // True when the stored level id differs from the customer's current one or this is
                // the first login, and the model has not yet played the animation.
                boolean canEmmitAnimation = (PointStatusStore.getInstance().hasLevelChanged() || Customer.getInstance().getIsFirstTimeLogin()) && !model.isAnimationPlayed();

                if (canEmmitAnimation) {
                    binding.actionButton.startAnimation(AnimationUtils.loadAnimation(LevelCardView.this.getContext(), R.anim.fadein));
                    binding.messageText.startAnimation(AnimationUtils.loadAnimation(LevelCardView.this.getContext(), R.anim.fadein));

                    // On the last level the fade animations still start, but visibility is left as
                    // the layout sets it.
                    if (!model.isLastLevel()) {
                        binding.actionButton.setVisibility(VISIBLE);
                        binding.messageText.setVisibility(VISIBLE);
                    }
                    // Nudges the message 25 px right and back. It repeats indefinitely after a 500
                    // ms delay while the card is attached to a window.
                    if (moveAnimator != null) moveAnimator.cancel();
                    // Any earlier nudge is cancelled just above, so only one loop runs per card.
                    moveAnimator = ObjectAnimator.ofFloat(binding.messageText, "translationX", 0, 25, 0);
                    moveAnimator.setInterpolator(new EasingInterpolator(Ease.ELASTIC_IN_OUT));
                    moveAnimator.setStartDelay(500);
                    moveAnimator.setDuration(1500);
                    moveAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                    moveAnimator.setRepeatMode(ObjectAnimator.RESTART);
                    moveAnimator.start();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();

    }

    private void setLevelAnimation(Boolean pastOrCurrent) {

        String animationNameRegular;
        String animationNameComplete;

        // Picks one of three asset pairs for last, first or middle levels; the last-level check
        // comes first, so it wins if a level is both.
        if (model.isLastLevel()) {
            animationNameRegular = "data_tg_lv3.json";
            animationNameComplete = "data_tg_complete_lv3.json";
        } else if (model.isFirstLevel()) {
            animationNameRegular = "data_tg_lv1.json";
            animationNameComplete = "data_tg_complete_lv1.json";
        } else {
            animationNameRegular = "data_tg_lv2.json";
            animationNameComplete = "data_tg_complete_lv2.json";
        }

        // The complete variant is used for past and current levels, and for a future level whose
        // condition is met or which is marked completed.
        binding.animationView.setAnimation(pastOrCurrent ? animationNameComplete : animationNameRegular);
    }

    /**
     * Current level gets the points texts and the complete animation; refreshView then plays the
     * fill.
     */
    protected void bindCurrentState() {
        bindRemainingPoints();
        setLevelAnimation(true);
    }

    protected void bindUpcomingState() {
        setLevelAnimation(model.isConditionMet() || model.isCompleted());
        // Progress is set directly, with no fill animation, for upcoming levels.
        binding.animationView.setProgress(model.getProgress());

        String formattedString = this.getContext().getString(R.string.amount_points);

        // Expanded footer: points earned since the last level recalculation.
        String pointsTotal = String.format(formattedString,
                AppUtils.formatAmount(String.valueOf(Customer.getInstance().
                        getStatus().getPointsSinceLastLevelRecalculation())));

        // Clamped as in bindRemainingPoints; for example 300 needed with 120 earned gives 180.
        float remainingPoints = model.getLevel().getConditionValue().floatValue() - Customer.getInstance().
                getStatus().getPointsSinceLastLevelRecalculation().floatValue();

        if (remainingPoints < 0.0f) {
            remainingPoints = 0.0f;
        }

        String formatted2 = this.getContext().getString(R.string.promotion_points_remaining);
        String formattedString2 = String.format(formatted2, AppUtils.formatAmount(String.valueOf(remainingPoints)));

        binding.animationView.setBackgroundResource(R.drawable.bg_level_card);

        // Passes false, so the root toggle is always wired for upcoming levels.
        applyTexts(pointsTotal, formattedString2, this.getContext().getString(R.string.future_tier_header),
                this.getContext().getString(R.string.future_tier_msg), false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the nudge when a card reattaches; the isStarted check keeps it from starting
        // twice.
        if (moveAnimator != null && !moveAnimator.isStarted()) moveAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelled before the base detach so the infinite loop does not keep running while off
        // screen.
        if (moveAnimator != null) moveAnimator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    /**
     * Past level: complete animation at full progress, done footer, icon and subtitle hidden, and
     * no root toggle set here.
     */
    protected void bindPastState() {
        setLevelAnimation(true);

        binding.iconImage.setVisibility(GONE);
        binding.animationView.setProgress(1.0f);
        binding.footerText.setText(R.string.done);
        binding.subtitleText.setVisibility(GONE);
    }

    public void initViews() {
        this.customer = Customer.getInstance();

        // Inflates the layout and attaches it to this view, which setModel and every bind method
        // depend on.
        binding = EmptyStateBinding.inflate(LayoutInflater.from(this.getContext()), this, true);

        // Renders the animation view on a hardware layer for its frequent redraws.
        binding.animationView.setLayerType(LAYER_TYPE_HARDWARE, null);

        // The action button forwards to notifyListener inside the trace enter and exit calls.
        binding.actionButton.setOnClickListener((View view) -> {
            TraceSection.onClickEnter(view);
            try {
                notifyListener(view);
            } finally {
                TraceSection.onClickExit();
            }
        });
    }

    public void refreshView() {

        binding.titleText.setText(LocaleHelper.getLevelName(contextRef.get(), model.getLevel()));

        // Anything that is not CURRENT or PAST, that is FUTURE, binds as upcoming; only the
        // current level plays the entrance animation.
        if (model.getStatus().equals(LevelProgress.LevelStatus.CURRENT)) {
            bindCurrentState();
            playEntranceAnimation();
        } else if (model.getStatus().equals(LevelProgress.LevelStatus.PAST)) {
            bindPastState();
        } else {
            bindUpcomingState();
        }
    }

    public void setModel(LevelProgress model) {
        this.model = model;

        // Rebinds immediately, so initViews must have run before any model is set.
        refreshView();
    }


    public interface LevelClickListener {
        void onLevelClick(View view, Level level);
    }
}
