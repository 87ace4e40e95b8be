package app.system;

import android.util.Log;

import com.dynatrace.android.agent.data.b_2;

/**
 * Stands in for the monitoring agent's child action (the agent is not served). It runs from its
 * creation until end(); ending it leaves the action tracker and tells the parent user action.
 */
public abstract class BaseAction implements ChildAction {
    private final String name;
    private final ActionType type;
    private final long startTime;
    private final b_2 session;
    private final int depth;
    private final Action parent;
    private boolean running = true;
    private long endTime = -1L;

    protected BaseAction(String name, ActionType type, long startTime, b_2 session, int depth,
                         boolean autoClose, Action parent) {
        this.name = name;
        this.type = type;
        this.startTime = startTime;
        this.session = session;
        this.depth = depth;
        this.parent = parent;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public synchronized boolean isRunning() {
        return running;
    }

    /** Stops the action at the current time and runs its end handling. */
    public void end() {
        synchronized (this) {
            if (!running) {
                return;
            }
            running = false;
            endTime = UptimeClock.getMillis() - session.g();
        }
        onEnd(false);
    }

    protected void onEnd(boolean autoClose) {
        ActionTracker.getInstance().untrack(this);
        StringBuilder beacon = newBuilder().append("na=").append(name).append("&it=").append(type)
                .append("&ca=").append(depth).append("&t0=").append(startTime)
                .append("&t1=").append(endTime - startTime);
        Log.d(AgentConfig.TAG_PREFIX + "BaseAction", beacon.toString());
        if (parent != null) {
            parent.childEnded(this);
        }
    }

    public abstract StringBuilder newBuilder();
}
