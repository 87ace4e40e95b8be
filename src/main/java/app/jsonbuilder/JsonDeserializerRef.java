/*
 * Defines a runtime annotation for types and other annotations whose required value names a
 * Jackson ValueInstantiator subclass; each use must supply one.
 */
package app.jsonbuilder;

import com.fasterxml.jackson.annotation.JacksonAnnotation;
import com.fasterxml.jackson.databind.deser.ValueInstantiator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.ANNOTATION_TYPE , ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@JacksonAnnotation
public @interface JsonDeserializerRef {
	Class<? extends ValueInstantiator> value();
}
