/*
 * Abstract SupportSQLiteDatabase holding the QueryLogging callback the task classes call.
 */
package task;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class CallbackDelegate implements SupportSQLiteDatabase {


    public QueryLogging.Callback delegate;
}
