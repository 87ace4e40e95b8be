package data;

/**
 * The session data a SessionHandler hands out; it carries no members of its own.
 */
public class SessionData {
}
