package account;

/** Steps of the sign-up flow. */
public class RegistrationFlow {

    public interface FieldListener {
        /** Called when the step with this index is done, so the host shows the next one. */
        void moveToStep(int step);
    }
}
