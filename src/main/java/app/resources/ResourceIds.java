/*
 * Exposes the generated R.id.resourceId value as a constant assigned in a static initializer.
 */
package app.resources;

import com.lanritro.loyalty.R;

public final class ResourceIds {
    public static final int resourceId;

    static {
        resourceId = R.id.resourceId;
    }
}
