/*
 * Builds the callable form of one service interface method. Parameters are parsed first, then the
 * return type is checked, then the factory builds the concrete subclass.
 */
package network.api;

import java.lang.reflect.Method;
import java.lang.reflect.Type;

abstract class ServiceMethod<T> {
  /** Creates the service method for the given interface method. */
  static <T> ServiceMethod<T> create(ApiClient apiClient, Method method) {
    ParameterParser parameterParser = ParameterParser.parse(apiClient, method);

    Type returnType = method.getGenericReturnType();
    // Failing here stops creation before the factory runs.
    if (ApiUtils.hasTypeVariableOrWildcard(returnType)) {
      throw ApiUtils.methodError(
          method, "Method return type must not include a type variable or wildcard: %s", returnType);
    }
    if (returnType == void.class) {
      throw ApiUtils.methodError(method, "Service methods cannot return void.");
    }

    return ServiceMethodFactory.create(apiClient, method, parameterParser);
  }

  abstract T invoke(Object[] args);
}
