package api.error;

public final class Preconditions {

  /**
   * Ensure that a reference is not null.  If the reference is null a MissingDataException
   * is thrown with the given object as the message
   * @param reference The reference to check for null
   * @param errorMessageObjects Object to be used as the error message if reference is null
   * @return The reference if it is not null
   */
  public static <T> T checkNotNull(T reference, Object errorMessageObjects) {
    if (reference == null) {
      throw new ApiException.MissingDataException(String.valueOf(errorMessageObjects));
    }

    return reference;
  }

}
