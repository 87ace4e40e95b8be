package app.markup.render;

import C4.f_2;

import k4.W_2;

public class CaretDelimiterProcessor implements G4.a_2 {
  @Override
  public char f() {
    // The same '^' character both opens and closes.
    return '^';
  }

  @Override
  public char i() {
    return '^';
  }

  @Override
  public boolean h() {
    return false;
  }

  @Override
  public boolean b(String text, String patternText, boolean ignoreCase, boolean ignoreAllSpace, boolean ignoreSpaceChange, boolean ignoreDigit, boolean ignorePunct, boolean ignoreSymbol) {
    return true;
  }

  @Override
  public boolean c(String text, String patternText, boolean ignoreCase, boolean ignoreAllSpace, boolean ignoreSpaceChange, boolean ignoreDigit, boolean ignorePunct, boolean ignoreSymbol) {
    return true;
  }

  @Override
  public W_2 d(E4.a_2 context, G4.b_2 startCursor) {
    return null;
  }

  @Override
  public int a(G4.b_2 textCursor1, G4.b_2 textCursor2) {
    // Gives 1 only when both cursors hold at least one character, otherwise 0.
    return (textCursor1.length() < 1 || textCursor2.length() < 1) ? 0 : 1;
  }

  @Override
  public int g() {
    return 1;
  }

  @Override
  public void e(f_2 item1, f_2 item2, int length) {
    // Wraps with the node class that CaretNodeRenderer and SupNodeRenderer both register for.
    item1.m(new H4.a_2(item1.l(length), S4.a_2.e, item2.g(length)), item2);
  }
}
