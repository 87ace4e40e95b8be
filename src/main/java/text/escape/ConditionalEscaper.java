/*
 * Copies the character unchanged when instr contains it, and otherwise writes it after a
 * backslash; index is unused.
 */
package text.escape;

public class ConditionalEscaper implements Escaper {
  @Override
  public void escape(String instr, StringBuffer buffer, char current, int index) {
    if (instr.indexOf(current) >= 0) {
      buffer.append(current);
    } else {
      buffer.append("\\");
      buffer.append(current);
    }
  }
}
