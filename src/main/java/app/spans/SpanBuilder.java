package app.spans;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import k4.D_2;
import k4.E_2;
import k4.W_2;
import k4.d0_2;
import k4.l0_2;
import k4.n0_2;
import k4.o0_2;
import k4.q0_2;
import k4.r0_2;
import k4.y_2;

import S4.e_2;

/**
 * Walks a node tree into consecutive spans, each with an Integer value, where values.get(i)
 * belongs to spans.get(i).
 */
public class SpanBuilder {
    private List<e_2> spans;

    private int start;
    private int end;

    private List<Integer> values;

    private final d0_2 dispatcher =
            new d0_2(
                    new q0_2<>(
                            n0_2.class,
                            new r0_2<n0_2>() {
                                @Override
                                public void b(n0_2 parseEvent) {
                                    setEndFromN(parseEvent);
                                }
                            }
                    ),
                    new q0_2<>(
                            o0_2.class,
                            new r0_2<o0_2>() {
                                @Override
                                public void b(o0_2 parseEvent) {
                                    setEndFromO(parseEvent);
                                }
                            }
                    ),
                    new q0_2<>(
                            D_2.class,
                            new r0_2<D_2>() {
                                @Override
                                public void b(D_2 parseEvent) {
                                    setEndFromD(parseEvent);
                                }
                            }
                    ),
                    new q0_2<>(
                            E_2.class,
                            new r0_2<E_2>() {
                                @Override
                                public void b(E_2 parseEvent) {
                                    setEndFromE(parseEvent);
                                }
                            }
                    ),
                    new q0_2<>(
                            l0_2.class,
                            new r0_2<l0_2>() {
                                @Override
                                public void b(l0_2 parseEvent) {
                                    addSpanForL(parseEvent);
                                }
                            }
                    ),
                    new q0_2<>(
                            y_2.class,
                            new r0_2<y_2>() {
                                @Override
                                public void b(y_2 parseEvent) {
                                    addSpanForY(parseEvent);
                                }
                            }
                    )
            );

    public SpanBuilder() {
        // Before parse, getSpans returns this empty list and getValues returns null, because
        // values is still unset.
        this.spans = Collections.emptyList();
    }

    // Closes the range still open up to the end as a span with the value 0.
    private void addGapSpan() {
        if (this.start < this.end) {
            e_2 span = new e_2(this.start, this.end);
            this.spans.add(span);
            this.values.add(0);
            this.start = this.end;
        }
    }

    private void addSpanForY(y_2 parseEvent) {
        // The span runs from the current start to the event's offset, and the next span begins
        // there, so spans never overlap. For a root of 0..10 with events at 4 and 7, the spans are
        // [0,4) and [4,7), and then the gap [7,10) with value 0.
        e_2 span = new e_2(this.start, parseEvent.f());
        this.spans.add(span);
        this.values.add(parseEvent.C0());
        this.start = parseEvent.f();
    }

    private void setEndFromD(D_2 parseEvent) {
        // Each of these end events overwrites end, so the last one dispatched wins.
        this.end = parseEvent.f();
    }

    private void setEndFromE(E_2 parseEvent) {
        this.end = parseEvent.f();
    }

    private void addSpanForL(l0_2 parseEvent) {
        e_2 span = new e_2(this.start, parseEvent.f());
        this.spans.add(span);
        this.values.add(parseEvent.C0());
        this.start = parseEvent.f();
    }

    private void setEndFromN(n0_2 parseEvent) {
        this.end = parseEvent.f();
    }

    private void setEndFromO(o0_2 parseEvent) {
        this.end = parseEvent.f();
    }

    /**
     * Walks the given node and collects {@link e_2} spans together with one
     * {@link Integer} value per span.
     *
     * <p>The values are kept in parallel to the spans; a remaining gap up to
     * the end is added as a span with the value 0.
     *
     * @param root The root node to walk.
     */
    public void parse(W_2 root) {
        // All state is reset here, so the same builder can parse several roots one after another.
        this.spans = new ArrayList<>();
        this.values = new ArrayList<>();
        this.start = root.A();
        this.end = root.f();
        dispatcher.b(root);
    }

    /**
     * @see #parse(W_2)
     */
    public List<e_2> parseSpans(W_2 root) {
        parse(root);
        return getSpans();
    }

    public List<Integer> getValues() {
        // Both getters close the gap. After the first one does, start equals end, so the second
        // adds nothing and the two lists stay the same length.
        addGapSpan();
        return values;
    }

    public List<e_2> getSpans() {
        addGapSpan();
        return spans;
    }
}
