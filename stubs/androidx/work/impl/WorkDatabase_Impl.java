// Stand-in for WorkManager's generated database (not served); only the members this project calls.
package androidx.work.impl;

public class WorkDatabase_Impl extends n1.l_2 {
}
