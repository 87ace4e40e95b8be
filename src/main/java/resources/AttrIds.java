/*
 * Holds one int constant, assigned once in the static initializer.
 */
package resources;

public final class AttrIds {
    public static final int attrLayout;

    static {
        attrLayout = 0x7f040366;
    }
}
