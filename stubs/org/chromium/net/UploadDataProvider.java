// Stand-in for the HTTP upload API org.chromium.net.UploadDataProvider (not served); only the members this project calls.
package org.chromium.net;

public abstract class UploadDataProvider {
}
