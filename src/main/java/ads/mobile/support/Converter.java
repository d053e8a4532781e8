/*
 * Contract that converts payload items, payload nodes, raw records and booleans into objects, with
 * a separate boolean flag conversion.
 */
package ads.mobile.support;

import ads_mobile_sdk.RawRecord;

public interface Converter {
    Object convert(payload.PayloadItem item);

    Object convert(payload.PayloadNode node);

    Object convert(RawRecord record);

    Object convert(boolean value);

    Object convertFlag(boolean value);
}
