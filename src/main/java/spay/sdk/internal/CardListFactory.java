/*
 * Dagger factory that builds a new CardList on each get call. On every call it pulls six values
 * from its providers in this order: merchant repository, payment repository, notification,
 * checkout store, payment tool store and analytics tracker. It then passes them to the CardList
 * constructor in the same order.
 */
package spay.sdk.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardListFactory implements Factory {

    public final Provider<MerchantRepository> merchantRepositoryProvider;
    public final Provider<PaymentRepository> paymentRepositoryProvider;

    public final Provider<Notification> notificationProvider;
    public final Provider<CheckoutStore> checkoutStoreProvider;
    public final Provider<PaymentToolStore> paymentToolStoreProvider;
    public final Provider<AnalyticsTracker> analyticsTrackerProvider;


    /**
     * Only stores the providers, so no provider is queried until get runs.
     */
    public CardListFactory(Provider<MerchantRepository> merchantRepositoryProvider,
                           Provider<PaymentRepository> paymentRepositoryProvider,
                           Provider<Notification> notificationProvider, Provider<CheckoutStore> checkoutStoreProvider, Provider<PaymentToolStore> paymentToolStoreProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
        this.merchantRepositoryProvider = merchantRepositoryProvider;
        this.paymentRepositoryProvider = paymentRepositoryProvider;
        this.notificationProvider = notificationProvider;
        this.checkoutStoreProvider = checkoutStoreProvider;
        this.paymentToolStoreProvider = paymentToolStoreProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    @Override
    public final Object get() {
        // Each provider is queried afresh on every call. Whether that yields shared or new
        // instances depends on how each provider is scoped.
        MerchantRepository merchantRepository = merchantRepositoryProvider.get();
        PaymentRepository paymentRepository = paymentRepositoryProvider.get();
        Notification notification = notificationProvider.get();
        CheckoutStore checkoutStore = checkoutStoreProvider.get();
        PaymentToolStore paymentToolStore = paymentToolStoreProvider.get();
        AnalyticsTracker analyticsTracker = analyticsTrackerProvider.get();

        // Argument order must match the CardList constructor, which takes the same six types in
        // this sequence.
        return new CardList(merchantRepository, paymentRepository, notification, checkoutStore, paymentToolStore, analyticsTracker);
    }
}
