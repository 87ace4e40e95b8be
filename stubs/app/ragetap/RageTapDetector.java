package app.ragetap;

import android.view.MotionEvent;
import android.view.Window;

import com.dynatrace.android.agent.data.b_2;

import app.system.UptimeClock;
import app.window.hooks.KeyEventListener;
import app.window.hooks.ListenerProvider;
import app.window.hooks.TouchEventListener;

/**
 * Stands in for the monitoring agent's rage-tap detector (the agent is not served): in each hooked
 * window, three or more taps near one spot, each within 500 ms of the previous, make one rage tap,
 * reported when the run breaks.
 */
public class RageTapDetector implements ListenerProvider {
    private static final int MIN_TAPS = 3;
    private static final long MAX_GAP_MILLIS = 500L;
    private static final float MAX_DISTANCE_PX = 100f;

    private final RageTapListener listener;

    public RageTapDetector(RageTapListener listener) {
        this.listener = listener;
    }

    @Override
    public KeyEventListener getKeyListener() {
        return null;
    }

    @Override
    public TouchEventListener getTouchListener(Window window) {
        return new TouchEventListener() {
            private RageTap.Point down;
            private RageTap.Tap first;
            private RageTap.Tap last;
            private int count;

            @Override
            public void handleTouchEvent(MotionEvent ev) {
                long now = UptimeClock.getMillis();
                if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    down = new RageTap.Point(ev.getX(), ev.getY(), now);
                } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && down != null) {
                    RageTap.Tap tap = new RageTap.Tap(down, new RageTap.Point(ev.getX(), ev.getY(), now));
                    down = null;
                    if (last != null && continues(tap)) {
                        last = tap;
                        count++;
                        return;
                    }
                    finish();
                    first = tap;
                    last = tap;
                    count = 1;
                }
            }

            private boolean continues(RageTap.Tap tap) {
                RageTap.Point previous = last.getUp();
                RageTap.Point next = tap.getDown();
                return next.getTimestamp() - previous.getTimestamp() <= MAX_GAP_MILLIS
                        && Math.hypot(next.getX() - previous.getX(), next.getY() - previous.getY()) <= MAX_DISTANCE_PX;
            }

            private void finish() {
                if (count >= MIN_TAPS) {
                    listener.report(b_2.c(false, first.getDown().getTimestamp()),
                            new RageTap(first, last, count), false);
                }
            }
        };
    }
}
