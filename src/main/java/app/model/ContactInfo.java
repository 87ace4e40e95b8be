package app.model;

/** How a member signs up or is reached: by mobile phone or through Facebook. */
public class ContactInfo {

    public enum ContactKind {
        PHONE, FACEBOOK
    }
}
