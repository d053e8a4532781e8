// Stand-in for outcome.Outcome, a renamed helper that the dead ad-SDK copies import (not served under this name); only the members they call.
package outcome;

public class Outcome {
}
