package app.action;

/**
 * Callback through which the action label is generated
 */
public interface LabelFormatter {
  /**
   * Format the label for the action
   * @param label
   *      Action name string
   * @return
   *      String
   */
  public String format(final String label);
}
