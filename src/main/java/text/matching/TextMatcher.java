package text.matching;

import segment.TextSegment;

import item.ItemContext;

import match.MatchResult;

/**
 * Text comparison with separator, quote and count settings.
 */
public interface TextMatcher {

  int compareItems(TextCursor cursor1, TextCursor cursor2);

  /**
   * matchesText and matchesTextExact take the same six ignore flags in the same order. Since all
   * are plain booleans, swapping two still compiles.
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

  MatchResult resolveItem(ItemContext item, TextCursor iterator);

  void swapItems(TextSegment textSegment1, TextSegment textSegment2, int substitution);

  char getSeparator();

  int getCount();

  boolean isEnabled();

  char getQuote();
}
