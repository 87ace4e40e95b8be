/*
 * Defines a runtime annotation, placed on types or on other annotations, whose single optional
 * member names a Jackson PropertyNamingStrategy class.
 */
package app.jsonbuilder;

import com.fasterxml.jackson.annotation.JacksonAnnotation;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * ANNOTATION_TYPE lets this be used as a meta-annotation inside composed annotations.
 */
@Target({ElementType.ANNOTATION_TYPE , ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@JacksonAnnotation 
public @interface JsonTypeRef
{
	// Defaults to PropertyNamingStrategy itself when no class is given.
	Class<? extends PropertyNamingStrategy> value() default PropertyNamingStrategy.class;
}
