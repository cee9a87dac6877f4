package spay.sdk.internal;

/**
 * Интерфейс для получения событий SDK
 */
public interface SdkEventListener {

    /**
     * Обрабатывает событие SDK
     *
     * @param event событие SDK
     */
    void onEvent(
            SdkEvent event
    );
}
