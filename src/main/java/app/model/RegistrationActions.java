package app.model;

/** What the sign-up details step reports to the screen that hosts it. */
public class RegistrationActions {

    public interface Callback {
        /** Called once the details are registered, with the kind of contact used to sign up. */
        void onRegistered(ContactInfo.ContactKind kind);
    }
}
