/*
 * Request modes; Single is the only constant, so every spec names it.
 */
package app.network.option;

public enum RequestMode {
    Single
}
