package task;

public final class DatabaseRunner {

    public boolean inTransaction;

    public final <V> V execute(
        ac.Function1<? super m1.SupportSQLiteDatabase, ? extends V> function1) {
        // Always throws; no function passed in is ever run.
        throw null;
    }
}
