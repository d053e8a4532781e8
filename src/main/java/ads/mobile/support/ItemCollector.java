/*
 * Builder whose addItem appends an entry to the message's entry list, first swapping a frozen list
 * for a mutable copy.
 */
package ads.mobile.support;

import ads_mobile_sdk.BaseGrowableList;
import ads_mobile_sdk.EntryContainer;
import ads_mobile_sdk.ListEntry;
import ads_mobile_sdk.LiteMessage;
import ads_mobile_sdk.LiteMessageBuilder;

public final class ItemCollector extends LiteMessageBuilder {
    public ItemCollector(LiteMessage builtinData) {
        super(builtinData);
    }

    public final void addItem(ListEntry entry) {
        ensureMutable();
        EntryContainer container = (EntryContainer) this.instance;
        // A null entry throws NullPointerException here, before the entry list is read or
        // replaced.
        entry.getClass();
        GrowableList entries = EntryContainer.getEntries(container);
        // a frozen list is replaced by a mutable copy of double capacity
        if (!((BaseGrowableList) entries).mutable) {
            // E.g. a frozen list of 3 entries becomes a copy with capacity 6; an empty one gets
            // capacity 0.
            EntryContainer.setEntries(container, entries.withCapacity(entries.size() * 2));
        }
        // Reading the entries again after the possible swap makes the add land on the mutable
        // copy, not on the frozen list still held in the local variable.
        EntryContainer.getEntries(container).add(entry);
    }
}
