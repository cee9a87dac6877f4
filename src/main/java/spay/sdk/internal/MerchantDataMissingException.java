package spay.sdk.internal;

/**
 * Исключение, которое выбрасывается, когда объект merchantDataWithOrderId равен null.
 */
public final class MerchantDataMissingException extends IllegalStateException {

    /**
     * Конструктор, который создает исключение с сообщением по умолчанию.
     */
    public MerchantDataMissingException() {
        // The message is fixed; callers cannot supply their own text or a cause.
        super("MerchantDataWithOrderId is null");
    }
}
