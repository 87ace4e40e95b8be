/*
 * Registers with a Logback nested-component registry which class to build for each nested SSL
 * element. Configuration parsing then creates an SslSettings under an ssl element and fills its
 * child elements with the listed classes.
 */
package sslconfig;

import ch.qos.logback.core.joran.spi.DefaultNestedComponentRegistry;
import ch.qos.logback.core.net.ssl.KeyManagerFactoryFactoryBean;
import ch.qos.logback.core.net.ssl.KeyStoreFactoryBean;
import ch.qos.logback.core.net.ssl.SSLComponent;
import ch.qos.logback.core.net.ssl.TrustManagerFactoryFactoryBean;

public class SslConfigurer {
    public static void configure(DefaultNestedComponentRegistry builder) {
        // Each add maps a host class and property name to the class created for that element;
        // keyStore and trustStore share one class.
        builder.add(SSLComponent.class, "ssl", SslSettings.class);
        builder.add(SslSettings.class, "parameters", SslParameterSettings.class);
        builder.add(SslSettings.class, "keyStore", KeyStoreFactoryBean.class);
        builder.add(SslSettings.class, "trustStore", KeyStoreFactoryBean.class);
        builder.add(SslSettings.class, "keyManagerFactory", KeyManagerFactoryFactoryBean.class);
        builder.add(SslSettings.class, "trustManagerFactory", TrustManagerFactoryFactoryBean.class);
        builder.add(SslSettings.class, "secureRandom", SslSecureRandomSettings.class);
    }
}
