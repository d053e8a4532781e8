/*
 * Holds one purpose, special purpose or feature entry parsed by VendorList.
 */
package consent;

public final class Purpose
{
    public int id;
    public String name;
    public String description;
    public String[] examples;
    public int consentCount, legIntCount;
}
