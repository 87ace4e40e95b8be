package app.ragetap;

import com.dynatrace.android.agent.data.b_2;

/**
 * Stands in for the monitoring agent's rage-tap callback (the agent is not served).
 */
public interface RageTapListener {
    void report(b_2 session, RageTap tap, boolean longPress);
}
