// Stand-in for WorkManager's generated database (work-runtime is not on the class path, and the RoomDatabase members used through it are protected); only the members this project calls.
package androidx.work.impl;

public class WorkDatabase_Impl extends n1.l_2 {
}
