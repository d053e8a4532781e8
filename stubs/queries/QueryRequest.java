// Stand-in for queries.QueryRequest, a renamed helper that the dead ad-SDK copies import (not served under this name); only the members they call.
package queries;

public class QueryRequest {
}
