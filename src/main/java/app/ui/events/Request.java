/*
 * Mutable public data holder; callers fill fields directly or use two factories that set a kind
 * code and title, leaving other fields at zero, false or null.
 */
package app.ui.events;

import consent.Purpose;
import consent.Vendor;

public final class Request {

    public Vendor vendor;
    public Purpose purpose;
    public int kind = 0;
    public boolean flagged = false;
    public int purposeId = 0;
    public String title = null;
    public String text = null;
    public String url = null;
    public String[] examples = null;
    public long id = 0;
    public long secondaryId = 0;

    /**
     * Sets kind 3 and only the title, so flagged stays false and both ids stay 0, unlike
     * withIdAndTitle.
     */
    public static Request withTitle(String title) {
        Request request = new Request();
        request.kind = 3;
        request.title = title;
        return request;
    }

    /**
     * Sets kind 4, flagged and an id; vendor and purpose stay null.
     */
    public static Request withIdAndTitle(long id, String title) {
        Request request = new Request();
        request.kind = 4;
        request.flagged = true;
        request.title = title;
        request.id = id;
        return request;
    }

}
