/*
 * Defines the general API exception and two nested variants for missing and incorrect data; each
 * variant fixes the short title and help link, so callers supply only the detailed message and,
 * for bad data, an optional cause.
 */
package api.error;

public class ApiException extends BaseApiException {

  public ApiException(
          String userMessage,
          String shortMessage,
          String helpUrl,
          Throwable cause) {
    super(userMessage, shortMessage, helpUrl, cause);
  }

  public static class MissingDataException extends ApiException {
    /**
     * The given id becomes the user message, and no cause is attached.
     */
    public MissingDataException(String id) {
      super(id, "Some of the data required to complete your request is missing", "http://developers.wealdtech.com/docs/missingdata", null);
    }
  }

  public static class BadDataException extends ApiException {
    public BadDataException(String message) {
      super(message, "Some of the data required to complete your request is incorrect", "http://developers.wealdtech.com/docs/baddata", null);
    }

    public BadDataException(String message, Throwable e) {
      super(message, "Some of the data required to complete your request is incorrect", "http://developers.wealdtech.com/docs/baddata", e);
    }
  }

}
