/*
 * Abstract SupportSQLiteProgram, used as the program type that QueryInterceptTask receives.
 */
package task;

import androidx.sqlite.db.SupportSQLiteProgram;

public abstract class QueryInterceptorProgram implements SupportSQLiteProgram {
}
