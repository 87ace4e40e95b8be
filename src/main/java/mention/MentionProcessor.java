package mention;

import app.markdown.parser.AbstractDependentExtension;
import app.markdown.parser.IdentityPostProcessor;
import app.span.TextSegmenter;

import com.vladsch.flexmark.ast.Document;
import com.vladsch.flexmark.ast.Link;
import com.vladsch.flexmark.ast.Node;
import com.vladsch.flexmark.ast.Text;
import com.vladsch.flexmark.util.NodeTracker;
import com.vladsch.flexmark.util.options.DataHolder;
import com.vladsch.flexmark.util.sequence.BasedSequence;

public class MentionProcessor extends IdentityPostProcessor {

    /**
     * The options are not used.
     */
    public MentionProcessor(DataHolder parserOptions) {
    }

    /**
     * Strips a trailing '@' from the text node just before the mention and puts a new segment
     * for the mention after it, replacing the mention node.
     *
     * @param nodeVisitor tracker to notify of the removed and added nodes
     * @param node        mention node to check
     */
    @Override
    public void process(NodeTracker nodeVisitor, Node node) {

        if (!(node instanceof Link)) {
            return;
        }

        // Only a mention right after a text node is rewritten.
        Node textNode = node.getPrevious();

        if (!(textNode instanceof Text)) {
            return;
        }

        BasedSequence text = textNode.getChars();
        // The text must end with '@', and the mention's text must continue it.
        if (!text.endsWith("@") || !text.isContinuedBy(node.getChars())) {
            return;
        }

        // Drop the trailing '@'
        textNode.setChars(text.subSequence(0, text.length() - 1));

        // The segment takes over the mention's children and then its place after the text node.
        Node txt = new TextSegmenter((Link) node);
        txt.takeChildren(node);
        node.unlink();
        textNode.insertAfter(txt);
        // The removed mention is reported first, then the added segment.
        nodeVisitor.nodeRemoved(node);
        nodeVisitor.nodeAddedWithChildren(txt);

    }

    public static class MentionProcessorFactory extends AbstractDependentExtension {

        public MentionProcessorFactory(DataHolder parserOptions) {
            super(false);
            this.registerClasses(Link.class);
        }

        @Override
        public IdentityPostProcessor create(Document context_) {
            return new MentionProcessor(context_);
        }
    }
}
