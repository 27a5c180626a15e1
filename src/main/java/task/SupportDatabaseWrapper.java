/*
 * Open helper that hands out one wrapped database for both read and write requests, first passing
 * a no-op function through that database's runner. The database name and write-ahead logging
 * setting go to the delegate helper, while closing goes to the wrapped database.
 */
package task;

public final class SupportDatabaseWrapper
implements androidx.sqlite.db.SupportSQLiteOpenHelper,
DelegatingOpenHelper {

    /**
     * Must be set before any getter or close is called, since each of them dereferences it.
     */
    public WrappedDatabase database;

    public androidx.sqlite.db.SupportSQLiteOpenHelper delegate;

    public static abstract class WrappedDatabase
    implements androidx.sqlite.db.SupportSQLiteDatabase {

        public DatabaseRunner state;

        @Override
        public final void close() {
            throw null;
        }
    }

    // Runs a no-op through the runner before handing out the database.
    @Override
    public final androidx.sqlite.db.SupportSQLiteDatabase getWritableDatabase() {
        this.database.state.execute(NoOpFunction.INSTANCE);
        return this.database;
    }

    @Override
    public final androidx.sqlite.db.SupportSQLiteDatabase getReadableDatabase() {
        // Read and write requests return the same database object.
        return getWritableDatabase();
    }

    @Override
    public final androidx.sqlite.db.SupportSQLiteOpenHelper getDelegate() {
        return this.delegate;
    }

    @Override
    public final void close() {
        // Closing goes to the wrapped database, not to the delegate helper.
        this.database.close();
    }

    @Override
    public final String getDatabaseName() {
        return this.delegate.getDatabaseName();
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean enabled) {
        this.delegate.setWriteAheadLoggingEnabled(enabled);
    }
}
