/*
 * Builds a component whose extras map starts as a copy of the extras of the shared EmptyComponent
 * instance.
 */
package app.base;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

public final class DefaultComponent extends ComponentBase {

    public DefaultComponent() {
        super();
        // The cast on the next line needs that instance's extras to be a LinkedHashMap.
        ComponentBase initialExtras = EmptyComponent.INSTANCE;
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        ((LinkedHashMap) extras).putAll((LinkedHashMap) initialExtras.extras);
    }
}
