package task;

import sqlite.Database;

/**
 * The case 0 tasks call delegate.onQuery(), so delegate must be set before any of them runs.
 */
public final class CallbackDelegate implements Database {


    public QueryLogging.Callback delegate;
}
