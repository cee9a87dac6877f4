package spay.sdk.internal;

import dagger.Component;

@Component(modules = AppModule.class)
public interface AppComponent {

}
