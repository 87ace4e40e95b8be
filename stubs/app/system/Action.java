package app.system;

import android.util.Log;

import com.dynatrace.android.agent.data.b_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the monitoring agent's user action (the agent is not served). The action started
 * last is the current one until it ends; it ends when its last running child ends, or when it is
 * ended directly. Its start time is an offset from the session start.
 */
public class Action {
    private static Action current;

    private final String name;
    private final b_2 session;
    private final RuntimeConfig.ActionConfig config;
    private final List<ChildAction> children = new ArrayList<>();
    private long startTime;
    private int sequenceNumber;
    private int depth;
    private boolean running;

    private Action(String name, b_2 session, RuntimeConfig.ActionConfig config) {
        this.name = name;
        this.session = session;
        this.config = config;
    }

    public static synchronized Action getCurrent() {
        return current;
    }

    public static Action create(String name, b_2 session, RuntimeConfig.ActionConfig config) {
        return new Action(name, session, config);
    }

    public int getNestingLevel() {
        return depth;
    }

    public String getName() {
        return name;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public void start() {
        synchronized (Action.class) {
            running = true;
            current = this;
        }
    }

    public b_2 getSession() {
        return session;
    }

    public synchronized boolean isRunning() {
        return running;
    }

    public int getDepth() {
        return depth;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public long getStartTime() {
        return startTime;
    }

    /** Adds a child while there is room for it; a child beyond the limit is not recorded. */
    public synchronized void addChild(ChildAction child) {
        if (children.size() < config.maxChildren) {
            children.add(child);
        }
    }

    /** Called when a child ends: the action ends with its last running child. */
    public synchronized void childEnded(ChildAction child) {
        for (ChildAction each : children) {
            if (each.isRunning()) {
                return;
            }
        }
        endAction();
    }

    public void endAction() {
        synchronized (Action.class) {
            if (!running) {
                return;
            }
            running = false;
            if (current == this) {
                current = null;
            }
        }
        long duration = UptimeClock.getMillis() - session.g() - startTime;
        Log.d(AgentConfig.TAG_PREFIX + "Action", "'" + name + "' #" + sequenceNumber + " took "
                + duration + " ms with " + children.size() + " child actions");
    }
}
