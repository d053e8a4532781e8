// Stand-in for AndroidX lifecycle CreationExtras.Empty (renamed app.base.EmptyComponent); only the members this project calls.
package app.base;

public final class EmptyComponent extends ComponentBase {
    public static final EmptyComponent INSTANCE = new EmptyComponent();
}
