package app.markdown.parser;

import app.markdown.ast.Document;
import app.markdown.engine.NodePostProcessor;

abstract public class IdentityPostProcessor implements NodePostProcessor {
    /**
     * Returns the same document unchanged. Final, so subclasses cannot alter the result.
     */
    @Override
    final public Document postProcess(Document node) {
        return node;
    }
}
