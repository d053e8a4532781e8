// Stand-in for SupportSQLiteOpenHelper.Configuration (renamed config.Configuration); only the members this project calls.
package config;

public final class Configuration {
}
