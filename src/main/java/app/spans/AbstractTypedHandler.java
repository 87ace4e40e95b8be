package app.spans;

import k4.W_2;
import k4.e0_2;

public abstract class AbstractTypedHandler extends e0_2 {
    protected abstract void onStartEvent(k4.a_2 startEvent);

    @Override
    public void e(W_2 update) {
        if (update instanceof k4.a_2) {
            onStartEvent((k4.a_2) update);
        }
        if (update instanceof k4.e_2) {
            f(update);
        }
    }
}
