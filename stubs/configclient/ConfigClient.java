// Stand-in for configclient.ConfigClient, a renamed helper that the dead ad-SDK copies import (not served under this name); only the members they call.
package configclient;

public class ConfigClient {
    public configstore.MetadataStore metadata;
}
