/*
 * Tells whether a position is at the start or end, and gives a length.
 */
package text.matching;

public interface TextCursor {

  boolean isEnd();

  boolean isStart();

  int length();
}
