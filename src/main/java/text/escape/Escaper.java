/*
 * Strategy for escaping one character by appending output to a shared buffer.
 */
package text.escape;

public interface Escaper {
  public void escape(String instr, StringBuffer buffer, char current, int index);
}
