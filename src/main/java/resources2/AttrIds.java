package resources2;

/**
 * Holds an attribute resource id.
 *
 */
public final class AttrIds {

	/**
	 * The mapped attribute id.
	 */
	public static final int ID = 2130968811;
	
}
