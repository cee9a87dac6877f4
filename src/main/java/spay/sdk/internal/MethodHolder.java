/*
 * Mutable holder for a reflected Method and a found flag, which start as null and false.
 */
package spay.sdk.internal;

import java.lang.reflect.Method;

public final class MethodHolder {

    public Method method;

    public boolean found;
}
