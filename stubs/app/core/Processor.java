// Stand-in for a renamed library processor type (app.core.Processor); only the members this project calls.
package app.core;

public interface Processor {
}
