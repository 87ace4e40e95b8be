package app.ui2;

/**
 * Holds four int resource identifiers, each assigned once in the static initializer.
 */
public final class ResourceIds {
    public static final int firstResId;
    public static final int secondResId;
    public static final int thirdResId;
    public static final int fourthResId;

    static {
        firstResId = 2131492898; // 0x7f0c0022
        secondResId = 2131492973; // 0x7f0c006d
        thirdResId = 2131493130; // 0x7f0c010a
        fourthResId = 2131493131; // 0x7f0c010b
    }
}
