/*
 * Serializable pair of two items read through the ItemPair getters; both fields are public and
 * mutable, so the getters return whatever was last assigned.
 */
package app.model;

import app.network.pair.ItemPair;
import app.network.value.PairItem;

public class RequestPair implements ItemPair, RequestSpec
{
    public RequestPair(PairItem first, PairItem second) {
        this.first = first;
        this.second = second;
    }

    public PairItem first;
    public PairItem second;

    @Override
    public PairItem getSecond() {
        return second;
    }

    @Override
    public PairItem getFirst() {
        return first;
    }
}
