/*
 * Plain pair of untyped fields; callers cast content according to the entry kind.
 */
package consent;

/**
 * A named entry of the vendor list: a data category (content = description) or Stack 42
 * (content = its Purpose[]).
 */
public final class NamedEntry {
    public Object name;
    public Object content;
}
