// Stand-in for kotlin's Function1 as R8 renamed it (u8.l_2, not reachable under this name); only the members this project calls.
package u8;

public interface l_2 {
}
