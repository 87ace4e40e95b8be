package app.model2;

import app.ast.TextBaseNode;
import app.ast.TextContainer;
import app.ast.ValueContainer;
import app.text.TextSegment;

/**
 * A text node that also carries a separate value segment.
 */
public class TextNode
extends TextBaseNode
implements TextContainer,
ValueContainer {
    protected final TextSegment value;

    public TextNode(TextSegment text, TextSegment value) {
        super(text);
        this.value = value;
    }

    @Override
    public TextSegment[] getSegments() {
        // Always empty, so the value is not exposed as a child segment; read it through getValue.
        return EMPTY_SEGMENTS;
    }

    @Override
    protected String describeAttributes() {
        // Only the text is described; the value is left out.
        return "text=" + this.getText();
    }

    public TextSegment getValue() {
        return this.value;
    }
}
