/*
 * A flexmark node holding four text segments, which getSegments reports in first-to-fourth order.
 * Each segment starts as BasedSequence.NULL rather than null. Instances sort by their second
 * segment only, so two nodes with equal second parts compare as 0 whatever their other parts hold.
 */
package app.model2;

import com.vladsch.flexmark.ast.Node;
import com.vladsch.flexmark.util.sequence.BasedSequence;

public class ComparableQuad
extends Node
implements Comparable {
    protected BasedSequence firstPart;
    protected BasedSequence fourthPart;
    protected BasedSequence secondPart;
    protected BasedSequence thirdPart;

    public ComparableQuad() {
        this.firstPart = BasedSequence.NULL;
        this.secondPart = BasedSequence.NULL;
        this.thirdPart = BasedSequence.NULL;
        this.fourthPart = BasedSequence.NULL;
    }

    @Override
    public BasedSequence[] getSegments() {
        // A new array is built on each call, so callers cannot change the node's fields through
        // it.
        BasedSequence[] segments = new BasedSequence[]{this.firstPart, this.secondPart, this.thirdPart, this.fourthPart};
        return segments;
    }

    @Override
    public int compareTo(Object object) {
        // Comparing against anything other than a ComparableQuad throws ClassCastException.
        return this.compareOrder((ComparableQuad)object);
    }

    public int compareOrder(ComparableQuad comparableQuad) {
        return this.secondPart.compareTo(comparableQuad.getSecondPart());
    }

    public BasedSequence getFourthPart() {
        return this.fourthPart;
    }

    public BasedSequence getSecondPart() {
        return this.secondPart;
    }

    public void setFourthPart(BasedSequence fourthPart) {
        this.fourthPart = fourthPart;
    }

    public void setThirdPart(BasedSequence thirdPart) {
        this.thirdPart = thirdPart;
    }

    public void setFirstPart(BasedSequence firstPart) {
        this.firstPart = firstPart;
    }

    public void setSecondPart(BasedSequence secondPart) {
        this.secondPart = secondPart;
    }
}
