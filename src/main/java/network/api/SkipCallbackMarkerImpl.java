/*
 * Lets the marker be added to annotation arrays built at runtime, using one shared instance. It
 * follows the annotation contract for equality, hash and text form.
 */
package network.api;

import java.lang.annotation.Annotation;

final class SkipCallbackMarkerImpl implements SkipCallbackMarker {
  private static final SkipCallbackMarker instance = new SkipCallbackMarkerImpl();

  /** Helper method to add this marker to an existing array of annotations. */
  static Annotation[] addMarker(Annotation[] annotations) {
    // Returns the same array if a marker is already present, so repeated calls never add a
    // duplicate.
    if (ApiUtils.isAnnotationPresent(annotations, SkipCallbackMarker.class)) {
      return annotations;
    }
    // With two annotations, the result has three elements: the marker at index 0 and the originals
    // at 1 and 2.
    Annotation[] parameterAnnotationsPlus = new Annotation[annotations.length + 1];
    parameterAnnotationsPlus[0] = instance;
    System.arraycopy(annotations, 0, parameterAnnotationsPlus, 1, annotations.length);
    return parameterAnnotationsPlus;
  }

  @Override
  public Class<? extends Annotation> annotationType() {
    return SkipCallbackMarker.class;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof SkipCallbackMarker;
  }

  @Override
  public int hashCode() {
    // With no members, the annotation hashCode contract gives 0.
    return 0;
  }

  @Override
  public String toString() {
    return "@" + SkipCallbackMarker.class.getName() + "()";
  }
}
