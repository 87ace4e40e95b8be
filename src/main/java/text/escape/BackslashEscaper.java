/*
 * Escapes every character passed to it with a backslash, ignoring instr and index.
 */
package text.escape;

public class BackslashEscaper implements Escaper {
  @Override
  public void escape(String instr, StringBuffer buffer, char current, int index) {
    buffer.append("\\");
    buffer.append(current);
  }
}
