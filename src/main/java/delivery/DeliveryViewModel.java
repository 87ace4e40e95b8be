/*
 * Binds the delivery form to the delivery info in the RedeemItem singleton. Each setter writes
 * through to that info and then raises a property change by its binding id. Each getter reads the
 * value straight back, so the form shows whatever RedeemItem holds, even after the fragment is
 * recreated. Pickup and ship are the only fields stored here. They exclude each other, and
 * deliveryChosen is derived from them. City selection and submit are passed to the weakly held
 * Callback.
 */
package delivery;

import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.BaseObservable;

import com.lanritro.loyalty.models.redeemitem.RedeemItem;
import com.lanritro.loyalty.models.swagger.middleware.DeliveryItemProfile;

import java.lang.ref.WeakReference;

public class DeliveryViewModel extends BaseObservable {

    /**
     * pickup and ship are never both true after a setter returns; deliveryChosen is true when
     * either one is.
     */
    public boolean pickup = false;
    public boolean ship = false;
    public boolean deliveryChosen = false;
    private WeakReference<Callback> callback;

    public DeliveryViewModel(Callback callback) {
        this.callback = new WeakReference<>(callback);
    }

    // Changes the checked state only when it differs from the current one.
    public static void setCheckedSafe(CompoundButton button, boolean checked) {
        if (button.isChecked() != checked) {
            button.setChecked(checked);
        }
    }

    public void onCitySelected(View view, int position) {
        // The view argument is ignored; only the spinner position goes to the callback.
        callback.get().onCitySelected(position);
    }

    public void submit() {
        // Any state other than pickup, including neither option chosen, is recorded as the ship
        // type before the callback navigates.
        RedeemItem.getInstance().getDeliveryInfo()
                .setDeliverType(pickup ? DeliveryItemProfile.DeliverTypeEnum.item_deliver_type_pickup :
                        DeliveryItemProfile.DeliverTypeEnum.item_deliver_type_ship);
        callback.get().submit();
    }

    public void setBuilding(String value) {
        RedeemItem.getInstance().getDeliveryInfo().setDeliverAddressBuilding(value);
        // Each setter passes its own fixed binding id, so a field bound to a different id would
        // not refresh.
        notifyPropertyChanged(19);
    }

    public void setCountry(String value) {
        RedeemItem.getInstance().getDeliveryInfo().setDeliverAddressCountry(value);
        notifyPropertyChanged(20);
    }

    public void setStreet(String value) {
        RedeemItem.getInstance().getDeliveryInfo().setDeliverAddressStreet(value);
        notifyPropertyChanged(21);
    }

    public void setUnit(String value) {
        RedeemItem.getInstance().getDeliveryInfo().setDeliverAddressUnit(value);
        notifyPropertyChanged(22);
    }

    public void setRecipientEmail(String value) {
        RedeemItem.getInstance().getDeliveryInfo().setRecipientEmail(value);
        notifyPropertyChanged(26);
    }

    /**
     * Flips pickup only when the value changes. If ship was true and pickup is now turned on, ship
     * is cleared and its id is notified too. For example, with ship true, setPickup(true) leaves
     * pickup true, ship false and deliveryChosen true. setShip mirrors this with the roles
     * swapped.
     */
    public void setPickup(boolean value) {
        if (pickup != value) {
            pickup = !pickup;
            notifyPropertyChanged(39);
            if (ship && pickup) {
                ship = false;
                notifyPropertyChanged(41);
            }
            updateDeliveryChoice();
        }
    }

    public void setShip(boolean value) {
        if (ship != value) {
            ship = !ship;
            notifyPropertyChanged(41);
            if (ship && pickup) {
                pickup = false;
                notifyPropertyChanged(39);
            }
            updateDeliveryChoice();
        }
    }

    public void setSaveAddress(boolean value) {
        RedeemItem.getInstance().getDeliveryInfo().setIsSaveAddress(value);
        notifyPropertyChanged(54);
    }

    public void setSaveEmail(boolean value) {
        RedeemItem.getInstance().getDeliveryInfo().setIsSaveEmail(value);
        notifyPropertyChanged(55);
    }

    public void setRecipientName(String value) {
        RedeemItem.getInstance().getDeliveryInfo().setRecipientName(value);
        notifyPropertyChanged(78);
    }

    public void setRecipientPhone(String value) {
        RedeemItem.getInstance().getDeliveryInfo().setRecipientPhoneNo(value);
        notifyPropertyChanged(79);
    }

    public void setRemark(String value) {
        RedeemItem.getInstance().getDeliveryInfo().setRemark(value);
        notifyPropertyChanged(88);
    }

    /**
     * Runs after every real change to pickup or ship, so the bound deliveryChosen follows them;
     * turning off the only chosen option sets it false.
     */
    public void updateDeliveryChoice() {
        if (ship || pickup) {
            deliveryChosen = true;
        } else {
            deliveryChosen = false;
        }
        notifyPropertyChanged(56);
    }

    /**
     * These getters hold no copy of their own; each call reads the singleton's delivery info
     * again.
     */
    public String getBuilding() {
        return RedeemItem.getInstance().getDeliveryInfo().getDeliverAddressBuilding();
    }

    public String getCountry() {
        return RedeemItem.getInstance().getDeliveryInfo().getDeliverAddressCountry();
    }

    public String getStreet() {
        return RedeemItem.getInstance().getDeliveryInfo().getDeliverAddressStreet();
    }

    public String getUnit() {
        return RedeemItem.getInstance().getDeliveryInfo().getDeliverAddressUnit();
    }

    public String getRecipientEmail() {
        return RedeemItem.getInstance().getDeliveryInfo().getRecipientEmail();
    }

    public boolean isPickup() {
        return pickup;
    }

    public boolean isShip() {
        return ship;
    }

    public boolean isSaveAddress() {
        return RedeemItem.getInstance().getDeliveryInfo().getIsSaveAddress();
    }

    public boolean isSaveEmail() {
        return RedeemItem.getInstance().getDeliveryInfo().getIsSaveEmail();
    }

    public boolean isDeliveryChosen() {
        return deliveryChosen;
    }

    public String getRecipientName() {
        return RedeemItem.getInstance().getDeliveryInfo().getRecipientName();
    }

    public String getRecipientPhone() {
        return RedeemItem.getInstance().getDeliveryInfo().getRecipientPhoneNo();
    }

    public String getRemark() {
        return RedeemItem.getInstance().getDeliveryInfo().getRemark();
    }

    /**
     * Implemented by DeliveryFragment: onCitySelected stores the city text and submit navigates to
     * the redeem screen.
     */
    public interface Callback {
        void onCitySelected(int position);

        void submit();
    }
}
