/*
 * Declares matching, comparison, delimiter-swap and settings methods, with no implementation.
 */
package text.matching;

import com.vladsch.flexmark.ast.Node;
import com.vladsch.flexmark.internal.Delimiter;
import com.vladsch.flexmark.parser.InlineParser;

public interface TextMatcher {

  int compareItems(TextCursor cursor1, TextCursor cursor2);

  /**
   * This method and matchesTextExact take the same arguments: an input, an entry, an order flag
   * and five flags for what to ignore.
   */
  boolean matchesText(
      String input,
      String entry,
      boolean ignoreInputOrder,
      boolean ignoreSymbols,
      boolean ignoreCase,
      boolean ignoreWhitespace,
      boolean ignorePunctuation,
      boolean ignoreDigits);

  boolean matchesTextExact(
      String input,
      String entry,
      boolean ignoreInputOrder,
      boolean ignoreSymbols,
      boolean ignoreCase,
      boolean ignoreWhitespace,
      boolean ignorePunctuation,
      boolean ignoreDigits);

  Node resolveItem(InlineParser item, TextCursor iterator);

  /**
   * Takes two delimiters and a substitution count.
   */
  void swapItems(Delimiter textSegment1, Delimiter textSegment2, int substitution);

  char getSeparator();

  int getCount();

  boolean isEnabled();

  char getQuote();
}
