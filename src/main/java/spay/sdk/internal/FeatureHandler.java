package spay.sdk.internal;

/**
 * Contract for a feature that takes state events and answers option queries.
 */
public interface FeatureHandler {

    /**
     * Уведомить обработчик фичи о событии
     * @param event - полученное событие
     */
    void onEvent(FeatureEvent event);

    /**
     * Получить значение опции фичи
     * @param option - запрашиваемая опция
     *
     * @return значение опции
     */
    <T> T getOption(FeatureOption option);
}
