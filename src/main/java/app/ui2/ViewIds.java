package app.ui2;

/**
 * Holds two int view identifiers, each assigned once in the static initializer.
 */
public final class ViewIds {
    public static final int firstId;
    public static final int secondId;

    static {
        firstId = 2131231296; // 0x7f080240
        secondId = 2131231297; // 0x7f080241
    }
}
