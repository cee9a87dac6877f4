package spay.sdk.internal;

public interface CoilProvider {
    HttpClient getCoilImpl();
}
