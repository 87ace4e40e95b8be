/*
 * Unchecked API exception for service failures, with a fixed retry-later title and status link.
 */
package api.error;

public class ServiceUnavailableException extends BaseApiException {
  public ServiceUnavailableException(String message, Throwable cause) {
    super(message, "Our service is experiencing problems; please try again later", "http://status.wealdtech.com/", cause);
  }
}
