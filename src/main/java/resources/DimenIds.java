/*
 * Holds three int constants, each assigned once in the static initializer.
 */
package resources;

public final class DimenIds {
    public static final int dimenFirst;
    public static final int dimenSecond;
    public static final int dimenThird;

    static {
        dimenFirst = 0x7f0700be;
        dimenSecond = 0x7f0700bf;
        dimenThird = 0x7f0700c0;
    }
}
