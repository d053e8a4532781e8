/*
 * Turns a request body into a Cronet UploadDataProvider, but only when the body's declared length
 * lies between zero and 1,048,576 bytes inclusive; any other length raises an IOException.
 */
package ads.mobile.support;

import ads_mobile_sdk.fn2;

import java.io.IOException;

import org.chromium.net.UploadDataProvider;

public final class FixedLengthBodyProvider implements UploadProviderFactory {

    private static final long MAX_FIXED_LENGTH_BODY_SIZE = 1_048_576L;

    @Override
    public UploadDataProvider createUploadProvider(requests.UploadRequest requestBody, int contentLength)
            throws IOException {
        // The cast fails with ClassCastException for any body that is not an
        // http.FixedLengthRequestBody.
        final long length = ((http.FixedLengthRequestBody) requestBody).length;
        // For example, a length of 1,048,576 passes, while 1,048,577 or -1 throws before any
        // provider is built.
        if (length < 0 || length > MAX_FIXED_LENGTH_BODY_SIZE) {
            throw new IOException(
                    "Expected definite length less than "
                            + MAX_FIXED_LENGTH_BODY_SIZE
                            + "but got "
                            + length);
        }
        return new fn2(length, requestBody);
    }
}
