package app.model2;

import app.ast.Node;
import app.text.TextSegment;

/**
 * Four text parts ordered by the second part alone; quads with equal second parts compare as 0
 * whatever their other parts hold.
 */
public class ComparableQuad
extends Node
implements Comparable {
    protected TextSegment firstPart;
    protected TextSegment fourthPart;
    protected TextSegment secondPart;
    protected TextSegment thirdPart;

    /**
     * All parts start as EMPTY, so getSegments holds no null unless a setter is passed one.
     */
    public ComparableQuad() {
        this.firstPart = TextSegment.EMPTY;
        this.secondPart = TextSegment.EMPTY;
        this.thirdPart = TextSegment.EMPTY;
        this.fourthPart = TextSegment.EMPTY;
    }

    @Override
    public TextSegment[] getSegments() {
        // A new array each call, in first, second, third, fourth order regardless of field
        // declaration order.
        TextSegment[] segments = new TextSegment[]{this.firstPart, this.secondPart, this.thirdPart, this.fourthPart};
        return segments;
    }

    @Override
    public int compareTo(Object object) {
        // A non-ComparableQuad argument throws ClassCastException.
        return this.compareOrder((ComparableQuad)object);
    }

    public int compareOrder(ComparableQuad comparableQuad) {
        return this.secondPart.compareTo(comparableQuad.getSecondPart());
    }

    public TextSegment getFourthPart() {
        return this.fourthPart;
    }

    public TextSegment getSecondPart() {
        return this.secondPart;
    }

    public void setFourthPart(TextSegment fourthPart) {
        this.fourthPart = fourthPart;
    }

    public void setThirdPart(TextSegment thirdPart) {
        this.thirdPart = thirdPart;
    }

    public void setFirstPart(TextSegment firstPart) {
        this.firstPart = firstPart;
    }

    public void setSecondPart(TextSegment secondPart) {
        this.secondPart = secondPart;
    }
}
