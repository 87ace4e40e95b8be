/*
 * Empty marker type for one half of an ItemPair.
 */
package app.network.value;

public interface PairItem {
}
