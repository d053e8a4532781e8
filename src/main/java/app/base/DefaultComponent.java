package app.base;

import app.util.ParameterChecks;

import java.util.LinkedHashMap;

public final class DefaultComponent extends ComponentBase {

    public DefaultComponent() {
        super();
        ComponentBase initialExtras = EmptyComponent.INSTANCE;
        // EmptyComponent.INSTANCE must be map-backed; its entries are copied into this instance's
        // own map.
        ParameterChecks.requireNonNullParameter(initialExtras, "initialExtras");
        ((LinkedHashMap) extras).putAll((LinkedHashMap) initialExtras.extras);
    }
}
