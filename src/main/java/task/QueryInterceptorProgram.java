package task;

import sqlite.Program;

/**
 * This class has no members. It is only handed to QueryInterceptTask as arg2 and passed to
 * checkParameter there.
 */
public final class QueryInterceptorProgram implements Program {
}
