/*
 * Fixed t5.a_2 value: the amount is always 1 and the type is always empty text.
 */
package ads.mobile.support;

public final class UnitAmountType implements t5.a_2 {
    @Override
    public final int getAmount() {
        return 1;
    }

    @Override
    public final String getType() {
        return "";
    }
}
