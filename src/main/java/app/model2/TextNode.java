/*
 * A flexmark text node that carries a separate value alongside its text. It reports no segments
 * and implements the DoNotDecorate and DoNotLinkDecorate marker interfaces.
 */
package app.model2;

import com.vladsch.flexmark.ast.DoNotDecorate;
import com.vladsch.flexmark.ast.DoNotLinkDecorate;
import com.vladsch.flexmark.ast.TextBase;
import com.vladsch.flexmark.util.sequence.BasedSequence;

public class TextNode
extends TextBase
implements DoNotDecorate,
DoNotLinkDecorate {
    protected final BasedSequence value;

    public TextNode(BasedSequence text, BasedSequence value) {
        super(text);
        this.value = value;
    }

    @Override
    public BasedSequence[] getSegments() {
        return EMPTY_SEGMENTS;
    }

    @Override
    protected String toStringAttributes() {
        // Only the node's characters appear in its debug string; the value is left out.
        return "text=" + this.getChars();
    }

    public BasedSequence getValue() {
        return this.value;
    }
}
