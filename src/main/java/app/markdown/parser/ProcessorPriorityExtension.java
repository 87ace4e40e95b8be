package app.markdown.parser;

import app.markdown.dependency.Dependent;
import app.markdown.util.Factory;

/**
 * Produces a ProcessorPriorityResolver per ParserState and declares no methods of its own.
 */
public interface ProcessorPriorityExtension extends Factory<ProcessorPriorityResolver, ParserState>, Dependent<ProcessorPriorityExtension> {
}
