/*
 * Parsed from a vendor's "ret" object; pairs hold the key in left and the value in top.
 */
package consent;

public final class VendorRestrictions
{
    public int standardRestriction;
    public ViewPosition[] purposeRestrictions;
    public ViewPosition[] specialPurposeRestrictions;
}
