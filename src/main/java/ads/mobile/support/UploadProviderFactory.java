/*
 * Creates a Cronet UploadDataProvider for an UploadRequest in the given mode, and may throw
 * IOException.
 */
package ads.mobile.support;

import java.io.IOException;

import org.chromium.net.UploadDataProvider;

import requests.UploadRequest;

public interface UploadProviderFactory {
    UploadDataProvider createUploadProvider(UploadRequest uploadRequest, int mode) throws IOException;
}
