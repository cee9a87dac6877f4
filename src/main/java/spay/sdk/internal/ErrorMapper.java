/*
 * Converts a value of type T into the domain ErrorEntity.
 */
package spay.sdk.internal;

import spay.sdk.domain.model.response.ErrorEntity;

public interface ErrorMapper<T> {
    ErrorEntity map(T type);
}
