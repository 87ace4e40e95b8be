/*
 * Adds nothing to Logback's SSL context factory bean; it is registered for ssl.
 */
package sslconfig;

import ch.qos.logback.core.net.ssl.SSLContextFactoryBean;

public class SslSettings extends SSLContextFactoryBean {
}
