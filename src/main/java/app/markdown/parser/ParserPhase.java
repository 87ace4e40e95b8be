/*
 * Named parser stages; their ordinals follow this declaration order, from NONE first to DONE last.
 */
package app.markdown.parser;

public enum  ParserPhase {
  NONE , STARTING,  PARSE_BLOCKS,PRE_PROCESS_PARAGRAPHS,PRE_PROCESS_BLOCKS,PARSE_INLINES, DONE
}
