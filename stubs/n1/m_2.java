// Stand-in for Room's RoomSQLiteQuery as R8 renamed it (n1.m_2, not reachable under this name); only the members this project calls.
package n1;

public class m_2 {
}
