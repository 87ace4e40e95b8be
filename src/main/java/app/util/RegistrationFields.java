/*
 * Groups field keys into arrays by kind and declares enums for field widgets, connector, feature,
 * campaign and redeem types. Members of an interface are implicitly public static final, so any
 * class can read them, or implement the interface to use them unqualified.
 */
package app.util;

public interface RegistrationFields {
    /**
     * The array references are final, but their elements can still be reassigned by any code that
     * reads them.
     */
    String[] registrationFieldKeys = {"FIRSTNAME", "LASTNAME", "EMAIL", "REGISTERNAME", "INVITATIONCODE", "PROMOTION_CODE"};
    String[] accountNumberKeys = {"ORI_ACCOUNTNUMBER", "ACCOUNTNUMBER"};
    String[] mobileKeys = {"SIGN_UP_MOBILE", "MOBILE"};
    String[] genderKeys = {"GENDER"};
    String[] dobKeys = {"DOB"};
    String[] directMarketingKeys = {"DIRECTMARKETING", "SETTING_DIRECT_MARKETING"};
    String[] passwordKeys = {"PASSWORD", "LOGINPASSWORD", "CURRENTPASSWORD", "NEWPASSWORD", "RESETPASSWORD"};

    String[] messageKeys = {"REGISTRATION_STEP2_MESSAGE", "CREATE_HOUSEHOLD_MESSAGE"};

    enum FieldType {
        EDIT_TEXT, EDIT_NUMBER, EDIT_PHONE_NUMBER, DROP_DOWN, SWITCH_BUTTON, EDIT_PASSWORD, NEXT_BUTTON, ACTION_BUTTON, DATE, MESSAGE, NONE;
    }

    enum ConnectorType {
        HAWK_CONNECTOR, CONNECTOR, SSO
    }

    enum FeatureType {
        EXCLUSIVE, FEATURED, NONE
    }


    enum CampaignType {
        DISCOUNT_CODE, GIFT, SCAN_QR_CODE, GPS_CHECK_IN, COUPON, GENERAL_MESSAGE, URL_CAMPAIGN, TREASURE_HUNT;
    }

    enum RedeemType {
        CARD, COUPON;
    }
}
