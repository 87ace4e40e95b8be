package app.coupon.list;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lanritro.loyalty.AppTestCase;
import com.lanritro.loyalty.membercard.MemberCardActivity;
import com.lanritro.loyalty.stubserver.TestServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.cache.ImageCache;
import app.campaign.CouponDetailActivity;
import app.databinding.ActivityBinding;
import app.databinding.OtpBinding;
import app.util.RegistrationFields;

import static com.lanritro.loyalty.RewardsTestSupport.find;
import static com.lanritro.loyalty.RewardsTestSupport.first;
import static com.lanritro.loyalty.ShellSession.logIn;
import static com.lanritro.loyalty.RewardsTestSupport.tapRow;
import static org.junit.Assert.assertFalse;

public class CouponUseTest extends AppTestCase {

    private static void type(OtpBinding otp, String code) {
        EditText[] fields = {otp.codeDigit1, otp.codeDigit2, otp.codeDigit3, otp.codeDigit4, otp.codeDigit5, otp.codeDigit6};
        for (int i = 0; i < fields.length; i++) {
            fields[i].setText(code.substring(i, i + 1));
        }
    }

    @Test
    public void validCouponIsUsedAtTheCounterWithAStaffCode() throws Exception {
        logIn("amy@example.com");
        ImageCache.bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MemberCardActivity.class)
                .putExtra("memberCardPage", RegistrationFields.RedeemType.COUPON);
        MemberCardActivity activity = Robolectric.buildActivity(MemberCardActivity.class, start).setup().get();
        waitFor("coupon list", () -> find(activity, CouponListFragment.class) != null);
        CouponListFragment wallet = find(activity, CouponListFragment.class);
        tapRow(first(wallet.requireView(), RecyclerView.class), "Free coffee");
        waitFor("coupon detail", () -> find(activity, CouponDetailActivity.class) != null
                && find(activity, CouponDetailActivity.class).getView() != null);
        CouponDetailActivity detail = find(activity, CouponDetailActivity.class);
        ((ActivityBinding) DataBindingUtil.getBinding(detail.requireView())).redeem.button.performClick();
        waitFor("staff code screen", () -> find(activity, CouponUseFragment.class) != null
                && find(activity, CouponUseFragment.class).getView() != null);
        OtpBinding otp = DataBindingUtil.getBinding(find(activity, CouponUseFragment.class).requireView());

        type(otp, "999999");
        settle();
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());

        type(otp, "123456");
        waitFor("confirm dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        first(confirm.getWindow().getDecorView(), EditText.class).setText("123456");
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("coupon used", () -> TestServer.couponUsed("CF7X2KQ9"));
    }

    /** Lets the network answer arrive and be handled. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
