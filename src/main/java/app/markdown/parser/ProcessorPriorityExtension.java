/*
 * Extension that computes a ProcessorPriorityResolver from a ParserState, combined with Dependent
 * ordering.
 */
package app.markdown.parser;

import com.vladsch.flexmark.util.dependency.Dependent;
import com.vladsch.flexmark.util.ComputableFactory;

public interface ProcessorPriorityExtension extends ComputableFactory<ProcessorPriorityResolver, ParserState>, Dependent<ProcessorPriorityExtension> {
}
