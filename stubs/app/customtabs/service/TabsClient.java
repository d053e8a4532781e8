// Stand-in for the browser's CustomTabsClient (androidx.browser is not served); only the members this project calls.
package app.customtabs.service;

public class TabsClient {
}
