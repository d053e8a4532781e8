package consent;

/**
 * Vendors from the "google" array get only id, name and policyUrl. The remaining fields stay zero
 * or null.
 */
public final class Vendor
{
    public String name;
    public String policyUrl;

    /* Vendor ID from the vendor list. */
    public int id;

    /* For IAB TCF vendors only: position in the vendor list sorted
       by name. */
    public int index;

    /* For IAB TCF vendors only: bitmask of purposes ("purp"); zero if
       there are none. */
    public int purposeIds;

    /* For IAB TCF vendors only: bitmask of special purposes ("spec"). */
    public int specialPurposeIds;

    /* For IAB TCF vendors only: bitmask of legitimate interest
       purposes ("LI"). */
    public int legIntIds;

    /* For IAB TCF vendors only: bitmask of features ("feat"). */
    public int featureIds;

    /* For IAB TCF vendors only: bitmask of data categories ("data"). */
    public int dataIds;

    public String legIntUrl;  /* Location of the legitimate interest policy */
    /**
     * Set only for IAB TCF vendors.
     */
    public VendorRestrictions restrictions;
}
