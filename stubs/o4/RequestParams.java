// Stand-in for the Play-services Api.ApiOptions type (obfuscated o4.RequestParams); only the members this project calls.
package o4;

public interface RequestParams {
}
