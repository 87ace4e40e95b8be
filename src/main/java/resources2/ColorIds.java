package resources2;

/**
 * Holds a color resource id.
 *
 */
public final class ColorIds {

	/**
	 * The mapped color id.
	 */
	public static final int ID = 2131099926;
	
}
