package app.jsonbuilder;

import com.fasterxml.jackson.annotation.JacksonAnnotation;
import com.fasterxml.jackson.databind.v_2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Usable directly on classes or as a meta-annotation on other annotations.
 */
@Target({ElementType.ANNOTATION_TYPE , ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@JacksonAnnotation 
public @interface JsonTypeRef
{
	// Defaults to v_2 itself when no class is given.
	Class<? extends v_2> value() default v_2.class;
}
