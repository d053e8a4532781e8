/*
 * A ServiceBase that also exposes getConfig, which returns a MapBackedWrapper.
 */
package ads.mobile.support;

public interface ConfigProvider extends ServiceBase {

    MapBackedWrapper getConfig();
}
