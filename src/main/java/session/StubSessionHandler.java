/*
 * Implements the session interface with no behaviour: the constructor ignores its arguments,
 * getSession always returns null and clearSession does nothing.
 */
package session;

import android.content.Context;

import data.SessionData;

public class StubSessionHandler implements SessionHandler {
    public StubSessionHandler(String userAgent, String applicationId, String applicationName, Context context) {
    }

    @Override
    public SessionData getSession() {
        return null;
    }

    @Override
    public void clearSession() {
    }
}
