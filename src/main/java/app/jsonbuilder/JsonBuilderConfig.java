/*
 * Defines a runtime annotation, usable on types and on other annotations, that carries a
 * build-method name and a "with" prefix, defaulting to "build" and "with". BuilderSettings copies
 * those two strings into final public fields.
 */
package app.jsonbuilder;

import com.fasterxml.jackson.annotation.JacksonAnnotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.ANNOTATION_TYPE , ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@JacksonAnnotation
public @interface JsonBuilderConfig {
    String buildMethodName() default "build";
    String withPrefix() default "with";
    
    public static class BuilderSettings {
        final public String buildMethodName;
        final public String withPrefix;
        
        /**
         * Reads both values from an annotation instance; a null config throws before any field is
         * set.
         */
        public BuilderSettings(JsonBuilderConfig config) {
            this(config.buildMethodName(), config.withPrefix());
        }
        public BuilderSettings(String buildMethodName, String withPrefix){
            this.buildMethodName = buildMethodName;
            this.withPrefix = withPrefix;
        }
    }
}
