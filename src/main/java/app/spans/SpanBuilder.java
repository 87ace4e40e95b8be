/*
 * Splits the source offsets covered by a flexmark node into consecutive ranges that end at line
 * breaks, with a parallel list of integer values. parse resets the state and walks the tree.
 * Text-like nodes only move end forward, while soft and hard line breaks close a range from start
 * through the break and record the break's text length. getSpans and getValues close any stretch
 * still open from start to end with the value 0, so parse must run before either of them.
 */
package app.spans;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.vladsch.flexmark.ast.HardLineBreak;
import com.vladsch.flexmark.ast.HtmlEntity;
import com.vladsch.flexmark.ast.HtmlInline;
import com.vladsch.flexmark.ast.Node;
import com.vladsch.flexmark.ast.NodeVisitor;
import com.vladsch.flexmark.ast.SoftLineBreak;
import com.vladsch.flexmark.ast.Text;
import com.vladsch.flexmark.ast.TextBase;
import com.vladsch.flexmark.ast.VisitHandler;
import com.vladsch.flexmark.ast.Visitor;
import com.vladsch.flexmark.util.sequence.Range;

public class SpanBuilder {
    /**
     * A new list is made by each parse; before any parse this is the immutable empty list, and
     * getSpans returns it unchanged because start and end are both 0.
     */
    private List<Range> spans;

    /**
     * start is where the next range begins; end is the end offset of the last text-like node seen,
     * or the root's end if none has been seen.
     */
    private int start;
    private int end;

    private List<Integer> values;

    /**
     * Each handler replaces the default descent for its node type; nodes without a handler, such
     * as paragraphs, have their children visited so the walk reaches the text and breaks inside
     * them.
     */
    private final NodeVisitor dispatcher =
            new NodeVisitor(
                    new VisitHandler<>(
                            Text.class,
                            new Visitor<Text>() {
                                @Override
                                public void visit(Text parseEvent) {
                                    setEndFromN(parseEvent);
                                }
                            }
                    ),
                    new VisitHandler<>(
                            TextBase.class,
                            new Visitor<TextBase>() {
                                @Override
                                public void visit(TextBase parseEvent) {
                                    setEndFromO(parseEvent);
                                }
                            }
                    ),
                    new VisitHandler<>(
                            HtmlEntity.class,
                            new Visitor<HtmlEntity>() {
                                @Override
                                public void visit(HtmlEntity parseEvent) {
                                    setEndFromD(parseEvent);
                                }
                            }
                    ),
                    new VisitHandler<>(
                            HtmlInline.class,
                            new Visitor<HtmlInline>() {
                                @Override
                                public void visit(HtmlInline parseEvent) {
                                    setEndFromE(parseEvent);
                                }
                            }
                    ),
                    new VisitHandler<>(
                            SoftLineBreak.class,
                            new Visitor<SoftLineBreak>() {
                                @Override
                                public void visit(SoftLineBreak parseEvent) {
                                    addSpanForL(parseEvent);
                                }
                            }
                    ),
                    new VisitHandler<>(
                            HardLineBreak.class,
                            new Visitor<HardLineBreak>() {
                                @Override
                                public void visit(HardLineBreak parseEvent) {
                                    addSpanForY(parseEvent);
                                }
                            }
                    )
            );

    public SpanBuilder() {
        this.spans = Collections.emptyList();
    }

    // Closes the range still open up to the end as a span with the value 0.
    private void addGapSpan() {
        // A second call adds nothing because start has been moved to end, so calling getSpans and
        // then getValues closes the gap only once and keeps both lists the same length.
        if (this.start < this.end) {
            Range span = new Range(this.start, this.end);
            this.spans.add(span);
            this.values.add(0);
            this.start = this.end;
        }
    }

    private void addSpanForY(HardLineBreak parseEvent) {
        // The range runs through the end of the break, so the break characters belong to the span
        // before it; the value is the break's length, for example 1 for a single newline.
        Range span = new Range(this.start, parseEvent.getEndOffset());
        this.spans.add(span);
        this.values.add(parseEvent.getTextLength());
        this.start = parseEvent.getEndOffset();
    }

    /**
     * Each setEndFrom method only overwrites end, so only the last text-like node before a break,
     * or before the end of the walk, decides where the trailing gap ends.
     */
    private void setEndFromD(HtmlEntity parseEvent) {
        this.end = parseEvent.getEndOffset();
    }

    private void setEndFromE(HtmlInline parseEvent) {
        this.end = parseEvent.getEndOffset();
    }

    private void addSpanForL(SoftLineBreak parseEvent) {
        // For example, for a root over offsets 0 to 5 with text at 0 to 2, a soft break at 2 to 3
        // and text at 3 to 5, this adds [0,3) with the value 1, and getSpans later adds the gap
        // [3,5) with the value 0.
        Range span = new Range(this.start, parseEvent.getEndOffset());
        this.spans.add(span);
        this.values.add(parseEvent.getTextLength());
        this.start = parseEvent.getEndOffset();
    }

    private void setEndFromN(Text parseEvent) {
        this.end = parseEvent.getEndOffset();
    }

    private void setEndFromO(TextBase parseEvent) {
        this.end = parseEvent.getEndOffset();
    }

    /**
     * Walks the given node and collects {@link Range} spans together with one
     * {@link Integer} value per span.
     *
     * <p>The values are kept in parallel to the spans; a remaining gap up to
     * the end is added as a span with the value 0.
     *
     * @param root The root node to walk.
     */
    public void parse(Node root) {
        // Fresh lists mean that lists returned by an earlier parse are not changed by this one.
        this.spans = new ArrayList<>();
        this.values = new ArrayList<>();
        this.start = root.getStartOffset();
        // end starts at the root's end, so a root with no text-like node and no break yields a
        // single gap span over the whole root.
        this.end = root.getEndOffset();
        dispatcher.visit(root);
    }

    /**
     * @see #parse(Node)
     */
    public List<Range> parseSpans(Node root) {
        // Returns the same list object that getSpans gives, with the trailing gap already added.
        parse(root);
        return getSpans();
    }

    public List<Integer> getValues() {
        addGapSpan();
        return values;
    }

    public List<Range> getSpans() {
        addGapSpan();
        return spans;
    }
}
