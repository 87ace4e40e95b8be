/*
 * Marker interface that makes implementing model types Serializable.
 */
package app.model;

import java.io.Serializable;

public interface RequestSpec extends Serializable
{
}
