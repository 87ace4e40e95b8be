/*
 * Declares a runtime-retained, type-level marker annotation with no members, itself marked as a
 * Jackson annotation.
 */
package app.jsonbuilder;

import com.fasterxml.jackson.annotation.JacksonAnnotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(value = RetentionPolicy.RUNTIME)
@JacksonAnnotation
public @interface JacksonMarker {
}
