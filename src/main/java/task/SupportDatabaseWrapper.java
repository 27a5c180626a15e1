package task;

public final class SupportDatabaseWrapper
implements m1.SupportSQLiteOpenHelper,
DelegatingOpenHelper {

    public WrappedDatabase database;

    public m1.SupportSQLiteOpenHelper delegate;

    public static final class WrappedDatabase
    implements m1.SupportSQLiteDatabase {

        public DatabaseRunner state;

        @Override
        public final void close() {
            throw null;
        }
    }

    // Runs a no-op through the runner before handing out the database.
    @Override
    public final m1.SupportSQLiteDatabase V() {
        // Goes through DatabaseRunner.execute before returning, which always throws as shown.
        this.database.state.execute(NoOpFunction.INSTANCE);
        return this.database;
    }

    @Override
    public final m1.SupportSQLiteOpenHelper getDelegate() {
        return this.delegate;
    }

    @Override
    public final void close() {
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
