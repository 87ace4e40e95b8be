/*
 * Lets the inline parser turn text between '^' marks into a Superscript node. The same character
 * opens and closes, and any run may do either. Each match uses one caret from each side, so x^2^
 * yields a Superscript that holds 2.
 */
package app.markup.render;

import com.vladsch.flexmark.ast.Node;
import com.vladsch.flexmark.internal.Delimiter;
import com.vladsch.flexmark.parser.InlineParser;
import com.vladsch.flexmark.parser.delimiter.DelimiterProcessor;
import com.vladsch.flexmark.parser.delimiter.DelimiterRun;
import com.vladsch.flexmark.superscript.Superscript;
import com.vladsch.flexmark.util.sequence.BasedSequence;

public class CaretDelimiterProcessor implements DelimiterProcessor {
  @Override
  public char getOpeningCharacter() {
    return '^';
  }

  @Override
  public char getClosingCharacter() {
    return '^';
  }

  @Override
  public boolean skipNonOpenerCloser() {
    return false;
  }

  @Override
  public boolean canBeOpener(String text, String patternText, boolean ignoreCase, boolean ignoreAllSpace, boolean ignoreSpaceChange, boolean ignoreDigit, boolean ignorePunct, boolean ignoreSymbol) {
    // Every run qualifies, whatever the arguments.
    return true;
  }

  @Override
  public boolean canBeCloser(String text, String patternText, boolean ignoreCase, boolean ignoreAllSpace, boolean ignoreSpaceChange, boolean ignoreDigit, boolean ignorePunct, boolean ignoreSymbol) {
    return true;
  }

  @Override
  public Node unmatchedDelimiterNode(InlineParser context, DelimiterRun startCursor) {
    // Unpaired carets get no replacement node from this processor.
    return null;
  }

  @Override
  public int getDelimiterUse(DelimiterRun textCursor1, DelimiterRun textCursor2) {
    // Returns 1 only when both runs hold at least one caret; otherwise it returns 0 and no match
    // is made.
    return (textCursor1.length() < 1 || textCursor2.length() < 1) ? 0 : 1;
  }

  @Override
  public int getMinLength() {
    return 1;
  }

  @Override
  public void process(Delimiter item1, Delimiter item2, int length) {
    // The opening text is the tail of the opener run and the closing text is the lead of the
    // closer, each length characters long. The nodes between the two delimiters move inside the
    // new node.
    item1.moveNodesBetweenDelimitersTo(new Superscript(item1.getTailChars(length), BasedSequence.NULL, item2.getLeadChars(length)), item2);
  }
}
