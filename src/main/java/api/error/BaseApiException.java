/*
 * Base unchecked exception that stores a short title and help link next to the message and cause;
 * toString gives the localized message, or the class name when that is null.
 */
package api.error;

public abstract class BaseApiException extends RuntimeException {

   private final String title;

   private final String helpUrl;

   public BaseApiException(String userMessage, String shortMessage, String helpUrl, Throwable cause) {
    super(userMessage, cause);
     this.title = shortMessage;
     this.helpUrl = helpUrl;
  }

  @Override
  public String toString() {
      String s = getClass().getName();
      String localized = this.getLocalizedMessage();
      return (localized != null) ? localized : s;
  }
}
