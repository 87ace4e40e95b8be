/*
 * A pair of PairItem values, read as first and second.
 */
package app.network.pair;

import app.network.value.PairItem;

public interface ItemPair {
    PairItem getFirst();

    PairItem getSecond();
}
