/*
 * Defines how callers get the current session data and clear it.
 */
package session;

import data.SessionData;

public interface SessionHandler {
    SessionData getSession();
    void clearSession();
}
