/*
 * Base post-processor factory whose node-type map is filled by subclasses through addDependency
 * and registerClasses. getNodeTypes returns that map itself, not a copy. The before and after
 * dependents are both null.
 */
package app.markdown.parser;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.vladsch.flexmark.ast.Node;
import com.vladsch.flexmark.parser.PostProcessorFactory;

abstract public class AbstractDependentExtension implements PostProcessorFactory {

    private final HashMap<Class<?>, Set<Class<?>>> dependencies = new HashMap<>();

    /**
     * The deferred flag is ignored. affectsGlobalScope below is final and returns false for every
     * subclass.
     */
    public AbstractDependentExtension(boolean deferred){
       super();
    }

    @Override
    public final Map<Class<?>, Set<Class<?>>> getNodeTypes() {
        return dependencies;
    }

    @Override
    public Set<Class<? extends PostProcessorFactory>> getAfterDependents() {
        return null;
    }

    @Override
    public Set<Class<? extends PostProcessorFactory>> getBeforeDependents() {
        return null;
    }

    @Override
    public final boolean affectsGlobalScope() {
        return false;
    }

    /**
     * With no dependents, the provider is registered with an empty set. Otherwise its set replaces
     * any earlier one, so a second call for the same provider keeps only the new dependents.
     */
    protected final void addDependency(Class<? extends Node> provider, Class<?>... dependents) {
        if (dependents.length > 0) {
            dependencies.put(provider, new HashSet<>(Arrays.asList(dependents)));
        } else {
            registerClasses(provider);
        }
    }

    protected final void registerClasses(Class<?>... classes) {
        for (Class<?> clazz : classes) {
            dependencies.put(clazz, Collections.emptySet());
        }
    }
}
