/*
 * Holds a transaction flag and an execute hook that takes a function over a database.
 */
package task;

public final class DatabaseRunner {

    public boolean inTransaction;

    public final <V> V execute(
        kotlin.jvm.functions.Function1<? super androidx.sqlite.db.SupportSQLiteDatabase, ? extends V> function1) {
        throw null;
    }
}
