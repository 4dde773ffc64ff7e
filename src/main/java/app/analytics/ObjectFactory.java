/*
 * Provider that builds a new object on every get(), choosing the type by kind. A kind of 0 gives
 * an Analytics, and any other value gives a FragmentNameMap.
 */
package app.analytics;

import app.di.AppComponent;
import javax.inject.Provider;

public final class ObjectFactory implements Provider<Object> {

    public final int kind;
    public final AppComponent parent;

    @Override
    public Object get() {
        return switch (kind) {
            case 0 -> new Analytics();
            default -> new FragmentNameMap();
        };
    }

    public ObjectFactory(AppComponent parent, int kind) {
        this.kind = kind;
        this.parent = parent;
    }
}
