// Stand-in for Room's DelegatingOpenHelper (package-private in Room; compile-only).
package task;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public interface DelegatingOpenHelper {
    SupportSQLiteOpenHelper getDelegate();
}
