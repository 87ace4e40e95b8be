package sslconfig;

import config.ConfigBuilder;

public class SslConfigurer {
    /**
     * Builds the ssl settings tree. SslConfig gets an "ssl" section, and each named child under it
     * maps to its settings class.
     */
    public static void configure(ConfigBuilder builder) {
        builder.bind(SslConfig.class, "ssl", SslSettings.class);
        builder.bind(SslSettings.class, "parameters", SslParameterSettings.class);
        builder.bind(SslSettings.class, "keyStore", SslStoreSettings.class);
        // keyStore and trustStore share one settings class.
        builder.bind(SslSettings.class, "trustStore", SslStoreSettings.class);
        builder.bind(SslSettings.class, "keyManagerFactory", SslKeyManagerSettings.class);
        builder.bind(SslSettings.class, "trustManagerFactory", SslTrustManagerSettings.class);
        builder.bind(SslSettings.class, "secureRandom", SslSecureRandomSettings.class);
    }
}
