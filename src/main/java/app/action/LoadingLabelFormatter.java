package app.action;

/**
 * Implementation of the label formatter for generating action labels
 */
public class LoadingLabelFormatter implements LabelFormatter {
  @Override
  public String format(final String action) {
    String labelStripped = action;
    // Only the part after the last dot is kept: "a.b.MainActivity" gives "Loading MainActivity".
    // With no dot, the whole string is kept. A null label throws.
    int index = action.lastIndexOf(".");
    if (index >= 0) {
      labelStripped = action.substring(index + 1);
    }
    return "Loading " + labelStripped;
  }
}
