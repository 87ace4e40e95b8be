/*
 * The two URL schemes a request spec can name: plain and secure.
 */
package app.network.http;

public enum Scheme {
    HTTP,
    HTTPS
}
