/*
 * Post-processor base whose final processDocument returns the given document unchanged, so
 * subclasses cannot replace it.
 */
package app.markdown.parser;

import com.vladsch.flexmark.ast.Document;
import com.vladsch.flexmark.parser.PostProcessor;

abstract public class IdentityPostProcessor implements PostProcessor {
    @Override
    final public Document processDocument(Document node) {
        return node;
    }
}
