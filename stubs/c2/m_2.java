// Stand-in for the RoomOpenHelper.Delegate subclasses of WorkDatabase_Impl and GameStateDatabase_Impl as R8 merged them into one class (c2.m_2: b picks the database, c holds it; no such class in Room); only the members this project calls.
package c2;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class m_2 {
    public int a;
    public int b;
    public Object c;

    public abstract void a(SupportSQLiteDatabase db);

    public abstract RoomOpenHelper.ValidationResult b(SupportSQLiteDatabase db);

    /** onPreMigrate as R8 inlined it into a helper (drops FTS sync triggers); nothing to do here. */
    public static void q(SupportSQLiteDatabase db) {
    }
}
