/*
 * Empty context-aware class that SslConfigurer registers for the parameters element.
 */
package sslconfig;

import ch.qos.logback.core.spi.ContextAwareBase;

public class SslParameterSettings extends ContextAwareBase {
}
