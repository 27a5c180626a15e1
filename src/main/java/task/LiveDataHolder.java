/*
 * Abstract SQLite statement base that also carries a builder state.
 */
package task;

public abstract class LiveDataHolder implements androidx.sqlite.db.SupportSQLiteStatement {
    public RoomBuilder.State state;
}
