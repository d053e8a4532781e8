/*
 * Fluent builder contract: each setter returns the builder for chaining, and build yields a p7_2.
 */
package ads.mobile.support;

public interface ExtensionBuilder extends Converter {
    p7_2 build();

    ExtensionBuilder setCount(int count);

    ExtensionBuilder setSortOrder(s5.g_2 order);

    ExtensionBuilder setOption(s5.i_2 option);
}
