/*
 * Holds five shared constant arrays of integer attribute identifiers, grouped by name into group,
 * color, size, shape and font sets.
 */
package app.attrs;

public final class AttrIds {
    public static final int[] groupAttrIds = {2130968736, 2130968737, 2130968738, 2130968739, 2130968740};
    public static final int[] colorAttrIds = {2130968807, 2130968899, 2130968900, 2130968901, 2130969368};
    public static final int[] sizeAttrIds = {2130968695, 2130969029, 2130969056, 2130969057, 2130969058, 2130969595, 2130969636};
    public static final int[] shapeAttrIds = {2130969530};
    public static final int[] fontAttrIds = {2130968654, 2130969410, 2130969496};
}
