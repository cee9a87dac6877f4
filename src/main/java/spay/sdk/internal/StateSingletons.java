/*
 * Defines two state markers that carry no data, ConfigState and MerchantState, each reached
 * through one shared INSTANCE.
 */
package spay.sdk.internal;

public abstract class StateSingletons {

    public StateSingletons() {
    }

    public static final class ConfigState extends StateSingletons {

        public static final ConfigState INSTANCE = new ConfigState();
    }

    public static final class MerchantState extends StateSingletons {

        public static final MerchantState INSTANCE = new MerchantState();
    }
}
