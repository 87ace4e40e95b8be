package mention;

import app.markdown.parser.AbstractDependentExtension;
import app.markdown.parser.IdentityPostProcessor;
import app.span.TextSegmenter;

import tracking.NodeVisitor;

import options.ParserOptions;

import sequence.SourceText;

import ast.MatchResult;
import ast.MentionNode;
import ast.ParserContext;
import ast.TextNode;

public class MentionProcessor extends IdentityPostProcessor {

    /**
     * The options are not used.
     */
    public MentionProcessor(ParserOptions parserOptions) {
    }

    /**
     * Strips a trailing '@' from the parent text node and appends a new segment
     * for the mention to it, replacing the mention node.
     *
     * @param nodeVisitor visitor to notify of the removed and added nodes
     * @param node        mention node to check
     */
    @Override
    public void process(NodeVisitor nodeVisitor, MatchResult node) {

        if (!(node instanceof MentionNode)) {
            return;
        }

        // Only a mention whose parent is a text node is rewritten.
        MatchResult textNode = node.getParent();

        if (!(textNode instanceof TextNode)) {
            return;
        }

        SourceText text = textNode.getText();
        // The text must end with '@', and canFollow must accept the mention's text.
        if (!text.endsWith("@") || !text.canFollow(node.getText())) {
            return;
        }

        // Drop the trailing '@'
        textNode.setText(text.subSequence(0, text.length() - 1));

        // The segment is inserted after the mention before the mention is unlinked, so it takes
        // the mention's place.
        MatchResult txt = new TextSegmenter((MentionNode) node);
        txt.insertAfter(node);
        node.unlink();
        textNode.appendChild(txt);
        // The removed mention is reported first, then the added segment.
        nodeVisitor.visitNode(node);
        nodeVisitor.visitSegment(txt);

    }

    public static class MentionProcessorFactory extends AbstractDependentExtension {

        public MentionProcessorFactory(ParserOptions parserOptions) {
            super(false);
            this.registerClasses(MentionNode.class);
        }

        @Override
        public Object create(Object parserOptions) {
            // The argument must be a ParserContext, or the cast throws ClassCastException.
            return createPostProcessor((ParserContext) parserOptions);
        }

        @Override
        public IdentityPostProcessor createPostProcessor(ParserContext context_) {
            return new MentionProcessor(context_);
        }
    }
}
