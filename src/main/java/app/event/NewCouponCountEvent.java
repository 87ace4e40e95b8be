package app.event;

/** Number of new coupons, posted when the coupon list has loaded. */
public class NewCouponCountEvent {
    public final int count;

    public NewCouponCountEvent(int count) {
        this.count = count;
    }
}
